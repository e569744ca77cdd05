/*
 * Covers the app shell: first launch through the intro, sign-in checks, sign-out, and the offline
 * dialog that appears when the server rejects the token. The sign-in screen serves as the
 * launcher, and started intents are read to follow each step. The first launch in a test lands on
 * the intro, while a later launch stays on sign-in. Sign-out and both offline dialog buttons must
 * start sign-in with exactly the new-task and clear-task flags.
 */
package tech.talberex.apps.android.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.smartydroid.android.starter.kit.account.AccountManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import tech.talberex.apps.android.driver.ui.activity.IntroActivity;
import tech.talberex.apps.android.driver.ui.activity.LoginActivity;
import tech.talberex.apps.android.driver.ui.activity.MainActivity;
import tech.talberex.apps.android.driver.ui.activity.OfflineDialog;
import tech.talberex.apps.android.driver.ui.activity.SetsActivity;

/** Jobs 1, 2, 22 (sign-out) and 26: launch, intro, sign-in, sign-out, offline dialog. */
public class ShellTest extends DriverSession {

    @Test
    public void firstLaunchShowsTheIntroAndDoneOpensSignIn() {
        // On the first launch, the sign-in screen starts the intro at once.
        LoginActivity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();
        IntroActivity intro = next(launcher);
        // The intro holds three slides.
        assertEquals(3, intro.getSlides().size());

        // The done button's id comes from the intro library's own resources.
        click(intro, com.github.paolorotolo.appintro.R.id.done);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

        // A later launch skips the intro.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A null intent means the second launch started no screen.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void signInRefusesEmptyFieldsAndShowsTheServersMessage() {
        signIn(MOBILE); // caches the mobile and password, as a first sign-in does
        AccountManager.logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The cached mobile is filled into the new sign-in screen.
        assertEquals(MOBILE, ((android.widget.EditText) login.findViewById(R.id.mobile_et)).getText().toString());

        type(login, R.id.password_et, "");
        click(login, R.id.login_bt);
        // An empty password is refused on the screen, so the toast is there right after click.
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.password_et, "wrong");
        click(login, R.id.login_bt);
        // A wrong password reaches the server, whose message is toasted with the reply, and no
        // screen opens.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signInOpensHomeAndSignOutReturnsOnANewTask() {
        Activity home = signIn(MOBILE);
        assertTrue(home instanceof MainActivity);
        // The current account is a User holding the signed-in mobile.
        assertEquals("13800000001", ((tech.talberex.apps.android.driver.model.User) AccountManager.getCurrentAccount()).mobile);

        SetsActivity sets = Robolectric.buildActivity(SetsActivity.class).setup().get();
        click(sets, R.id.exit_bt);
        Intent intent = shadowOf(sets).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The flags must be exactly these two, so sign-in opens on a new task with the old screens
        // cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        // Sign-out leaves no current account.
        assertNull(AccountManager.getCurrentAccount());
    }

    @Test
    public void aRejectedTokenOpensTheOfflineDialogWhoseButtonsOpenSignIn() {
        Activity home = signIn(MOBILE);
        // Changing the first seeded driver's token makes the server reject the app's next call.
        server.state.drivers.get(0).token = "another-device";
        home.findViewById(R.id.start_bt).performClick();
        // The dialog is started through the application, so the application's shadow holds its
        // intent.
        waitFor(() -> shadowOf(home.getApplication()).peekNextStartedActivity() != null);
        Intent offline = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(OfflineDialog.class.getName(), offline.getComponent().getClassName());

        for (int button : new int[] {R.id.btn_sure, R.id.btn_cancel}) {
            // A fresh dialog is opened from the same intent for each button, since the first click
            // ends the earlier one's role.
            OfflineDialog dialog = open(OfflineDialog.class, offline);
            click(dialog, button);
            Intent login = shadowOf(dialog).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        }
    }
}
