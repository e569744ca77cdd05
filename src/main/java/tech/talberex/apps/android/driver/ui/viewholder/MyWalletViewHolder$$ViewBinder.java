/*
 * Connects a MyWalletViewHolder to its row layout. bind finds the required time, status and amount
 * views by id, casts each one to TextView and sets the holder's fields. unbind sets those three
 * fields back to null. Every lookup must find its id, or bind fails.
 */
package tech.talberex.apps.android.driver.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import tech.talberex.apps.android.driver.R;

public class MyWalletViewHolder$$ViewBinder<T extends tech.talberex.apps.android.driver.ui.viewholder.MyWalletViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wallet_time, "field 'time'");
    target.time = finder.castView(view, R.id.wallet_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.wallet_status, "field 'status'");
    target.status = finder.castView(view, R.id.wallet_status, "field 'status'");
    view = finder.findRequiredView(source, R.id.wallet_money, "field 'money'");
    target.money = finder.castView(view, R.id.wallet_money, "field 'money'");
  }

  @Override public void unbind(T target) {
    target.time = null;
    target.status = null;
    target.money = null;
  }
}
