/*
 * Binds PersonalCenterActivity's toolbar, its centred title TextView and its list RecyclerView by
 * id, and unbind nulls the same three fields.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import tech.talberex.apps.android.driver.R;

public class PersonalCenterActivity$$ViewBinder<T extends PersonalCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    target.toolbar_center_tv = finder.castView(view, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    // The list is looked up by the platform id android.R.id.list, not an app id, so the layout
    // must give the RecyclerView that id or findRequiredView fails.
    view = finder.findRequiredView(source, android.R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, android.R.id.list, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_center_tv = null;
    target.mRecyclerView = null;
  }
}
