package tech.talberex.apps.android.driver.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import java.util.ArrayList;

import tech.talberex.apps.android.driver.model.User;

/**
 * Passengers' avatars and names as CallPhotoView shows them, without the call button: the home
 * list shows open trips, whose passengers the driver does not call.
 */
public class PhotoView extends CallPhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(ArrayList<User> users) {
        // CallPhotoView's holder hides the call button for trip status 5 (and 7), so status 5
        // gives the rows without it.
        setData(users, 5);
    }
}
