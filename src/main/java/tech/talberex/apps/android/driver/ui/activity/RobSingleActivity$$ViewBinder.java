/*
 * ButterKnife binder for RobSingleActivity. bind finds each required view by id in the source,
 * casts it to the field's type and stores it. It also routes clicks on the grab button to the
 * activity's onClick. unbind nulls all eight fields but leaves the click listener on the button.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import tech.talberex.apps.android.driver.R;

public class RobSingleActivity$$ViewBinder<T extends RobSingleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    target.toolbar_center_tv = finder.castView(view, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
    view = finder.findRequiredView(source, R.id.trip_time, "field 'time'");
    target.time = finder.castView(view, R.id.trip_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.trip_start, "field 'start'");
    target.start = finder.castView(view, R.id.trip_start, "field 'start'");
    view = finder.findRequiredView(source, R.id.trip_end, "field 'end'");
    target.end = finder.castView(view, R.id.trip_end, "field 'end'");
    view = finder.findRequiredView(source, R.id.trip_money, "field 'money'");
    target.money = finder.castView(view, R.id.trip_money, "field 'money'");
    // The description names both the field and the method, because the click binding needs this
    // view as well.
    view = finder.findRequiredView(source, R.id.rob_bt, "field 'robBt' and method 'onClick'");
    target.robBt = finder.castView(view, R.id.rob_bt, "field 'robBt'");
    // DebouncingOnClickListener lets one click through and ignores further clicks until the main
    // thread has moved on. A quick double tap therefore does not grab twice or open the bill
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the field references are cleared here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_center_tv = null;
    target.photo = null;
    target.time = null;
    target.start = null;
    target.end = null;
    target.money = null;
    target.robBt = null;
  }
}
