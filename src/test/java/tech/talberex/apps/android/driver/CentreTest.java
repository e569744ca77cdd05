/*
 * Drives the personal centre, and the screens it leads to, the way a signed-in driver would. Each
 * step is checked against the screen's visible text, its toasts, the activities it starts and the
 * server's recorded state. Each test starts from signIn and then opens a screen directly or
 * through next. Server replies are awaited with waitFor, while refusals the screen makes on its
 * own are asserted straight after click. The helpers row, clickRows, flightNo and day lay a
 * RecyclerView out first, so that a row at a given adapter position exists to be clicked.
 */
package tech.talberex.apps.android.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.smartydroid.android.starter.kit.account.AccountManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tech.talberex.apps.android.driver.ui.activity.AboutOurActivity;
import tech.talberex.apps.android.driver.ui.activity.FeedBackActivity;
import tech.talberex.apps.android.driver.ui.activity.FlightInfoActivity;
import tech.talberex.apps.android.driver.ui.activity.FlightManagerActivity;
import tech.talberex.apps.android.driver.ui.activity.LoginActivity;
import tech.talberex.apps.android.driver.ui.activity.ModifyPasswordActivity;
import tech.talberex.apps.android.driver.ui.activity.MyTripsActivity;
import tech.talberex.apps.android.driver.ui.activity.MyWalletActivity;
import tech.talberex.apps.android.driver.ui.activity.PersonalCenterActivity;
import tech.talberex.apps.android.driver.ui.activity.PersonalDataActivity;
import tech.talberex.apps.android.driver.ui.activity.SetsActivity;
import tech.talberex.apps.android.driver.ui.activity.ShareActivity;
import tech.talberex.apps.android.ykxing.common.ui.activity.DriverStatusActivity;

/** Jobs 13-15 and 19-25: personal centre, certification, data, flights, share, settings. */
public class CentreTest extends DriverSession {

    @Test
    public void homeOpensThePersonalCentreWhoseRowsOpenTheirScreens() {
        // signIn returns the home screen, whose toolbar is searched below for icon buttons.
        Activity home = signIn(MOBILE);
        ViewGroup bar = home.findViewById(R.id.toolBar);
        // Every ImageButton child of the toolbar is clicked, and next then opens the screen that
        // home started last.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        PersonalCenterActivity centre = next(home);
        // Position 1 is the account row. row lays the list out first, because a position that is
        // not laid out has no view holder.
        View account = row(centre, android.R.id.list, 1);
        assertEquals("张师傅", ((TextView) account.findViewById(R.id.text_account_nickname)).getText().toString());
        // A non-null controller only shows that an image request was set on the avatar, not which
        // image.
        assertNotNull(((SimpleDraweeView) account.findViewById(R.id.avatar_image)).getController());

        // Each pair is {adapter position, screen class}. Personal data comes last because
        // clickRows only peeks at started intents, and next below opens the screen started last.
        Object[][] rows = {{3, MyWalletActivity.class}, {4, MyTripsActivity.class},
                {5, FlightManagerActivity.class}, {7, ShareActivity.class}, {9, SetsActivity.class},
                {1, PersonalDataActivity.class}};
        clickRows(centre, android.R.id.list, rows);
        String data = texts(next(centre));
        // The (?s) flag lets .* cross the newline separators that texts writes. The nickname,
        // mobile, car and city must therefore each end a line, in this order.
        assertTrue(data, data.matches("(?s).*张师傅\n.*" + MOBILE + "\n.*川A·8K3U6 白色大众帕萨特\n.*成都市\n.*"));
    }

