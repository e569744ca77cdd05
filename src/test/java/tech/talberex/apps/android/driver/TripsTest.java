/*
 * Drives the driver app's trip screens under Robolectric and checks both what the screens show and
 * what `server.state` holds afterwards. Each test first seeds that state, either through `grabbed`
 * or by setting trip fields directly. It then signs in, opens or follows screens, and waits with
 * `waitFor` for the asynchronous loads before asserting. The list helpers find a screen's first
 * `StarterListFragment` and wait until its adapter holds enough rows. They then lay its
 * `RecyclerView` out at 1080 by 1920, because a `RecyclerView` creates its child rows only during
 * layout. `trip` builds a `Trip` parcel by hand for screens opened straight from an `Intent`.
 */
package tech.talberex.apps.android.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.smartydroid.android.starter.kit.app.StarterListFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.backend.State;
import tech.talberex.apps.android.driver.model.Trip;
import tech.talberex.apps.android.driver.model.User;
import tech.talberex.apps.android.driver.ui.activity.BillActivity;
import tech.talberex.apps.android.driver.ui.activity.CancelActivity;
import tech.talberex.apps.android.driver.ui.activity.CompleteActivity;
import tech.talberex.apps.android.driver.ui.activity.MainActivity;
import tech.talberex.apps.android.driver.ui.activity.MyTripsActivity;
import tech.talberex.apps.android.driver.ui.activity.RobSingleActivity;

/** Jobs 8-12: grab a trip, send its bills, my trips, completed and cancelled trips. */
public class TripsTest extends DriverSession {

    /**
     * The home list must hold both open trips before row 0 is clicked; row 0 is trip 104, as the
     * later wait on trip 104's status shows.
     */
    @Test
    public void aTripGrabbedFromHomeLeavesTheOpenListAndBecomesTheUnfinishedTrip() {
        Activity home = signIn(MOBILE);
        click(home, R.id.start_bt); // starts taking orders: the list shows
        RecyclerView list = rows(home, 2);
        list.getChildAt(0).performClick();
        RobSingleActivity rob = next(home);
        assertTrue(texts(rob).contains("周女士"));
        assertTrue(texts(rob).contains("156.0元"));

        click(rob, R.id.rob_bt);
        // Grabbing is asynchronous, so the test waits until the server state shows trip 104 at
        // status 1 with driverId 1 instead of asserting at once.
        waitFor(() -> server.state.trip(104).status == 1 && server.state.trip(104).driverId == 1);

        // A new `MainActivity` is opened so that its load happens after the grab; the first home
        // screen was loaded before it.
        Activity again = open(MainActivity.class, null);
        // `push_msg_ll` shows only once the home screen knows of the driver's unfinished trip, and
        // clicking it leads back to that trip.
        waitFor(() -> again.findViewById(R.id.push_msg_ll).getVisibility() == View.VISIBLE);
        assertEquals(1, rows(again, 1).getAdapter().getItemCount()); // only 105 is left
        assertEquals(105, (int) ((Trip) fragment(again).getAdapter().get(0)).id);
        click(again, R.id.push_msg_ll);
        RobSingleActivity current = next(again);
        assertTrue(texts(current).contains("双流国际机场T2航站楼"));
        // Once the trip is grabbed, the trip screen offers bill sending; the next test clicks
        // `rob_bt` here to start `BillActivity`.
        assertTrue(texts(current).contains("发送账单"));
    }

