// Stand-in of the support-ui ToastUtils: shows a short Toast.
package support.ui.utilities;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
