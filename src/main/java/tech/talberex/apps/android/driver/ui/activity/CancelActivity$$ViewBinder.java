/*
 * Connects CancelActivity's view fields to the views of an inflated layout and releases them
 * again. bind looks up each id in source through the finder, casts the view to the field's
 * declared type and stores it on the target. unbind sets the same seven fields back to null. bind
 * must run before the activity touches any of these fields, and after unbind they are null again.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.ui.widget.CallPhotoView;
import tech.talberex.apps.android.driver.ui.widget.CancelView;

public class CancelActivity$$ViewBinder<T extends CancelActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with an error naming the quoted field if the id is missing or the view has
   * another type, so the layout must hold all seven ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    target.toolbar_center_tv = finder.castView(view, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
    view = finder.findRequiredView(source, R.id.reason, "field 'reason'");
    target.reason = finder.castView(view, R.id.reason, "field 'reason'");
    view = finder.findRequiredView(source, R.id.trip_time, "field 'time'");
    target.time = finder.castView(view, R.id.trip_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.trip_start, "field 'start'");
    target.start = finder.castView(view, R.id.trip_start, "field 'start'");
    view = finder.findRequiredView(source, R.id.trip_end, "field 'end'");
    target.end = finder.castView(view, R.id.trip_end, "field 'end'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_center_tv = null;
    target.photo = null;
    target.reason = null;
    target.time = null;
    target.start = null;
    target.end = null;
  }
}
