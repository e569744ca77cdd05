/*
 * Checks the home screen against the server's seeded trips and drivers. That covers the order
 * list, the start and stop button, the unfinished-trip entry, push messages and the update dialog.
 * Most tests sign in, then wait on the HomeFragment's adapter count or on a view's visibility,
 * because the list and the flags arrive with server replies. The server's state is changed
 * directly between screens so that the next reply differs, and spoken reads what text-to-speech
 * said last. Two tests call HomeFragmentViewHolder and DateUtils directly, without the server.
 */
package tech.talberex.apps.android.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import standin.backend.State;
import tech.talberex.apps.android.driver.model.Trip;
import tech.talberex.apps.android.driver.ui.activity.MainActivity;
import tech.talberex.apps.android.driver.ui.activity.RobSingleActivity;
import tech.talberex.apps.android.driver.ui.fragment.HomeFragment;
import tech.talberex.apps.android.driver.ui.viewholder.HomeFragmentViewHolder;
import tech.talberex.apps.android.driver.utils.tool.DateUtils;
import tech.talberex.apps.android.driver.utils.tool.PreferenceUtils;

/** Jobs 3-7: home trip list, taking orders, unfinished trip, push messages, update check. */
public class HomeTest extends DriverSession {

    /**
     * The fragment is the one placed in the activity's content view, looked up through the support
     * fragment manager.
     */
    private static HomeFragment fragment(Activity home) {
        return (HomeFragment) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
    }

