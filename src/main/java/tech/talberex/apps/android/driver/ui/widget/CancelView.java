package tech.talberex.apps.android.driver.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import tech.talberex.apps.android.driver.model.User;

/**
 * Lists the cancel reason of each passenger of a cancelled trip, one line a passenger.
 */
public class CancelView extends LinearLayout {

    public CancelView(Context context) {
        this(context, null);
    }

    public CancelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(ArrayList<User> users) {
        removeAllViews();
        for (User user : users) {
            TextView textView = new TextView(getContext());
            // The nickname names the passenger; without one the mobile does.
            String name = user.nickname == null ? user.mobile : user.nickname;
            textView.setText(name + "：" + user.reason);
            addView(textView);
        }
    }
}
