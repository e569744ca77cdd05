/*
 * Stores login details, the last location, a city, an order status and a channel id in one private
 * SharedPreferences file named APP_ID, each under its own key. Each cache method writes one value
 * with apply(), and its getter reads it back with a fallback. Cache methods need a non-null
 * context. Most getters accept null and return the same fallback they use for a missing key.
 * Username and password are the exception: they return null for a null context but an empty string
 * for a missing key.
 */
package tech.talberex.apps.android.driver.utils.tool;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    public static final String APP_ID = "apps.android.honc.tech.ykxing";

    /**
     * Keys within the APP_ID file; renaming one orphans values already stored under the old name.
     */
    public static final String KEY_USERNAME = "username";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_CITY = "city";
    public static final String KEY_STATUS = "status";
    public static final String KEY_CHANNELID = "channelId";
    public static final String KEY_ROB = "rob";

    public static void cacheUsername(Context context, String username) {
        SharedPreferences preferences = context.getSharedPreferences(APP_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_USERNAME, username);
        // apply() returns before the write reaches disk, but a later getter in the same process
        // already sees the new value.
        editor.apply();
    }

    /**
     * A null context yields null here, not the empty default, so callers must handle both results.
     */
    public static String getUsername(Context context) {
        return null == context ? null : context.getSharedPreferences(APP_ID, Context.MODE_PRIVATE)
                .getString(KEY_USERNAME, "");
    }

    public static void cachePassword(Context context, String password) {
        SharedPreferences preferences = context.getSharedPreferences(APP_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_PASSWORD, password);
        editor.apply();
    }

    public static String getPassword(Context context) {
        return null == context ? null : context.getSharedPreferences(APP_ID, Context.MODE_PRIVATE)
                .getString(KEY_PASSWORD, "");
    }


    /**
     * Coordinates are kept as strings, so callers parse them; nothing here checks the format.
     */
    public static void cacheLongitude(Context context, String string) {
        SharedPreferences preferences = context.getSharedPreferences(APP_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_LONGITUDE, string);
        editor.apply();
    }

    public static String getLongitude(Context context) {
        return null == context ? "" : context.getSharedPreferences(APP_ID, Context.MODE_PRIVATE)
                .getString(KEY_LONGITUDE, "");
    }


    public static void cacheLatitude(Context context, String string) {
        SharedPreferences preferences = context.getSharedPreferences(APP_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_LATITUDE, string);
        editor.apply();
    }

    public static String getLatitude(Context context) {
        return null == context ? "" : context.getSharedPreferences(APP_ID, Context.MODE_PRIVATE)
                .getString(KEY_LATITUDE, "");
    }

    public static void cacheCity(Context context, String string) {
        SharedPreferences preferences = context.getSharedPreferences(APP_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_CITY, string);
        editor.apply();
    }

    public static String getCity(Context context) {
        // A null context and a missing key both yield this fixed default city name.
        final String DEFAULT_CITY = "成都市";
        return null == context ? DEFAULT_CITY :
                context.getSharedPreferences(APP_ID, Context.MODE_APPEND)
                .getString(KEY_CITY, DEFAULT_CITY);
    }

    public static void cacheOrderStatus(Context context, boolean status){
        SharedPreferences preferences=context.getSharedPreferences(APP_ID,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        // Stored as a boolean, unlike the string values kept by the other cache methods.
        editor.putBoolean(KEY_STATUS,status);
        editor.apply();
    }

    /**
     * Defaults to true both for a null context and before any cacheOrderStatus call.
     */
    public static boolean getOrderStatus(Context context){
        return null==context? true: context.getSharedPreferences(APP_ID,Context.MODE_APPEND)
                .getBoolean(KEY_STATUS,true);
    }

    public static void cacheChannelId(Context context, String string) {
        SharedPreferences preferences = context.getSharedPreferences(APP_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_CHANNELID, string);
        editor.apply();
    }

    public static String getCachedChannelId(Context context) {
        return null == context ? "" : context.getSharedPreferences(APP_ID, Context.MODE_PRIVATE)
                .getString(KEY_CHANNELID, "");
    }

}
