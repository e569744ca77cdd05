package tech.talberex.apps.android.driver.ui.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A focusable popup whose content is inflated from a layout; getRootView() gives that content to
 * look its views up.
 */
public class CustomPopWindow extends PopupWindow {

    public CustomPopWindow(Activity activity, int layoutId) {
        super(LayoutInflater.from(activity).inflate(layoutId, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public View getRootView() {
        return getContentView();
    }
}
