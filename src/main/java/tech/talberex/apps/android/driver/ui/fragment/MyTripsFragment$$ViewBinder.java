/*
 * Binds the trips screen's toolbar and its centered title view to MyTripsFragment, failing with
 * the given description if either is missing, and clears both fields on unbind.
 */
package tech.talberex.apps.android.driver.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import tech.talberex.apps.android.driver.R;

public class MyTripsFragment$$ViewBinder<T extends MyTripsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    target.toolbar_center_tv = finder.castView(view, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
  }

  /**
   * No click listeners are attached, so unbind only has the two fields to clear.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_center_tv = null;
  }
}
