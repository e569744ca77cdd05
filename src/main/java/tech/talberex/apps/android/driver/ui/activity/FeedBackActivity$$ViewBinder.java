/*
 * Connects FeedBackActivity's toolbar, title and text-input fields to views in the inflated layout
 * and sends clicks on the submit button to the activity's onClick. unbind nulls the three fields.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import tech.talberex.apps.android.driver.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    target.toolbar_center_tv = finder.castView(view, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    view = finder.findRequiredView(source, R.id.feedBack_et, "field 'feedBack'");
    target.feedBack = finder.castView(view, R.id.feedBack_et, "field 'feedBack'");
    // The button is looked up only to attach the listener and is not stored.
    // DebouncingOnClickListener ignores clicks that come in before the re-enable step it posts to
    // the view has run, so a quick double tap sends one submit.
    view = finder.findRequiredView(source, R.id.submit_bt, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_center_tv = null;
    target.feedBack = null;
  }
}
