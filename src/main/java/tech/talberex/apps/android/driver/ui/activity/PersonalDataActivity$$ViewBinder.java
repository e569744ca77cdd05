/*
 * ButterKnife binder for PersonalDataActivity. bind finds each view by id in the given source,
 * casts it to the field's type and stores it in the matching field. unbind nulls the same seven
 * fields. Every lookup is required, so a layout that lacks one of these ids fails at bind instead
 * of leaving a null field.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import tech.talberex.apps.android.driver.R;

public class PersonalDataActivity$$ViewBinder<T extends PersonalDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each quoted description names the field in the error that is raised when its view is missing
   * or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    target.toolbar_center_tv = finder.castView(view, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    view = finder.findRequiredView(source, R.id.avatar_image, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar_image, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.text_account_nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.text_account_nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.mobile_tv, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile_tv, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.car_tv, "field 'car'");
    target.car = finder.castView(view, R.id.car_tv, "field 'car'");
    view = finder.findRequiredView(source, R.id.city_tv, "field 'city'");
    target.city = finder.castView(view, R.id.city_tv, "field 'city'");
  }

  /**
   * Drops the view references so the target no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_center_tv = null;
    target.avatar = null;
    target.nickname = null;
    target.mobile = null;
    target.car = null;
    target.city = null;
  }
}