    /**
     * Trip 104 has two passengers, and each click on `rob_bt` opens `BillActivity` for the next
     * one. `userLength` counts the passengers still without a bill: 2, then 1.
     */
    @Test
    public void billsAreSentPassengerByPassengerUntilTheTripIsUnpaid() {
        grabbed(104);
        Activity home = signIn(MOBILE);
        waitFor(() -> home.findViewById(R.id.push_msg_ll).getVisibility() == View.VISIBLE);
        click(home, R.id.push_msg_ll);
        RobSingleActivity rob = next(home);

        click(rob, R.id.rob_bt);
        // `peek` leaves the `Intent` on the started-activity queue, so `next(rob)` still finds the
        // bill screen; the `Intent` is kept to pair with the result later.
        Intent first = shadowOf(rob).peekNextStartedActivity();
        assertEquals(104, first.getIntExtra("tripId", 0));
        assertEquals(2, first.getIntExtra("userLength", 0));
        BillActivity bill = next(rob);
        // The fees load from the server, so the test waits for the mileage line before checking
        // the other amounts.
        waitFor(() -> texts(bill).contains("里程21公里"));
        for (String fee : new String[] {"31.5元", "时长38分钟", "7.6元", "10.0元", "-6.2元", "49.1元", "5.0元"}) {
            assertTrue(fee, texts(bill).contains(fee));
        }

        // 12.5 typed in yuan is stored as 1250, so bill amounts are held in cents.
        type(bill, R.id.highway_fee, "12.5");
        click(bill, R.id.send_bt);
        waitFor(bill::isFinishing);
        assertEquals(1250, bill(104, 0).highwayFee);
        // While passengers remain, the bill ends with `RESULT_CODE_FOR_ONE` and `mUserNumNow` 1,
        // and the trip stays at status 1; only the last bill moves it on.
        assertEquals(BillActivity.RESULT_CODE_FOR_ONE, shadowOf(bill).getResultCode());
        Intent result = shadowOf(bill).getResultIntent();
        assertEquals(1, result.getIntExtra("mUserNumNow", 0));
        assertEquals(1, server.state.trip(104).status);

        // `receiveResult` calls `rob`'s `onActivityResult` with the `Intent` that started the bill
        // and the bill's result, as Android does after `BillActivity` finishes.
        shadowOf(rob).receiveResult(first, BillActivity.RESULT_CODE_FOR_ONE, result);
        // After `RESULT_CODE_FOR_ONE` the trip screen stays open for the next passenger.
        assertFalse(rob.isFinishing());
        click(rob, R.id.rob_bt);
        Intent second = shadowOf(rob).peekNextStartedActivity();
        assertEquals(1, second.getIntExtra("userLength", 0));
        BillActivity last = next(rob);
        waitFor(() -> texts(last).contains("里程20公里"));
        click(last, R.id.send_bt);
        waitFor(last::isFinishing);
        assertTrue(bill(104, 1).sent);
        assertEquals(BillActivity.RESULT_CODE_CLOSE, shadowOf(last).getResultCode());
        // After the last bill the server holds status 4, which `MyTripsActivity` labels 未支付 in a
        // later test.
        assertEquals(4, server.state.trip(104).status);

        // A null data `Intent` is enough with `RESULT_CODE_CLOSE`, which finishes the trip screen.
        shadowOf(rob).receiveResult(second, BillActivity.RESULT_CODE_CLOSE, null);
        assertTrue(rob.isFinishing());
    }

    /**
     * Each row gives the highway, parking and extra fee and the expected toast. Every refused send
     * must leave the screen open and the first passenger's bill unsent.
     */
    @Test
    public void aBillRefusesFeesOverTheirLimitsOrNoNumber() {
        grabbed(105);
        signIn(MOBILE);
        BillActivity bill = open(BillActivity.class, new Intent().putExtra("tripId", 105).putExtra("userLength", 1));
        waitFor(() -> texts(bill).contains("里程16公里"));
        // 500.5, 100.5 and 1000.5 sit just over the limits the toasts name (500, 100 and 1000),
        // and a lone dot is no number at all.
        String[][] refused = {
                {"500.5", "", "", "高速费不得超过500元！"},
                {"", "100.5", "", "停车费不得超过100元！"},
                {"", "", "1000.5", "附加费不得超过1000元！"},
                {".", "", "", "请填写正确的金额"}};
        for (String[] fees : refused) {
            // All three fields are typed every round, empty ones included, so a value left from
            // the round before cannot cause this round's toast.
            type(bill, R.id.highway_fee, fees[0]);
            type(bill, R.id.park_fee, fees[1]);
            type(bill, R.id.extra_fee, fees[2]);
            click(bill, R.id.send_bt);
            settle();
            assertEquals(fees[3], ShadowToast.getTextOfLatestToast());
            assertFalse(bill.isFinishing());
        }
        assertFalse(bill(105, 0).sent);
    }

