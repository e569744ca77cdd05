/*
 * Shows the account header: an avatar image taken from the user's avatar, and the user's nickname.
 * When the user has no nickname, it shows the username saved in preferences instead. The context
 * kept in the constructor is used only for that preferences lookup.
 */
package tech.talberex.apps.android.driver.ui.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import support.ui.adapters.EasyViewHolder;

import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.model.User;
import tech.talberex.apps.android.driver.utils.tool.PreferenceUtils;

public class PersonalCenterViewHolder extends EasyViewHolder<User> {
    @Bind(R.id.avatar_image) SimpleDraweeView mAvatarView;
    @Bind(R.id.text_account_nickname) TextView mNickname;
    private Context context;

    public PersonalCenterViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.list_item_head);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    @Override
    public void bindTo(int position, User value) {
        // With a null user both views keep their previous content; an empty avatar leaves the
        // avatar view alone but still sets the nickname.
        if(value != null) {
            // The test reads the avatar field, but the image is loaded from what avatar() returns.
            if (!TextUtils.isEmpty(value.avatar)) {
                mAvatarView.setImageURI(value.avatar());
            }
            // A null or empty nickname falls back to the saved username.
            if(TextUtils.isEmpty(value.nickname)){
                String name = PreferenceUtils.getUsername(context);
                mNickname.setText(name);
            }else {
                mNickname.setText(value.nickname);
            }

        }

    }
}
