/*
 * Shows the bill of one trip and lets the driver add highway, parking and other fees before
 * sending it. onCreate binds the views, reads the tripId and userLength extras and requests the
 * bill; the response fills the read-only fields and stores the bill id. Pressing send parses the
 * three fee inputs into hundredths, checks each against its cap and sends them with that id. After
 * a successful send a result code chosen by userLength is returned and the screen closes. Parsed
 * amounts and userLength live in static fields shared by every instance.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smartydroid.android.starter.kit.model.ErrorModel;
import com.smartydroid.android.starter.kit.network.callback.MessageCallback;
import com.smartydroid.android.starter.kit.utilities.NetworkUtils;

import retrofit2.Call;

import support.ui.components.SupportButton;
import support.ui.utilities.ToastUtils;

import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.api.ApiService;
import tech.talberex.apps.android.driver.api.service.TripService;
import tech.talberex.apps.android.driver.model.Status;
import tech.talberex.apps.android.driver.model.TripFeed;
import tech.talberex.apps.android.driver.utils.tool.DateUtils;

/**
 * 账单Activity.
 */
public class BillActivity extends BaseActivity {

    @Bind(R.id.toolBar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_center_tv)
    TextView toolbar_center_tv;
    @Bind(R.id.send_bt)
    SupportButton mSendBt;//发送按钮
    @Bind(R.id.trip_time)
    TextView time;//日期
    @Bind(R.id.trip_start)
    TextView start;//起点
    @Bind(R.id.trip_end)
    TextView end;//终点
    @Bind(R.id.distance)
    TextView distance;//里程
    @Bind(R.id.trip_distance_money)
    TextView distanceFee;//里程费
    @Bind(R.id.duration)
    TextView duration;//时长
    @Bind(R.id.trip_time_money)
    TextView timeFee;//时长费
    @Bind(R.id.award)
    TextView award;//出租车补贴
    @Bind(R.id.trip_reward_money)
    TextView awardFee;//出租车补贴费用
    /**
     * The three fee fields are typed in yuan; sendBill converts them to hundredths before sending.
     */
    @Bind(R.id.highway_fee)
    EditText highwayFee;//高速费
    @Bind(R.id.park_fee)
    EditText parkFee;//停车费
    @Bind(R.id.extra_fee)
    EditText extraFee;//其他费用
    @Bind(R.id.trip_start_money)
    TextView mTripStartMoney;// 起步价
    @Bind(R.id.trip_platform_money)
    TextView mTripPlatformMoney;// 平台抽成
    @Bind(R.id.trip_platform_money_journey_fee)
    TextView mTripPlatformMoneyJourneyFee;// 异地费
    @Bind(R.id.trip_platform_money_night_fee)
    TextView mTripPlatformMoneyNightFee;// 夜间费
    @Bind(R.id.trip_platform_money_thank_fee)
    TextView mTripPlatformMoneyThankFee;//感恩费

    private TripService tripService;

    /**
     * 司机应该发送的账单的id
     */
    private int id;

    /**
     * Holds the userLength extra read in init; after a successful send it picks the result code
     * and the mUserNumNow extra. Being static, it keeps the last value across instances.
     */
    public static int mUserLengthNow = 0;
    /**
     * Result codes returned after a successful send: CLOSE when userLength was 1, and FOR_ONE,
     * FOR_TWO and FOR_THREE when it was 2, 3 and 4.
     */
    public static int RESULT_CODE_CLOSE = 0x1A14C8;
    public static int RESULT_CODE_FOR_ONE = 0x1A14C9;
    public static int RESULT_CODE_FOR_TWO = 0x1A14CA;
    public static int RESULT_CODE_FOR_THREE = 0x1A14CB;

