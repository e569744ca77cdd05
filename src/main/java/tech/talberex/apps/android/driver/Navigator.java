/*
 * Wraps every screen launch in a static method so callers never build an Intent themselves. Plain
 * screens go through start. The three trip screens go through startWithTrip under the single key
 * "trip". The flight and bill screens build their own Intents with keys that the started screens
 * must read under the same names. Only startBillActivity launches for a result, so its caller gets
 * the answer in onActivityResult under the requestCode it passed. Each method starts the screen
 * from the given activity and returns at once, and none of them finishes the caller.
 */
package tech.talberex.apps.android.driver;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import tech.talberex.apps.android.driver.model.FlightInfo;
import tech.talberex.apps.android.driver.model.Trip;
import tech.talberex.apps.android.driver.ui.activity.AboutOurActivity;
import tech.talberex.apps.android.driver.ui.activity.AddBankCardActivity;
import tech.talberex.apps.android.driver.ui.activity.BillActivity;
import tech.talberex.apps.android.driver.ui.activity.CancelActivity;
import tech.talberex.apps.android.driver.ui.activity.CompleteActivity;
import tech.talberex.apps.android.driver.ui.activity.FeedBackActivity;
import tech.talberex.apps.android.driver.ui.activity.FlightInfoActivity;
import tech.talberex.apps.android.driver.ui.activity.FlightManagerActivity;
import tech.talberex.apps.android.driver.ui.activity.IntroActivity;
import tech.talberex.apps.android.driver.ui.activity.LoginActivity;
import tech.talberex.apps.android.driver.ui.activity.MainActivity;
import tech.talberex.apps.android.driver.ui.activity.ModifyPasswordActivity;
import tech.talberex.apps.android.driver.ui.activity.MyTripsActivity;
import tech.talberex.apps.android.driver.ui.activity.MyWalletActivity;
import tech.talberex.apps.android.driver.ui.activity.PersonalCenterActivity;
import tech.talberex.apps.android.driver.ui.activity.PersonalDataActivity;
import tech.talberex.apps.android.driver.ui.activity.RobSingleActivity;
import tech.talberex.apps.android.driver.ui.activity.SetsActivity;
import tech.talberex.apps.android.driver.ui.activity.ShareActivity;
import tech.talberex.apps.android.driver.ui.activity.WithdrawalActivity;

/**
 * Starts every screen, with the extras that the started screen reads.
 */
public class Navigator {

    /**
     * Builds an explicit Intent with no extras, so any screen that needs data must be started
     * through one of the methods further down instead.
     */
    private static void start(Activity activity, Class<? extends Activity> screen) {
        activity.startActivity(new Intent(activity, screen));
    }

    public static void startIntroActivity(Activity activity) {
        start(activity, IntroActivity.class);
    }

    public static void startLoginActivity(Activity activity) {
        start(activity, LoginActivity.class);
    }

    public static void startMainActivity(Activity activity) {
        start(activity, MainActivity.class);
    }

    public static void startPersonalCenterActivity(Activity activity) {
        start(activity, PersonalCenterActivity.class);
    }

    public static void startPersonalDataActivity(Activity activity) {
        start(activity, PersonalDataActivity.class);
    }

    public static void startMyWalletActivity(Activity activity) {
        start(activity, MyWalletActivity.class);
    }

    public static void startMyTripsActivity(Activity activity) {
        start(activity, MyTripsActivity.class);
    }

    public static void startFlightManagerActivity(Activity activity) {
        start(activity, FlightManagerActivity.class);
    }

    public static void startShareActivity(Activity activity) {
        start(activity, ShareActivity.class);
    }

    public static void startSetsActivity(Activity activity) {
        start(activity, SetsActivity.class);
    }

    public static void startModifyPasswordActivity(Activity activity) {
        start(activity, ModifyPasswordActivity.class);
    }

    public static void startAboutOurActivity(Activity activity) {
        start(activity, AboutOurActivity.class);
    }

    public static void startFeedBackActivity(Activity activity) {
        start(activity, FeedBackActivity.class);
    }

    public static void startAddBankActivity(Activity activity) {
        start(activity, AddBankCardActivity.class);
    }

    public static void startWithdrawalActivity(Activity activity) {
        start(activity, WithdrawalActivity.class);
    }

    /**
     * RobSingleActivity, CompleteActivity and CancelActivity all receive the trip under the same
     * key, so changing the key in startWithTrip means changing how all three screens read it.
     */
    public static void startRobSingleActivity(Activity activity, Trip trip) {
        startWithTrip(activity, RobSingleActivity.class, trip);
    }

    public static void startCompleteActivity(Activity activity, Trip trip) {
        startWithTrip(activity, CompleteActivity.class, trip);
    }

    public static void startCancelActivity(Activity activity, Trip trip) {
        startWithTrip(activity, CancelActivity.class, trip);
    }

    /**
     * The key "trip" is the contract with the three trip screens. A null trip is still put as an
     * extra, and the started screen then reads null under that key.
     */
    private static void startWithTrip(Activity activity, Class<? extends Activity> screen, Trip trip) {
        Intent intent = new Intent(activity, screen);
        intent.putExtra("trip", trip);
        activity.startActivity(intent);
    }

    /**
     * info is the chosen flight and list holds its legs, as in Flight.Result. The list goes
     * through putParcelableArrayListExtra, which needs FlightInfo to be Parcelable, as
     * Flight.Result's use of FlightInfo.CREATOR shows.
     */
    public static void startFlightInfoActivity(Activity activity, FlightInfo info, ArrayList<FlightInfo> list) {
        Intent intent = new Intent(activity, FlightInfoActivity.class);
        intent.putExtra("info", info);
        intent.putParcelableArrayListExtra("list", list);
        activity.startActivity(intent);
    }

    /**
     * tripId and userLength go as int extras. Because the screen starts for a result, the caller's
     * onActivityResult later receives the same requestCode: passing 3 here means the answer comes
     * back tagged with 3.
     */
    public static void startBillActivity(Activity activity, int tripId, int userLength, int requestCode) {
        Intent intent = new Intent(activity, BillActivity.class);
        intent.putExtra("tripId", tripId);
        intent.putExtra("userLength", userLength);
        activity.startActivityForResult(intent, requestCode);
    }
}
