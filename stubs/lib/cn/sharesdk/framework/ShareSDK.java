// Stand-in of the ShareSDK entry point: hands out platforms that share through Android's share
// sheet from the context given to initSDK.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    private static Context sContext;

    public static void initSDK(Context context) {
        sContext = context;
    }

    public static void stopSDK(Context context) {
        if (sContext == context) {
            sContext = null;
        }
    }

    public static Platform getPlatform(String name) {
        return new Platform(sContext, name);
    }
}
