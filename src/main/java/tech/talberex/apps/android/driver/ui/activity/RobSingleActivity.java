/*
 * Shows the trip passed under the "trip" extra and gives its one button an action by trip.status:
 * 0 sends a grab request, whose reply replaces the shown trip; any other status opens BillActivity
 * for the passengers still to bill. showTrip is where trip and userLength are set from a Trip, so
 * both the intent's trip and the grab reply reset userLength to the full passenger count.
 * BillActivity's results then either finish this screen or store the count it reports, which the
 * next tap passes back.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.smartydroid.android.starter.kit.network.callback.MessageCallback;
import com.smartydroid.android.starter.kit.utilities.NetworkUtils;

import retrofit2.Call;

import support.ui.components.SupportButton;
import support.ui.utilities.ToastUtils;

import tech.talberex.apps.android.driver.Navigator;
import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.api.ApiService;
import tech.talberex.apps.android.driver.api.service.TripService;
import tech.talberex.apps.android.driver.model.Trip;
import tech.talberex.apps.android.driver.ui.widget.CallPhotoView;
import tech.talberex.apps.android.driver.utils.tool.DateUtils;

/**
 * 抢单 / 行程中 Activity: an open trip (status 0) is grabbed here; a grabbed trip sends its
 * passengers' bills one after another through BillActivity.
 */
public class RobSingleActivity extends BaseActivity {

    @Bind(R.id.toolBar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_center_tv)
    TextView toolbar_center_tv;
    @Bind(R.id.photo)
    CallPhotoView photo;
    @Bind(R.id.trip_time)
    TextView time;
    @Bind(R.id.trip_start)
    TextView start;
    @Bind(R.id.trip_end)
    TextView end;
    @Bind(R.id.trip_money)
    TextView money;
    @Bind(R.id.rob_bt)
    SupportButton robBt;

    /**
     * FragmentActivity accepts only the lower 16 bits as a request code.
     */
    public static final int REQUEST_CODE_BILL = 0x11;

    /**
     * Created in onCreate before any tap can reach grab(), which is its only user here.
     */
    private TripService tripService;

    /**
     * The trip on screen: its status chooses the button's action and its id goes to the grab call
     * and to BillActivity.
     */
    private Trip trip;

    /**
     * Passengers whose bill is still to be sent; BillActivity gets it and answers with the count
     * left after its send.
     */
    private int userLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity's setContentView binds the @Bind views, so the toolbar and trip views can
        // be used only after this line.
        setContentView(R.layout.activity_rob_single);

        setUpToolbar();

        tripService = ApiService.createTripService();
        // The intent must carry a Trip under "trip": showTrip reads its fields with no null check.
        showTrip(getIntent().getParcelableExtra("trip"));
    }

    private void setUpToolbar() {
        // The empty title leaves the centred text view as the only label on the bar.
        toolbar.setTitle("");
        toolbar_center_tv.setText(R.string.label_robSingle);
        setSupportActionBar(toolbar);
        // Taps on this icon arrive as android.R.id.home in onOptionsItemSelected, which finishes
        // the screen.
        toolbar.setNavigationIcon(R.mipmap.ic_back);
    }

    private void showTrip(Trip trip) {
        this.trip = trip;
        userLength = trip.users.size();
        photo.setData(trip.users, trip.status);
        // The number becomes text because DateUtils parses epoch seconds from a string; the
        // pattern plus the weekday gives e.g. "12-18  08:00  星期五".
        time.setText(DateUtils.getDateAndWeek(trip.time + "", "MM-dd  HH:mm"));
        start.setText(trip.startAddr);
        end.setText(trip.destAddr);
        // Dividing by 100.0 gives a double, so 2550 shows "25.5元" and 2500 shows "25.0元".
        money.setText(trip.tripFee / 100.0 + "元");
        // Only status 0 gets the grab label; every other status, including the in-progress trip
        // that grab returns, gets the bill label.
        if (trip.status == 0) {
            robBt.setText("抢单");
        } else {
            robBt.setText("发送账单");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.rob_bt)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rob_bt:
                if (trip.status == 0) {
                    grab();
                } else {
                    // userLength goes along so BillActivity knows how many passengers remain; its
                    // reply updates it in onActivityResult.
                    Navigator.startBillActivity(this, trip.id, userLength, REQUEST_CODE_BILL);
                }
                break;
        }
    }

    private void grab() {
        // The hud is shown when the request starts and dismissed when it ends, whichever way it
        // ends.
        NetworkUtils<Trip> networkUtils = NetworkUtils.create(new MessageCallback<Trip>(this) {
            @Override
            public void startRequest() {
                showHud();
            }

            @Override
            public void respondSuccess(Trip data) {
                // The grabbed trip comes back in progress and the button turns to sending bills.
                ToastUtils.toast(RobSingleActivity.this, "抢单成功");
                showTrip(data);
            }

            @Override
            public void endRequest() {
                dismissHud();
            }
        });
        // Uses the id of the trip currently shown, which stays the same until the reply replaces
        // the trip.
        Call<Trip> startCall = tripService.grab(trip.id);
        networkUtils.enqueue(startCall);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_BILL) {
            return;
        }
        // CLOSE: the last bill is sent. FOR_ONE to FOR_THREE: that many passengers are left, and
        // the next tap sends the next bill.
        if (resultCode == BillActivity.RESULT_CODE_CLOSE) {
            finish();
        } else if (resultCode == BillActivity.RESULT_CODE_FOR_ONE
                || resultCode == BillActivity.RESULT_CODE_FOR_TWO
                || resultCode == BillActivity.RESULT_CODE_FOR_THREE) {
            // The current count is kept when the reply has no "mUserNumNow" extra.
            userLength = data.getIntExtra("mUserNumNow", userLength);
        }
    }
}
