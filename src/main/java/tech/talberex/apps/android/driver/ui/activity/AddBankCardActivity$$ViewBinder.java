/*
 * Connects AddBankCardActivity to its layout. bind looks up each required view by id, casts it to
 * the type of the matching field and stores it, then gives the submit button and the bank row
 * click listeners that forward to the activity's onClick; unbind clears the view fields again.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import tech.talberex.apps.android.driver.R;

public class AddBankCardActivity$$ViewBinder<T extends AddBankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks this id,
    // so a renamed or removed view shows up at bind time.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    target.toolbar_center_tv = finder.castView(view, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.card_num, "field 'cardNum'");
    target.cardNum = finder.castView(view, R.id.card_num, "field 'cardNum'");
    view = finder.findRequiredView(source, R.id.card_name, "field 'cardName'");
    target.cardName = finder.castView(view, R.id.card_name, "field 'cardName'");
    view = finder.findRequiredView(source, R.id.submit_bt, "method 'onClick'");
    // DebouncingOnClickListener ignores further taps until the current click has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bank_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the five view fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_center_tv = null;
    target.userName = null;
    target.cardNum = null;
    target.cardName = null;
  }
}
