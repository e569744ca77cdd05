/*
 * Binds LoginActivity's toolbar, title and two input fields, and wires the login button to the
 * activity's onClick through a debouncing listener. unbind clears the four fields but leaves the
 * button's listener in place.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import tech.talberex.apps.android.driver.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    target.toolbar_center_tv = finder.castView(view, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    view = finder.findRequiredView(source, R.id.mobile_et, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile_et, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.password_et, "field 'password'");
    target.password = finder.castView(view, R.id.password_et, "field 'password'");
    view = finder.findRequiredView(source, R.id.login_bt, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives while the previous one is still being
    // dispatched, which guards the login button against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_center_tv = null;
    target.mobile = null;
    target.password = null;
  }
}