    @Test
    public void certificationShowsTheServersDataOrTellsANewDriverToApply() {
        signIn(MOBILE);
        PersonalCenterActivity centre = open(PersonalCenterActivity.class, null);
        // Position 8 is the certification row; its screen starts only after the server answers, so
        // the test waits for the intent before calling next.
        row(centre, android.R.id.list, 8).performClick();
        waitFor(() -> shadowOf(centre).peekNextStartedActivity() != null);
        DriverStatusActivity status = next(centre);
        assertTrue(texts(status).matches("(?s).*张建国\n.*川A·8K3U6 白色大众帕萨特\n.*资料齐全，审核通过\n.*"));

        // The second driver signs in within the same test, without the first being signed out.
        signIn(UNCERTIFIED_MOBILE);
        PersonalCenterActivity other = open(PersonalCenterActivity.class, null);
        // no avatar: the account row still shows the nickname
        assertEquals("李师傅", ((TextView) row(other, android.R.id.list, 1).findViewById(R.id.text_account_nickname)).getText().toString());
        row(other, android.R.id.list, 8).performClick();
        // For this driver the server's answer becomes a toast instead of a new screen.
        waitFor(() -> "你还未提交司机认证申请,请前往登录页面申请".equals(ShadowToast.getTextOfLatestToast()));
        // A null next intent proves the certification row started nothing for the uncertified
        // driver.
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void settingsRowsOpenTheirScreensAndAboutShowsNameAndVersion() {
        signIn(MOBILE);
        SetsActivity sets = open(SetsActivity.class, null);
        // About is listed last, so that next opens it after clickRows has checked every row.
        Object[][] rows = {{1, ModifyPasswordActivity.class}, {4, FeedBackActivity.class}, {3, AboutOurActivity.class}};
        clickRows(sets, R.id.sets_recycler, rows);
        String about = texts(next(sets));
        // Both the app's name and a version text must appear somewhere among the about screen's
        // visible texts.
        assertTrue(about, about.contains("司机端") && about.contains("1.0"));
    }

    @Test
    public void aNewPasswordSignsInAndTheOldOneNoLonger() {
        signIn(MOBILE);
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class, null);
        // With both fields empty the screen refuses at once, so the toast is already there once
        // click has idled the main looper.
        click(modify, R.id.submit_bt);
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());

