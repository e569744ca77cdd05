/*
 * Connects CompleteActivity's eleven view fields, including five star images, to the views found
 * in the inflated layout, and clears them again. bind finds each id in source, casts the view to
 * the field's type and assigns it to the target. unbind sets every one of those fields back to
 * null, so the activity must not use them after unbinding.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.ui.widget.CallPhotoView;

public class CompleteActivity$$ViewBinder<T extends CompleteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type stops binding with an error that quotes the field
   * name, so every one of these eleven ids has to be in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    target.toolbar_center_tv = finder.castView(view, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
    view = finder.findRequiredView(source, R.id.complete_money, "field 'money'");
    target.money = finder.castView(view, R.id.complete_money, "field 'money'");
    // The five star fields are filled from star1 to star5, the same order the activity uses when
    // it fills stars by score.
    view = finder.findRequiredView(source, R.id.star1, "field 'star1'");
    target.star1 = finder.castView(view, R.id.star1, "field 'star1'");
    view = finder.findRequiredView(source, R.id.star2, "field 'star2'");
    target.star2 = finder.castView(view, R.id.star2, "field 'star2'");
    view = finder.findRequiredView(source, R.id.star3, "field 'star3'");
    target.star3 = finder.castView(view, R.id.star3, "field 'star3'");
    view = finder.findRequiredView(source, R.id.star4, "field 'star4'");
    target.star4 = finder.castView(view, R.id.star4, "field 'star4'");
    view = finder.findRequiredView(source, R.id.star5, "field 'star5'");
    target.star5 = finder.castView(view, R.id.star5, "field 'star5'");
    view = finder.findRequiredView(source, R.id.successful_payment, "field 'payStatus'");
    target.payStatus = finder.castView(view, R.id.successful_payment, "field 'payStatus'");
    view = finder.findRequiredView(source, R.id.have_evaluation, "field 'evaluation'");
    target.evaluation = finder.castView(view, R.id.have_evaluation, "field 'evaluation'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_center_tv = null;
    target.photo = null;
    target.money = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.payStatus = null;
    target.evaluation = null;
  }
}