    /**
     * Trip 105 is moved to status 4 after both grabs, so the history holds five trips in five
     * different states.
     */
    @Test
    public void myTripsShowEachStatusAndOpenTheMatchingScreen() {
        grabbed(104);
        grabbed(105);
        server.state.trip(105).status = 4;
        signIn(MOBILE);
        Activity trips = open(MyTripsActivity.class, null);
        RecyclerView list = rows(trips, 5);
        // newest first: 105 unpaid, 104 in progress, 103 cancelled, 102 rated, 101 paid
        String[] labels = {"未支付", "正在进行中", "已取消", "已完成", "已完成"};
        for (int i = 0; i < 5; i++) {
            TextView status = (TextView) list.getChildAt(i).findViewById(R.id.trip_status);
            assertEquals(labels[i], status.getText().toString());
            // The first two rows, unpaid and in progress, use `colorPushText`; the cancelled and
            // finished rows use `colorText`.
            int colour = i < 2 ? R.color.colorPushText : R.color.colorText;
            assertEquals(trips.getResources().getColor(colour), status.getCurrentTextColor());
        }

        // Rows 0 to 2 each open the screen for their status, carrying the `Trip` parcel under
        // "trip". An unpaid trip opens `CompleteActivity`, an in-progress one `RobSingleActivity`,
        // and a cancelled one `CancelActivity`.
        Class<?>[] screens = {CompleteActivity.class, RobSingleActivity.class, CancelActivity.class};
        for (int i = 0; i < 3; i++) {
            list.getChildAt(i).performClick();
            // `getNextStartedActivity` removes the `Intent` from the queue, so each loop round
            // reads the activity started by its own click.
            Intent started = shadowOf(trips).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(new int[] {105, 104, 103}[i], (int) ((Trip) started.getParcelableExtra("trip")).id);
        }
    }

    /**
     * The driver behind `UNCERTIFIED_MOBILE` has no trips, so the list shows its empty text and
     * the adapter holds no items.
     */
    @Test
    public void anEmptyHistoryShowsItsEmptyView() {
        signIn(UNCERTIFIED_MOBILE);
        Activity trips = open(MyTripsActivity.class, null);
        waitFor(() -> texts(trips).contains("当前没有行程"));
        assertEquals(0, fragment(trips).getAdapter().getItemCount());
    }

