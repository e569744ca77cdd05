/*
 * Connects MyWalletFragment to its layout. bind looks up each required view by id, casts it to the
 * type of the matching field and stores it on the fragment. It then sends clicks on the withdrawal
 * button through a debouncing listener to the fragment's onClick. unbind clears the three view
 * fields, but it does not remove the click listener.
 */
package tech.talberex.apps.android.driver.ui.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import tech.talberex.apps.android.driver.R;

public class MyWalletFragment$$ViewBinder<T extends tech.talberex.apps.android.driver.ui.fragment.MyWalletFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    target.toolbar_center_tv = finder.castView(view, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    view = finder.findRequiredView(source, R.id.my_balance, "field 'money'");
    target.money = finder.castView(view, R.id.my_balance, "field 'money'");
    view = finder.findRequiredView(source, R.id.withdrawal_bt, "method 'onClick'");
    // DebouncingOnClickListener ignores a second tap that comes right after the first, so a double
    // tap opens the withdrawal screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_center_tv = null;
    target.money = null;
  }
}