    /**
     * Amounts from the last sendBill call, in hundredths of a yuan, each 0 for an empty field; the
     * String fields keep the raw input text. A refused amount resets its pair to 0 and null.
     */
    public static double high;
    public static double par;
    public static double ex;
    public static String highFee;
    public static String parFee;
    public static String extra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        // Views must be bound here, since setUpToolbar uses the toolbar fields and the bill
        // response writes into the other views.
        ButterKnife.bind(this);
        init();
        setUpToolbar();
    }

    private void init() {
        tripService = ApiService.createTripService();
        // 获取intent传过来的参数，为请求数据做准备.
        Intent intent = getIntent();
        // Both extras default to 0 when absent: a missing tripId requests the bill for trip 0, and
        // a missing userLength means no result is set after a send.
        int tripId = intent.getIntExtra("tripId", 0);
        mUserLengthNow = intent.getIntExtra("userLength", 0);
        // 开启请求，获取数据
        getBillInfo(tripId);
    }

    private void setUpToolbar() {
        toolbar.setTitle("");
        toolbar_center_tv.setText(R.string.label_bill);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow from setUpToolbar arrives as android.R.id.home and closes the screen
        // without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.send_bt)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_bt:
                // 执行发送账单操作.
                sendBill();
                break;
        }
    }

    /**
     * Created by getBillInfo for the bill request and kept for the life of the activity.
     */
    NetworkUtils<TripFeed> networkUtils;

    /**
     * @param tripId 订单的id
     */
    private void getBillInfo(int tripId) {
        // startRequest shows the overlay, and both respondSuccess and endRequest hide it. Errors
        // fall through to MessageCallback's default handling and leave every view as laid out.
        networkUtils = NetworkUtils.create(new MessageCallback<TripFeed>(this) {
            @Override
            public void startRequest() {
                showHud();
            }

            @Override
            public void error(ErrorModel errorModel) {
                super.error(errorModel);
            }

            @Override
            public void respondSuccess(TripFeed data) {
                dismissHud();

                // 请求到数据，执行显示数据，同时对几个数据进行保留，为发送操作做准备.
                if (data != null) {
                    // 司机应该发送的账单的id
                    id = data.id;
                    // The id saved above comes from the response, not the tripId extra, and
                    // sendBill sends it, so sending before this response arrives uses 0. data.time
                    // is turned into a string and shown as month-day hour:minute.
                    time.setText(DateUtils.getDate(data.time + "", "MM-dd  HH:mm"));
                    start.setText(data.start);
                    end.setText(data.end);
                    distance.setText("里程" + data.distance + "公里");
                    // Amounts arrive in hundredths of a yuan and are shown divided by 100.0, e.g.
                    // 1250 becomes 12.5元 and 1200 becomes 12.0元.
                    distanceFee.setText(data.distanceFee / 100.0 + "元");
                    duration.setText("时长" + data.duration + "分钟");
                    timeFee.setText(data.durationFee / 100.0 + "元");
                    /** 起步价 */
                    if (data.startFee != null) {
                        mTripStartMoney.setText((data.startFee / 100.0) + "元");
                    }
                    /** 平台抽成 */
                    if (data.platformFee != null) {
                        mTripPlatformMoney.setText("-" + (data.platformFee / 100.0) + "元");
                    }
                    /** 其中快车费 */
                    if (data.journeyFee != null) {
                        mTripPlatformMoneyJourneyFee.setText((data.journeyFee / 100.0) + "元");
                    }
                    /** 其中夜班费 */
                    if (data.nightFee != null) {
                        mTripPlatformMoneyNightFee.setText((data.nightFee / 100.0) + "元");
                    }
                    /** 其中感恩费 */
                    if (data.thanksFee != null) {
                        mTripPlatformMoneyThankFee.setText((data.thanksFee / 100.0) + "元");
                    }
                }
            }

            @Override
            public void endRequest() {
                dismissHud();
            }
        });

        // The call is enqueued asynchronously, so init returns at once and the views are filled
        // later in respondSuccess.
        Call<TripFeed> startCall = tripService.billInfo(tripId);
        networkUtils.enqueue(startCall);
    }

    /**
     * Reads the three optional fees in yuan, converts them to hundredths and sends them with the
     * bill id. Empty fields count as 0; e.g. "12.5" becomes 1250.0. Text that is no number, such
     * as a lone ".", is refused with a toast.
     */
    private void sendBill() {
        // All three fields are parsed before any cap is checked. A NumberFormatException from any
        // one returns early, and amounts already parsed in this attempt stay in the static fields.
        try {
            highFee = highwayFee.getText().toString();
            if ("".equals(highFee)) {
                high = 0;
            } else {
                // Multiplying by 100 turns yuan into hundredths, e.g. 35 becomes 3500.0; the
                // result stays a double and is sent as one.
                high = Double.valueOf(highFee) * 100;
            }
            parFee = parkFee.getText().toString();
            if ("".equals(parFee)) {
                par = 0;
            } else {
                par = Double.valueOf(parFee) * 100;
            }

            extra = extraFee.getText().toString();
            if ("".equals(extra)) {
                ex = 0;
            } else {
                ex = Double.valueOf(extra) * 100;
            }
        } catch (NumberFormatException e) {
            ToastUtils.toast(BillActivity.this, "请填写正确的金额");
            return;
        }
        // 执行发送操作.
        if (50000 < high) {

            ToastUtils.toast(BillActivity.this, "高速费不得超过500元！");
            // This resets only the static copies; the text in highwayFee stays, so pressing send
            // again re-reads it and shows the same toast.
            high = 0;
            highFee = null;

        } else if (10000 < par) {

            par = 0;
            parFee = null;
            ToastUtils.toast(BillActivity.this, "停车费不得超过100元！");

        } else if (100000 < ex) {
            ex = 0;
            extra = null;
            ToastUtils.toast(BillActivity.this, "附加费不得超过1000元！");
        } else {
            NetworkUtils<Status> networkUtils = NetworkUtils.create(new MessageCallback<Status>(this) {
                @Override
                public void startRequest() {
                    showHud();
                }

                @Override
                public void error(ErrorModel errorModel) {
                    super.error(errorModel);
                }

                @Override
                public void respondSuccess(Status data) {
                    dismissHud();
                    ToastUtils.toast(BillActivity.this, "发送成功");
                    // A userLength n from 2 to 4 returns mUserNumNow n - 1 with the matching
                    // result code, e.g. 3 gives FOR_TWO and 2. A value of 1 returns CLOSE with no
                    // data. Any other value, including the default 0, sets no result and leaves
                    // the screen open.
                    if (1 == mUserLengthNow) {
                        setResult(RESULT_CODE_CLOSE);
                        finish();
                    } else if (2 == mUserLengthNow) {
                        Intent intent = new Intent();
                        intent.putExtra("mUserNumNow", 1);
                        setResult(RESULT_CODE_FOR_ONE, intent);
                        finish();
                    } else if (3 == mUserLengthNow) {
                        Intent intent = new Intent();
                        intent.putExtra("mUserNumNow", 2);
                        setResult(RESULT_CODE_FOR_TWO, intent);
                        finish();
                    } else if (4 == mUserLengthNow) {
                        Intent intent = new Intent();
                        intent.putExtra("mUserNumNow", 3);
                        setResult(RESULT_CODE_FOR_THREE, intent);
                        finish();
                    }
                }

                @Override
                public void endRequest() {
                    dismissHud();
                }
            });

            // Sends the bill id stored by getBillInfo together with the three checked amounts in
            // hundredths.
            Call<Status> startCall = tripService.sendBill(id, high, par, ex);
            networkUtils.enqueue(startCall);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
