/*
 * ButterKnife binder for DriverStatusActivity. bind finds each required view by id in the source,
 * casts it to the field's type and stores it. unbind nulls the same five fields. A layout that
 * lacks one of these ids fails at bind.
 */
package tech.talberex.apps.android.ykxing.common.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import tech.talberex.apps.android.driver.R;

public class DriverStatusActivity$$ViewBinder<T extends DriverStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    target.toolbar_center_tv = finder.castView(view, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    view = finder.findRequiredView(source, R.id.driver_name, "field 'name'");
    target.name = finder.castView(view, R.id.driver_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.driver_car, "field 'car'");
    target.car = finder.castView(view, R.id.driver_car, "field 'car'");
    view = finder.findRequiredView(source, R.id.driver_remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.driver_remark, "field 'remark'");
  }

  /**
   * Drops the view references so they are not kept after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_center_tv = null;
    target.name = null;
    target.car = null;
    target.remark = null;
  }
}
