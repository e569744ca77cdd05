package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.github.paolorotolo.appintro.AppIntro2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

/**
 * The start command, not a test: starts the backend stand-in, points the app's host setting at it,
 * has Robolectric (the app's host here) start the manifest's launcher activity, follows the screens
 * it hands on to, and prints what the screen shows. With -Dstart.mobile and -Dstart.password it
 * goes past the intro (Done) and signs in as that driver on the sign-in screen.
 *
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        System.setProperty("driver.api.host", server.url());
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = open(intent);
            String mobile = System.getProperty("start.mobile");
            if (mobile != null && activity instanceof AppIntro2) {
                activity.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
                activity = open(shadowOf(activity).getNextStartedActivity());
            }
            if (mobile != null && activity.findViewById(tech.talberex.apps.android.driver.R.id.login_bt) != null) {
                ((EditText) activity.findViewById(tech.talberex.apps.android.driver.R.id.mobile_et)).setText(mobile);
                ((EditText) activity.findViewById(tech.talberex.apps.android.driver.R.id.password_et))
                        .setText(System.getProperty("start.password", ""));
                activity.findViewById(tech.talberex.apps.android.driver.R.id.login_bt).performClick();
                settle();
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null) {
                    activity = open(next);
                }
            }
            System.out.println("== " + activity.getClass().getSimpleName());
            if (activity instanceof AppIntro2) {
                System.out.println("slides: " + ((AppIntro2) activity).getSlides().size());
            }
            print(activity.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    /** Starts the screen and the screens it hands on to, and lets its calls answer. */
    private static Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null && activity.isFinishing() ? open(next) : activity;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String kind = view instanceof Button ? "[button] " : view instanceof EditText ? "[input] " : "";
            System.out.println(kind + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
