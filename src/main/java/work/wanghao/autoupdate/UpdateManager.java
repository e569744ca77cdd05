/*
 * Checks for an app update on a background thread. checkUpdate fetches the version JSON and
 * compares its version_code with the installed versionCode. Only when the server's code is greater
 * does it post to the main looper to show a dialog. The dialog shows version_name and description,
 * and its download button opens the given url. Any exception along the way, from the request, the
 * JSON or the package lookup, ends the check silently.
 */
package work.wanghao.autoupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import work.wanghao.library.R;

/**
 * Asks the server for the newest version and offers its download when it is newer than this app.
 * The server is the app's host setting (system property driver.api.host).
 */
public class UpdateManager {

    private static final String DEFAULT_HOST = "http://api.example/";

    public static void checkUpdate(final Activity activity) {
        // The host must end with a slash, since the path is appended to it directly.
        final String versionUrl = System.getProperty("driver.api.host", DEFAULT_HOST) + "driver/version";
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject version = new JSONObject(read(versionUrl));
                    int current = activity.getPackageManager()
                            .getPackageInfo(activity.getPackageName(), 0).versionCode;
                    // The comparison is strictly greater, so equal codes, e.g. 12 against 12, show
                    // nothing.
                    if (version.getInt("version_code") > current) {
                        // The dialog has to be built on the main thread, so the result is posted
                        // to the main looper.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                showDialog(activity, version);
                            }
                        });
                    }
                } catch (Exception e) {
                    // No version info: the app simply goes on.
                }
            }
        }).start();
    }

    private static String read(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the body in 4096-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8.
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static void showDialog(final Activity activity, JSONObject version) {
        // The check can finish after the activity has started closing; in that case no dialog is
        // shown.
        if (activity.isFinishing()) {
            return;
        }
        final String url = version.optString("url");
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage("发现新版本 " + version.optString("version_name") + "\n"
                        + version.optString("description"))
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_VIEW hands the url to whichever app handles it, and that app does
                        // the download.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
