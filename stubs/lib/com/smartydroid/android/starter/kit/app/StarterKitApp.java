// Stand-in of the starter kit's application base: gives the app's resources to code without a
// Context.
package com.smartydroid.android.starter.kit.app;

import android.content.res.Resources;

import support.ui.app.SupportApp;

public class StarterKitApp extends SupportApp {

    public static Resources appResources() {
        return getInstance().getResources();
    }
}
