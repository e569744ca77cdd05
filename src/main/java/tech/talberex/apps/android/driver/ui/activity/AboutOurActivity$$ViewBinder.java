/*
 * Connects AboutOurActivity's four view fields to the views of its layout. bind finds each id and
 * casts it to the field's type, failing with the quoted field name if a view is missing. unbind
 * nulls the fields so the activity keeps no views afterwards.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import tech.talberex.apps.android.driver.R;

public class AboutOurActivity$$ViewBinder<T extends AboutOurActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout; the string only names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    target.toolbar_center_tv = finder.castView(view, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    view = finder.findRequiredView(source, R.id.app_name_tv, "field 'appName'");
    target.appName = finder.castView(view, R.id.app_name_tv, "field 'appName'");
    view = finder.findRequiredView(source, R.id.version_tv, "field 'version'");
    target.version = finder.castView(view, R.id.version_tv, "field 'version'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_center_tv = null;
    target.appName = null;
    target.version = null;
  }
}
