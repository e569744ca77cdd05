// Stand-in of the support-ui application base: keeps the running Application for static access.
package support.ui.app;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class SupportApp extends Application {

    private static SupportApp sInstance;

    public SupportApp() {
        sInstance = this;
    }

    public static SupportApp getInstance() {
        return sInstance;
    }

    public static Drawable drawable(int drawableRes) {
        return ContextCompat.getDrawable(sInstance, drawableRes);
    }
}
