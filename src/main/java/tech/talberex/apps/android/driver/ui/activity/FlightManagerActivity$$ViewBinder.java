/*
 * Binds the toolbar, the centered title and the RecyclerView of a FlightManagerActivity, and
 * routes clicks on the start button to its onClick. The RecyclerView is found under the platform
 * id android.R.id.list, not an app id. unbind clears only the three fields. The start button's
 * listener stays on the view.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import tech.talberex.apps.android.driver.R;

public class FlightManagerActivity$$ViewBinder<T extends FlightManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    target.toolbar_center_tv = finder.castView(view, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    view = finder.findRequiredView(source, android.R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, android.R.id.list, "field 'mRecyclerView'");
    // The start button has no field. It is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.start_bt, "method 'onClick'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap starts a single
    // query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_center_tv = null;
    target.mRecyclerView = null;
  }
}