        type(modify, R.id.old_password, "wrong");
        type(modify, R.id.new_password, "654321");
        // A wrong old password is refused by the server, so its message arrives only with the
        // reply, hence waitFor.
        click(modify, R.id.submit_bt);
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The new password field still holds 654321 from the previous attempt; only the old
        // password is corrected.
        type(modify, R.id.old_password, PASSWORD);
        click(modify, R.id.submit_bt);
        // A successful change finishes the screen, which is what the wait observes.
        waitFor(modify::isFinishing);
        // Logging out clears the current account, so the sign-in screen below starts signed out.
        AccountManager.logout();

        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.mobile_et, MOBILE);
        type(login, R.id.password_et, PASSWORD);
        click(login, R.id.login_bt);
        // The old password must now fail with the server's message.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.password_et, "654321");
        click(login, R.id.login_bt);
        // The new password signs in: a screen is started and a current account is set.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertNotNull(AccountManager.getCurrentAccount());
    }

    @Test
    public void feedbackRefusesEmptyTextAndSendsAndClearsTheRest() {
        signIn(MOBILE);
        FeedBackActivity feedback = open(FeedBackActivity.class, null);
        // Spaces alone count as empty, so the refusal toast appears without any server call.
        type(feedback, R.id.feedBack_et, "   ");
        click(feedback, R.id.submit_bt);
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());

        type(feedback, R.id.feedBack_et, "接单提示音太小");
        click(feedback, R.id.submit_bt);
        waitFor(() -> "提交成功,感谢您的宝贵意见".equals(ShadowToast.getTextOfLatestToast()));
        // Index 0 is the first feedback the server recorded; startServer gives each test a new
        // server.
        assertEquals("接单提示音太小", server.state.feedback.get(0).content);
        // After a successful submit the input is emptied.
        assertEquals("", ((TextView) feedback.findViewById(R.id.feedBack_et)).getText().toString());
    }

    @Test
    public void aFlightOnItsDayOpensItsInfo() {
        signIn(MOBILE);
        FlightManagerActivity flights = open(FlightManagerActivity.class, null);
        // A number with a dash is refused inside the dialog, so the dialog stays up.
        flightNo(flights, "CA-1");
        assertEquals("请输入正确的航班号", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // refused, so still open
        // Lower-case input is accepted and shown in capitals on the screen.
        flightNo(flights, "ca4193");
        assertTrue(texts(flights).contains("CA4193"));
        // Starting with a number but no day gives the local prompt that asks for both.
        click(flights, R.id.start_bt); // no date yet
        assertEquals("请输入航班号和选择时间", ShadowToast.getTextOfLatestToast());

        // Picks day 18 through the row 2 date dialog; the screen then shows the picked day.
        day(flights, 18);
        assertTrue(texts(flights).contains("2026-12-18"));
        click(flights, R.id.start_bt);
        waitFor(() -> shadowOf(flights).peekNextStartedActivity() != null);
        FlightInfoActivity info = next(flights);
        String shown = texts(info);
        // split takes a regular expression, so the pipe must be escaped. An unescaped | matches
        // the empty string and would split into single characters. Each piece must appear
        // somewhere in the info screen's visible text.
        for (String s : "CA4193|92.5%|成都双流|12-18 08:00|T2-C12|多云 4~11℃|北京首都|12-18 10:40|23|晴 -7~3℃".split("\\|")) {
            assertTrue(s, shown.contains(s));
        }
    }

    @Test
    public void aDayWithoutTheFlightAndServiceErrorsAreToldApart() {
        signIn(MOBILE);
        FlightManagerActivity flights = open(FlightManagerActivity.class, null);
        // Day 20 gets a different server toast from the unknown-flight and bad-key cases below.
        flightNo(flights, "CA4193");
        day(flights, 20);
        click(flights, R.id.start_bt);
        waitFor(() -> "你查询的航班今天没有上班，请重新选择时间".equals(ShadowToast.getTextOfLatestToast()));

        // The day picked before is kept, so only the flight number changes.
        flightNo(flights, "MU9999");
        click(flights, R.id.start_bt);
        waitFor(() -> "查询不到该航班信息".equals(ShadowToast.getTextOfLatestToast()));

        // With the server's flightKey changed, the key the app sends no longer matches, and the
        // key error is toasted.
        server.state.flightKey = "another-key";
        click(flights, R.id.start_bt);
        waitFor(() -> "错误的请求KEY".equals(ShadowToast.getTextOfLatestToast()));
        // None of the three failures started the info screen.
        assertNull(shadowOf(flights).getNextStartedActivity());
    }

    @Test
    public void theSharePagesBridgeHandsTheServersInfoToEachPlatform() throws Exception {
        signIn(MOBILE);
        // The controller is kept so the screen can be destroyed at the end, to check that the
        // WebView is torn down with it.
        ActivityController<ShareActivity> screen = Robolectric.buildActivity(ShareActivity.class).setup();
        ShareActivity share = screen.get();
        WebView web = (WebView) share.findViewById(R.id.web);
        // The page is the server's url plus driver/share; the same url must appear in every shared
        // text.
        String page = server.url() + "driver/share";
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // settle gives the page's calls time to answer before the bridge methods are invoked.
        settle();

        // The bridge object is registered on the WebView under the name stub.
        Object bridge = shadowOf(web).getJavascriptInterface("stub");
        String[][] calls = {{"shareToQQ", "QQ"}, {"shareToQzone", "QZone"}, {"shareToWeChat", "Wechat"},
                {"shareToWechatMoments", "WechatMoments"}, {"shareToSinaWeibo", "SinaWeibo"}};
        for (String[] call : calls) {
            // getMethod finds only public methods, here each with no arguments.
            java.lang.reflect.Method method = bridge.getClass().getMethod(call[0]);
            method.setAccessible(true); // the bridge is a private class
            method.invoke(bridge);
            // getNextStartedActivity consumes the chooser, so each loop turn sees only the intent
            // its own call started.
            Intent chooser = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser's title must be the platform name from the second column.
            assertEquals(call[1], chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            String text = send.getStringExtra(Intent.EXTRA_TEXT);
            // The text must begin with the server's share text and carry both the page url and the
            // image url.
            assertTrue(text, text.startsWith(server.state.share.text) && text.contains(page)
                    && text.contains(server.url() + "static/share.png"));
            // Only the SinaWeibo share has no subject; every other platform carries the server's
            // share title.
            assertEquals(call[1].equals("SinaWeibo") ? null : server.state.share.title,
                    send.getStringExtra(Intent.EXTRA_SUBJECT));
        }
        screen.destroy();
        // Destroying the screen must also destroy its WebView.
        assertTrue(shadowOf(web).wasDestroyCalled());
    }

    /** The laid-out row at an adapter position of the screen's list. */
    private static View row(Activity activity, int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        // An exact 1080 by 1920 measure and layout makes the RecyclerView bind the rows that fit
        // on screen. A position outside them has no holder, so itemView would throw.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks each {position, screen} row and checks that it starts that screen. */
    private static void clickRows(Activity activity, int list, Object[][] rows) {
        for (Object[] r : rows) {
            // The position is unboxed from the Object array, so each first element must be an
            // Integer.
            row(activity, list, (Integer) r[0]).performClick();
            // peekNextStartedActivity leaves the intent in place, so after the loop the last row's
            // screen is still there for next to open.
            assertEquals(((Class<?>) r[1]).getName(),
                    shadowOf(activity).peekNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Types a number into the flight number dialog (row 1) and presses its positive button. */
    private static void flightNo(FlightManagerActivity flights, String number) {
        row(flights, android.R.id.list, 1).performClick();
        // The latest dialog is the one the row click has just shown.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(number);
        // The positive button submits the number; idling then runs the toast or dismissal it
        // posted to the main looper.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a day of December 2026 in the date dialog (row 2). */
    private static void day(FlightManagerActivity flights, int dayOfMonth) {
        row(flights, android.R.id.list, 2).performClick();
        // The date dialog is shown through the main looper, so the looper is idled before
        // getLatestDialog looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).updateDate(2026, 11, dayOfMonth);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the positive click lets the chosen day reach the screen's text.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