    @Test
    public void aCompletedTripShowsPaymentAndStarsAndCallsAPassenger() {
        signIn(MOBILE);
        Activity trips = open(MyTripsActivity.class, null);
        // Without grabs the history holds three trips, newest first 103, 102, 101, so row 1 is
        // trip 102.
        rows(trips, 3).getChildAt(1).performClick(); // 102: paid and rated, score 5
        CompleteActivity complete = next(trips);
        // `payment` joins status, amount and rating with "|", so one assertion checks all three
        // fields.
        assertEquals("成功支付|125.0|已评价", payment(complete));
        int all = R.mipmap.ic_rating_all;
        assertStars(complete, all, all, all, all, all);

        RecyclerView photo = (RecyclerView) complete.findViewById(R.id.photo);
        // The passenger list must be laid out before row 0 and its call button exist.
        layout(photo);
        photo.getChildAt(0).findViewById(R.id.call_bt).performClick();
        settle(); // lets ButterKnife's click debouncing enable clicks again
        Intent call = shadowOf(complete.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13658093412", call.getDataString());
    }

    /**
     * The `Trip` is built by hand, so status and score can be chosen freely. Status 4 with score 0
     * shows 未支付, 0.0 and five empty stars. Status 5 shows `tripFee` 8800 as 88.0.
     */
    @Test
    public void theStarsFollowTheScoreAndAnUnpaidTripShowsNoAmount() {
        signIn(MOBILE);
        CompleteActivity none = open(CompleteActivity.class, new Intent().putExtra("trip", trip(101, 4, 0f)));
        assertEquals("未支付|0.0|未评价", payment(none));
        int nul = R.mipmap.ic_ratinfg_null, all = R.mipmap.ic_rating_all;
        assertStars(none, nul, nul, nul, nul, nul);

        // Score 3.5 gives three full stars, then one half star, then one empty star.
        CompleteActivity half = open(CompleteActivity.class, new Intent().putExtra("trip", trip(101, 5, 3.5f)));
        assertEquals("成功支付|88.0|未评价", payment(half));
        assertStars(half, all, all, all, R.mipmap.ic_rating_half, nul);
    }

    /**
     * Trip 105 is already taken by driverId 2 in the server state. Grabbing it must end in the
     * 订单已被抢 toast, keep the 抢单 label and leave driverId at 2.
     */
    @Test
    public void aTripTakenMeanwhileIsNotGrabbed() {
        server.state.trip(105).driverId = 2;
        server.state.trip(105).status = 1;
        signIn(MOBILE);
        RobSingleActivity rob = open(RobSingleActivity.class, new Intent().putExtra("trip", trip(105, 0, 0f)));
        click(rob, R.id.rob_bt);
        waitFor(() -> "订单已被抢".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("抢单", ((TextView) rob.findViewById(R.id.rob_bt)).getText().toString());
        assertEquals(Integer.valueOf(2), server.state.trip(105).driverId);
    }

    @Test
    public void aCancelledTripShowsEachPassengersReason() {
        signIn(MOBILE);
        Activity trips = open(MyTripsActivity.class, null);
        // Row 0 of the three-trip history is 103; its screen lists each passenger's name with the
        // reason, both addresses and the 星期 part of the date.
        rows(trips, 3).getChildAt(0).performClick(); // 103: cancelled
        CancelActivity cancel = next(trips);
        for (String text : new String[] {"赵先生：行程有变，不需要用车了", "孙小姐：列车晚点，改乘地铁", "成都东站",
                "成都市高新区天府软件园C区", "星期"}) {
            assertTrue(text, texts(cancel).contains(text));
        }
        RecyclerView photo = (RecyclerView) cancel.findViewById(R.id.photo);
        layout(photo);
        // On a cancelled trip the passenger rows hide their call button.
        assertEquals(View.GONE, photo.getChildAt(0).findViewById(R.id.call_bt).getVisibility());
    }

    /**
     * Sets trip fields straight in the server state: driverId 1 and status 1, the same values the
     * grab test waits for after a real grab.
     */
    private void grabbed(int tripId) {
        server.state.trip(tripId).driverId = 1;
        server.state.trip(tripId).status = 1;
    }

    /**
     * Returns the bill of the passenger at that index in the trip's accounts; index 0 is the
     * passenger billed first in the bills test.
     */
    private State.Bill bill(int tripId, int passenger) {
        return server.state.trip(tripId).accounts.get(passenger).bill;
    }

    /**
     * Each field's text is prefixed with "|" and `substring(1)` drops the leading one, giving for
     * example "成功支付|125.0|已评价".
     */
    private static String payment(Activity complete) {
        String shown = "";
        for (int id : new int[] {R.id.successful_payment, R.id.complete_money, R.id.have_evaluation}) {
            shown += "|" + ((TextView) complete.findViewById(id)).getText();
        }
        return shown.substring(1);
    }

    /**
     * Builds a one-passenger `Trip` for screens opened from an `Intent`; `tripFee` 8800 is shown
     * as 88.0, and `time` is a fixed value so the screens have a date to format.
     */
    private static Trip trip(int id, int status, float score) {
        Trip trip = new Trip();
        trip.id = id;
        trip.time = 1796436000;
        trip.status = status;
        trip.score = score;
        trip.tripFee = 8800;
        trip.users = new ArrayList<>();
        trip.users.add(new User());
        return trip;
    }

    /**
     * Compares each of the five star `ImageView`s with the drawable resource it was created from,
     * naming the star's index in any failure.
     */
    private static void assertStars(Activity complete, int... stars) {
        int[] ids = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};
        for (int i = 0; i < 5; i++) {
            ImageView star = (ImageView) complete.findViewById(ids[i]);
            assertEquals("star " + i, stars[i], shadowOf(star.getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * Takes the screen's first support fragment as its list; the cast fails on a screen whose
     * first fragment is another kind.
     */
    private static StarterListFragment<?> fragment(Activity activity) {
        return (StarterListFragment<?>) ((FragmentActivity) activity).getSupportFragmentManager()
                .getFragments().get(0);
    }

    /** The screen's list once it holds at least that many rows, laid out. */
    private static RecyclerView rows(Activity activity, int count) {
        RecyclerView list = fragment(activity).getRecyclerView();
        // The wait is on >= rather than ==, so a caller that needs an exact count checks it
        // itself, as the grab test does.
        waitFor(() -> list.getAdapter().getItemCount() >= count);
        layout(list);
        return list;
    }

    /**
     * Exact 1080 by 1920 specs give the list a real size, so layout binds the rows that fit;
     * without this pass `getChildAt` returns null.
     */
    private static void layout(RecyclerView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
