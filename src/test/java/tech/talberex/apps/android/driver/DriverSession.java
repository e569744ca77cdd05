package tech.talberex.apps.android.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.smartydroid.android.starter.kit.account.AccountManager;

import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.backend.BackendServer;
import tech.talberex.apps.android.driver.api.ApiService;
import tech.talberex.apps.android.driver.ui.activity.LoginActivity;
import tech.talberex.apps.android.driver.ui.app.YkxApp;
import tech.talberex.apps.android.driver.utils.voice.TTSController;

/**
 * A driver using the app: the backend stand-in runs on loopback with fresh seed data, the app's
 * host setting points at it, and the helpers click, type and wait as a driver does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DriverSession {

    public static final String MOBILE = "13800000001";
    public static final String UNCERTIFIED_MOBILE = "13800000002";
    public static final String PASSWORD = "123456";

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        System.setProperty("driver.api.host", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        AccountManager.logout();
        TTSController.getInstance(RuntimeEnvironment.getApplication()).destroy();
        // Screens of this test stay registered on the bus: the next test gets a bus of its own.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // A tap whose re-enabling never ran would leave every later tap ignored.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Signs in on the sign-in screen, past the intro, and returns the home screen it opens. */
    protected Activity signIn(String mobile) {
        YkxApp.enterApp();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.mobile_et, mobile);
        type(login, R.id.password_et, PASSWORD);
        click(login, R.id.login_bt);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    /** Starts a screen as the app would, with its view laid out. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that the given one started last, and lets its first calls answer. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            T activity = (T) Robolectric.buildActivity(screen, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds (the stand-in answers on loopback). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            settle(20);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("the screen did not get there in time");
        }
    }

    /**
     * Lets every call the app has made answer and its reply reach the screen, so that data changed
     * on the server afterwards is seen by later calls only.
     */
    protected static void callsAnswered() {
        Dispatcher calls = ((OkHttpClient) ReflectionHelpers.getStaticField(ApiService.class, "CLIENT")).dispatcher();
        waitFor(() -> {
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle(); // the replies already posted to the screen
            return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        });
    }

    /** Lets pending calls answer when there is nothing to wait for but the calls themselves. */
    protected static void settle() {
        settle(300);
    }

    private static void settle(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text the screen shows, one per line. */
    protected static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
