/*
 * Connects a PersonalCenterViewHolder to its header layout. bind finds the required avatar image
 * view and nickname text view by id, casts each one to its field's type and stores it on the
 * holder. unbind sets both fields back to null.
 */
package tech.talberex.apps.android.driver.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import tech.talberex.apps.android.driver.R;

public class PersonalCenterViewHolder$$ViewBinder<T extends tech.talberex.apps.android.driver.ui.viewholder.PersonalCenterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar_image, "field 'mAvatarView'");
    target.mAvatarView = finder.castView(view, R.id.avatar_image, "field 'mAvatarView'");
    view = finder.findRequiredView(source, R.id.text_account_nickname, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.text_account_nickname, "field 'mNickname'");
  }

  @Override public void unbind(T target) {
    target.mAvatarView = null;
    target.mNickname = null;
  }
}
