/*
 * Connects the home layout to HomeFragment: bind looks up six views by id, each required, casts
 * them into the fragment's fields, and gives the message entry and the start button a debouncing
 * listener that forwards to target.onClick. unbind clears the same six fields, which is why the
 * fragment's network callbacks test bt and msg for null before touching views.
 */
package tech.talberex.apps.android.driver.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import tech.talberex.apps.android.driver.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    target.toolbar_center_tv = finder.castView(view, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    view = finder.findRequiredView(source, R.id.push_msg_ll, "field 'msg' and method 'onClick'");
    target.msg = finder.castView(view, R.id.push_msg_ll, "field 'msg'");
    // The debouncing listener ignores further taps until the main thread has handled the first, so
    // one quick double press sends one toggle request through onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start_bt, "field 'bt' and method 'onClick'");
    target.bt = finder.castView(view, R.id.start_bt, "field 'bt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.support_ui_content_container, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.support_ui_content_container, "field 'contentView'");
  }

  /**
   * Nulling the fields releases the views and marks them as gone for any callback that arrives
   * later.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_center_tv = null;
    target.msg = null;
    target.bt = null;
    target.status = null;
    target.contentView = null;
  }
}