    /** Waits for the list to hold that many rows and lays them out. */
    private static RecyclerView rows(Activity home, int count) {
        RecyclerView list = fragment(home).getRecyclerView();
        // The item count changes only when a list reply reaches the adapter, so waiting for the
        // exact count avoids reading a partly filled list.
        waitFor(() -> list.getAdapter().getItemCount() == count);
        // An exact 1080 by 1920 measure and layout makes the list create child views, so
        // getChildAt returns rows afterwards.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String spoken() {
        // Reads the last text spoken by the most recently created TextToSpeech instance.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    @Test
    public void theListShowsTheCitysOpenTripsAndARowOpensTheTrip() {
        Activity home = signIn(MOBILE);
        // Right after sign-in the list container is hidden, even though the list behind it is
        // filled below.
        assertEquals(View.GONE, home.findViewById(R.id.support_ui_content_container).getVisibility());
        RecyclerView list = rows(home, 2);

        View pickup = list.getChildAt(0);
        assertTrue(texts(pickup).contains("周女士") && texts(pickup).contains("吴先生"));
        // The expected text comes from the same pattern and locale applied to a fixed instant, so
        // test and row format it the same way.
        String when = new SimpleDateFormat("MM-dd  HH:mm  EEEE", Locale.CHINA).format(new Date(1797552000000L));
        assertEquals(when, text(pickup, R.id.trip_time));
        // The China locale makes the weekday name start with 星期.
        assertTrue(text(pickup, R.id.trip_time).contains("星期"));
        // The fee carries the 元 suffix, while the total is a bare decimal.
        assertEquals("10.0元", text(pickup, R.id.trip_feed));
        assertEquals("156.0", text(pickup, R.id.trip_money));
        // trim drops the padding around the two flight numbers.
        assertEquals("CA4102 3U8886", text(pickup, R.id.trip_num).trim());
        assertEquals("有两个大件行李", text(pickup, R.id.trip_req));
        assertEquals("请提前十分钟到达接机口", text(pickup, R.id.trip_msg));
        // The first row shows the image and the bracketed label; the second row hides the image
        // and shows a single space instead.
        assertEquals(View.VISIBLE, pickup.findViewById(R.id.spell_img).getVisibility());
        assertEquals("(满座)", text(pickup, R.id.trip_people));

        View dropOff = list.getChildAt(1);
        // A trip without flight numbers shows 无 and hides its notes block.
        assertEquals("无", text(dropOff, R.id.trip_num));
        assertEquals(View.GONE, dropOff.findViewById(R.id.trip_req_ll).getVisibility());
        assertEquals(View.GONE, dropOff.findViewById(R.id.spell_img).getVisibility());
        assertEquals(" ", text(dropOff, R.id.trip_people));

        pickup.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(RobSingleActivity.class.getName(), intent.getComponent().getClassName());
        // A row click starts RobSingleActivity with the Trip parcelled under the key trip.
        assertEquals(104, (int) ((Trip) intent.getParcelableExtra("trip")).id);

        // Another city: 重庆市 has its own trip, 拉萨市 none (the empty view).
        PreferenceUtils.cacheCity(home, "重庆市");
        // A fresh MainActivity reads the cached city, so its list holds that city's single trip.
        assertEquals("重庆北站南广场", text(rows(open(MainActivity.class, null), 1).getChildAt(0), R.id.trip_start));
        PreferenceUtils.cacheCity(home, "拉萨市");
        Activity lhasa = open(MainActivity.class, null);
        View container = lhasa.findViewById(R.id.support_ui_content_container);
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            // findViewsWithText appends on every poll, so found can hold repeats; only its first
            // entry is used.
            container.findViewsWithText(found, lhasa.getString(R.string.empty_order_tips), View.FIND_VIEWS_WITH_TEXT);
            // Finding the empty text is not enough; its parent must be visible as well.
            return !found.isEmpty() && ((View) found.get(0).getParent()).getVisibility() == View.VISIBLE;
        });
        // The empty view's image is the first child of the text's parent.
        ImageView image = (ImageView) ((ViewGroup) found.get(0).getParent()).getChildAt(0);
        assertEquals(R.mipmap.ic_default_empaty_order, shadowOf(image.getDrawable()).getCreatedFromResId());
        // The adapter holds no rows for this city.
        assertEquals(0, fragment(lhasa).getAdapter().getItemCount());
    }

    @Test
    public void startAndStopToggleTheServerTheVoiceAndThePanel() {
        Activity home = signIn(MOBILE);
        View status = home.findViewById(R.id.status);
        View list = home.findViewById(R.id.support_ui_content_container);
        TextView button = (TextView) home.findViewById(R.id.start_bt);
        assertEquals("开始接单", button.getText().toString());

        click(home, R.id.start_bt);
        // The wait on the spoken text covers the server round trip before the server flag and the
        // views are checked.
        waitFor(() -> "开始接单".equals(spoken()));
        assertTrue(server.state.driver(MOBILE).working);
        assertEquals("停止接单", button.getText().toString());
        // Taking orders hides the status panel and shows the list; stopping reverses both.
        assertEquals(View.GONE, status.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        // The flag is cached: home opened again keeps taking orders.
        assertEquals(View.GONE, open(MainActivity.class, null).findViewById(R.id.status).getVisibility());

        // A second click sends the stop and brings the status panel back.
        click(home, R.id.start_bt);
        waitFor(() -> "停止接单".equals(spoken()));
        assertFalse(server.state.driver(MOBILE).working);
        assertEquals("开始接单", button.getText().toString());
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void aToggleAnsweredAfterHomeIsGoneIsStillCached() {
        signIn(MOBILE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Letting the opening calls answer first leaves only the toggle's call pending.
        callsAnswered();
        controller.get().findViewById(R.id.start_bt).performClick();
        controller.pause().stop().destroy(); // before the answer reaches the screen
        // The reply now arrives for a destroyed screen, and the server flag and the cached flag
        // must still be updated.
        callsAnswered();
        assertTrue(server.state.driver(MOBILE).working);
        // A new home reads the cached flag and hides the status panel.
        assertEquals(View.GONE, open(MainActivity.class, null).findViewById(R.id.status).getVisibility());
    }

    @Test
    public void aDriverWhoIsNotCertifiedGetsThePopupInstead() {
        Activity home = signIn(UNCERTIFIED_MOBILE);
        click(home, R.id.start_bt);
        // The popup is tracked by the application's shadow and shows up only once the server has
        // answered.
        waitFor(() -> shadowOf(home.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(home.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The server flag stays off and the status panel stays visible.
        assertFalse(server.state.driver(UNCERTIFIED_MOBILE).working);
        assertEquals(View.VISIBLE, home.findViewById(R.id.status).getVisibility());

        // The popup's sure button closes it.
        popup.getContentView().findViewById(R.id.sure).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void aRecycledRowShowsTheNotesOfItsNewTrip() {
        // A bare FrameLayout parent is enough to create the row outside any list.
        HomeFragmentViewHolder row = new HomeFragmentViewHolder(RuntimeEnvironment.getApplication(),
                new FrameLayout(RuntimeEnvironment.getApplication()));
        // The same holder is bound again and again, as a recycled row is, so each bind must clear
        // the notes left by the one before.
        row.bindTo(0, notes(null, null));
        row.bindTo(0, notes(null, "请提前十分钟到达接机口"));
        row.bindTo(0, notes("有两个大件行李", null));
        // texts skips views that are not visible, so this single line proves the message from the
        // previous bind is hidden.
        assertEquals("有两个大件行李\n", texts(row.itemView.findViewById(R.id.trip_req_ll)));
        row.bindTo(0, notes("有两个大件行李", "请提前十分钟到达接机口"));
        assertEquals("有两个大件行李\n请提前十分钟到达接机口\n", texts(row.itemView.findViewById(R.id.trip_req_ll)));
        // With both notes bound, the bottom line shows.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.bottom_line).getVisibility());
    }

    /**
     * Builds a minimal type 1 trip with an empty user list; either note may be null.
     */
    private static Trip notes(String requirement, String msg) {
        Trip trip = new Trip();
        trip.type = 1;
        trip.users = new ArrayList<>();
        trip.requirement = requirement;
        trip.msg = msg;
        return trip;
    }

    @Test
    public void anUnfinishedTripShowsItsEntryWhichOpensIt() {
        signIn(MOBILE);
        // Trip 105 is marked on the server as held by driver 1 with status 2 before home opens, so
        // home finds an unfinished trip.
        State.Trip grabbed = server.state.trip(105);
        grabbed.driverId = 1;
        grabbed.status = 2;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Activity home = controller.get();
        View entry = home.findViewById(R.id.push_msg_ll);
        // The entry appears once the server's reply has been handled.
        waitFor(() -> entry.getVisibility() == View.VISIBLE);
        click(home, R.id.push_msg_ll);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(RobSingleActivity.class.getName(), intent.getComponent().getClassName());
        // The entry opens the trip screen with trip 105.
        assertEquals(105, (int) ((Trip) intent.getParcelableExtra("trip")).id);

        // Once the trip is done, home coming back hides the entry. Home asks twice when it first
        // shows: both answers are in before the trip changes, so a late one cannot show it again.
        callsAnswered();
        grabbed.status = 4;
        // Pause and resume make home ask again, this time seeing status 4.
        controller.pause().resume();
        waitFor(() -> entry.getVisibility() == View.GONE);
    }

    @Test
    public void pushMessagesSpeakAndANewOrderReloadsTheList() {
        Activity home = signIn(MOBILE);
        rows(home, 2);
        // Trip 107 is added in the signed-in city, so the reloaded list grows from two rows to
        // three.
        State.Trip added = new State.Trip();
        added.id = 107;
        added.city = "成都市";
        added.time = 1797660000;
        server.state.trips.add(added);

        // Posting the JSON text on the default bus delivers a push message. Type 0 is spoken with
        // no wait and reloads the list.
        EventBus.getDefault().post("{\"type\":0}");
        assertEquals("有新的订单，请查看", spoken());
        rows(home, 3);

        // Type 1 is spoken as a cancelled order.
        EventBus.getDefault().post("{\"type\":1}");
        assertEquals("有乘客取消订单，请查看", spoken());
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() {
        Activity home = signIn(MOBILE);
        rows(home, 2);
        // settle lets the version check answer; with the seeded version, no update dialog appears.
        settle();
        assertNull(updateDialog());

        // Raising the server's versionCode makes the next home's check show the dialog.
        server.state.versionCode = 2;
        open(MainActivity.class, null);
        waitFor(() -> updateDialog() != null);
        assertTrue(updateDialog().isShowing());
    }

    /** The latest dialog if it is the update dialog (titled with the app's name; sign-in's hud is not). */
    private static AlertDialog updateDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // String.valueOf turns a null title into the text null, which never equals the app's name.
        return dialog != null && "司机端".equals(String.valueOf(shadowOf(dialog).getTitle())) ? dialog : null;
    }

    @Test
    public void aTimeThatIsNoNumberGivesNoText() {
        // The text null is not a number, so no date text comes back.
        assertEquals("", DateUtils.getDateAndWeek("null", "MM-dd  HH:mm"));
    }
}
