package tech.talberex.apps.android.driver.ui.app;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.smartydroid.android.starter.kit.app.StarterKitApp;

import tech.talberex.apps.android.driver.utils.tool.PreferenceUtils;

/**
 * The Application: sets up Fresco and the starter kit, and remembers whether the intro was done.
 */
public class YkxApp extends StarterKitApp {

    private static final String KEY_ENTERED = "entered";

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
    }

    /**
     * Marks the intro as done, so later launches go straight to sign-in.
     */
    public static void enterApp() {
        getInstance().getSharedPreferences(PreferenceUtils.APP_ID, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_ENTERED, true).apply();
    }

    public static boolean isEntered() {
        return getInstance().getSharedPreferences(PreferenceUtils.APP_ID, Context.MODE_PRIVATE)
                .getBoolean(KEY_ENTERED, false);
    }
}
