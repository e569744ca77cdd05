/*
 * Shows a list of trips requested for the cached city and coordinates, a button that toggles order
 * taking, and an entry to the unfinished trip. init supplies the trip service, the speech
 * controller and the location; it runs in onCreate and again on every onResume before refresh, so
 * each reload queries with the latest cached location. The order-taking flag is kept in
 * PreferenceUtils: showOrderStatus reads it when the view is created and the toggle reply writes
 * it, both choosing the button text and whether the status panel or the list is visible. Push
 * messages reach pushMessage through EventBus between onCreate and onDestroy.
 */
package tech.talberex.apps.android.driver.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.smartydroid.android.starter.kit.app.StarterKeysFragment;
import com.smartydroid.android.starter.kit.model.ErrorModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.ui.adapters.EasyRecyclerAdapter;
import support.ui.components.SupportButton;

import tech.talberex.apps.android.driver.Navigator;
import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.api.ApiService;
import tech.talberex.apps.android.driver.api.service.TripService;
import tech.talberex.apps.android.driver.model.Trip;
import tech.talberex.apps.android.driver.model.WorkStatus;
import tech.talberex.apps.android.driver.ui.viewholder.HomeFragmentViewHolder;
import tech.talberex.apps.android.driver.ui.widget.CustomPopWindow;
import tech.talberex.apps.android.driver.utils.tool.PreferenceUtils;
import tech.talberex.apps.android.driver.utils.voice.TTSController;

import work.wanghao.autoupdate.UpdateManager;

public class HomeFragment extends StarterKeysFragment<Trip> {

    @Bind(R.id.toolBar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_center_tv)
    TextView toolbar_center_tv;
    @Bind(R.id.push_msg_ll)
    LinearLayout msg;
    @Bind(R.id.start_bt)
    SupportButton bt;
    @Bind(R.id.status)
    RelativeLayout status;
    @Bind(R.id.support_ui_content_container)
    FrameLayout contentView;
    /**
     * Host activity captured in onCreate and cleared in onDestroy; setUpToolbar casts it and the
     * click handlers pass it to Navigator.
     */
    private Activity mActivity;

    /**
     * Speech controller, obtained once in init and destroyed in onDestroy; the toggle reply and
     * pushMessage speak through it.
     */
    private TTSController mTtsManager;
    private TripService tripService;
    /**
     * 弹窗
     */
    private CustomPopWindow popWindow;
    /**
     * Location and city strings cached in preferences, re-read by every init and passed unchanged
     * to allTrips.
     */
    private String longitude;
    private String latitude;
    private String city;
    /**
     * Unfinished trip from the last successful tripStatus reply; the message entry opens it.
     */
    private Trip trip;

    public static HomeFragment create() {
        return new HomeFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        this.setHasOptionsMenu(true);
        UpdateManager.checkUpdate(getActivity());
        init();
        // Registering after init means mTtsManager already exists when the first pushMessage is
        // delivered.
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化
     */
    public void init() {
        // The null checks make init safe to repeat from onResume: the service and the speech
        // controller are set up once, while the three location values are refreshed on every call.
        if (tripService == null) {
            tripService = ApiService.createTripService();
        }
        if (mTtsManager == null) {
            mTtsManager = TTSController.getInstance(getActivity());
            mTtsManager.init();
            mTtsManager.startSpeaking();
        }
        city = PreferenceUtils.getCity(mActivity);
        longitude = PreferenceUtils.getLongitude(mActivity);
        latitude = PreferenceUtils.getLatitude(mActivity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpToolbar();
        showOrderStatus();
        // onViewCreated runs before onResume, so on first display unfinished queries twice and
        // whichever reply arrives last decides the entry's visibility.
        unfinished();
        // A transparent divider of size 20 spaces the rows apart without drawing a line.
        getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(20)
                .color(Color.TRANSPARENT)
                .build());
    }

    @Override
    public void onResume() {
        super.onResume();
        init();
        unfinished();
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mActivity = null;
        mTtsManager.destroy();
        // Unregistering pairs with the register in onCreate, so no push message is delivered to
        // this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void bindViewHolders(EasyRecyclerAdapter adapter) {
        adapter.bind(Trip.class, HomeFragmentViewHolder.class);
    }

    @Override
    public Call<ArrayList<Trip>> paginate(Trip sinceItem, Trip maxItem, int perPage) {
        // The paging arguments are ignored: every call returns the full list for the city and
        // coordinates that init last read, so a reload picks up a new location once preferences
        // hold it.
        return tripService.allTrips(city, longitude, latitude);
    }

    @Override
    public Object getKeyForData(Trip item) {
        // Trips are keyed by their id.
        return item.id;
    }

    private void setUpToolbar() {
        AppCompatActivity mAppCompatActivity = (AppCompatActivity) mActivity;
        // The title is blanked so the centered text view is the only label; the navigation icon is
        // delivered as android.R.id.home to onOptionsItemSelected.
        toolbar.setTitle("");
        toolbar_center_tv.setText(R.string.label_driver);
        mAppCompatActivity.setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_my);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consume;
        // The message menu item is consumed without any action; the navigation icon opens the
        // personal center.
        if (item.getItemId() == R.id.menu_msg) {
            consume = true;
        } else if (item.getItemId() == android.R.id.home) {
            Navigator.startPersonalCenterActivity(getActivity());
            consume = true;
        } else {
            consume = super.onOptionsItemSelected(item);
        }
        return consume;
    }

    @Override
    public void onItemClick(int position, View view) {
        super.onItemClick(position, view);
        // Any exception from the row lookup or from starting the screen is logged under a fixed
        // tag and the tap is dropped instead of crashing.
        try {
            Trip trip = (Trip) getAdapter().get(position);
            Navigator.startRobSingleActivity(mActivity, trip);
        } catch (Exception e) {
            Log.e("异常", "首页列表数组下标越界");
        }
    }

    @Override
    public void errorNotFound(ErrorModel errorModel) {
        super.errorNotFound(errorModel);
        buildEmpty();
    }

    @OnClick({R.id.start_bt, R.id.push_msg_ll})
    public void onClick(View view) {
        // Both ids reach here through the debouncing listeners set up in the view binder.
        switch (view.getId()) {
            case R.id.start_bt://上班下班
                toAndFromWork();
                break;
            case R.id.push_msg_ll:
                //查看当前行程
                Navigator.startRobSingleActivity(mActivity, trip);
                break;
            default:
                break;
        }
    }

    /**
     * 接单状态设置
     */
    private void showOrderStatus() {
        // The flag is stored inverted: true means not taking orders, so the button offers "开始接单"
        // and the status panel covers the list; false shows the list and offers "停止接单". The toggle
        // reply in toAndFromWork writes the same flag.
        boolean status_bt = PreferenceUtils.getOrderStatus(mActivity);
        if (status_bt) {
            bt.setText("开始接单");
            status.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        } else if (!status_bt) {
            bt.setText("停止接单");
            status.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    private void buildEmpty() {
        // The empty image and tip appear only when a paginator exists and has no items, so a
        // not-found error after trips have loaded skips the empty view.
        if (getPagePaginator() != null && getPagePaginator().isEmpty()) {
            getContentPresenter().buildEmptyImageView(R.mipmap.ic_default_empaty_order);
            getContentPresenter().buildEmptyTitle(R.string.empty_order_tips);
        }
    }

    /**
     * 推送消息回调
     */
    @Subscribe
    public void pushMessage(String message) {
        try {
            // Example: {"type":0} announces a new order and reloads the list through onRefresh;
            // {"type":1} only announces a cancellation; any other type does nothing. A message
            // that is not JSON or lacks a numeric type throws and is caught and printed.
            int type = new JSONObject(message).getInt("type");
            if (type == 0) {
                //抢单推送
                mTtsManager.playText("有新的订单，请查看");
                onRefresh();
            } else if (type == 1) {
                //订单被取消推送
                mTtsManager.playText("有乘客取消订单，请查看");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进行上下班操作
     */
    private void toAndFromWork() {
        // One endpoint toggles the state. The reply message 1 means now taking orders and 0 means
        // stopped. Each is cached inverted to match showOrderStatus. The reply can come after the
        // screen is gone (mActivity null, views unbound): the flag is still cached, through the
        // application context, and the views are left alone.
        final Context appContext = mActivity.getApplicationContext();
        Call<WorkStatus> work = tripService.toAndFromWork();
        work.enqueue(new Callback<WorkStatus>() {
            @Override
            public void onResponse(Call<WorkStatus> call, Response<WorkStatus> response) {
                if (response.isSuccessful()) {
                    WorkStatus mStatus = response.body();
                    // Any message other than 1 or 0 leaves the flag, the speech and the views
                    // unchanged.
                    if (mStatus.message == 1) {
                        PreferenceUtils.cacheOrderStatus(appContext, false);
                        mTtsManager.playText("开始接单");
                        if (bt != null) {
                            bt.setText("停止接单");
                            status.setVisibility(View.GONE);
                            contentView.setVisibility(View.VISIBLE);
                        }
                    } else if (mStatus.message == 0) {
                        PreferenceUtils.cacheOrderStatus(appContext, true);
                        mTtsManager.playText("停止接单");
                        if (bt != null) {
                            bt.setText("开始接单");
                            status.setVisibility(View.VISIBLE);
                            contentView.setVisibility(View.GONE);
                        }
                    }
                } else if (bt != null) {
                    // The popup is anchored on status, so it is shown only while the views are
                    // still bound; a rejected toggle after unbind shows nothing.
                    showCancelDialog();
                }
            }

            @Override
            public void onFailure(Call<WorkStatus> call, Throwable t) {

            }
        });
    }

    /**
     * 查询未完成的行程，有则显示入口
     */
    private void unfinished() {
        // A successful reply stores the trip and shows the entry; any unsuccessful reply hides it;
        // a network failure leaves the entry as it was. The msg checks cover replies that arrive
        // after unbind.
        Call<Trip> status = tripService.tripStatus();
        status.enqueue(new Callback<Trip>() {
            @Override
            public void onResponse(Call<Trip> call, Response<Trip> response) {
                if (response.isSuccessful()) {
                    trip = response.body();
                    if (msg != null) {
                        msg.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (msg != null) {
                        msg.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<Trip> call, Throwable t) {

            }
        });
    }


    private void showCancelDialog() {
        // Each call builds a new popup. The field holds only the latest one; each popup's sure
        // button dismisses that popup.
        popWindow = new CustomPopWindow(getActivity(), R.layout.include_popwindow_certification);
        // status serves only as the anchor that gives the popup a window; the popup is centered
        // with no offset.
        popWindow.showAtLocation(status, Gravity.CENTER, 0, 0);
        final CustomPopWindow shown = popWindow;
        SupportButton sure = popWindow.getRootView().findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shown.dismiss();
            }
        });
    }

    private void toEnsureWorkStatus() {
        Call<WorkStatus> work = tripService.toAndFromWork();
        work.enqueue(new Callback<WorkStatus>() {
            @Override
            public void onResponse(Call<WorkStatus> call, Response<WorkStatus> response) {
                if (response.isSuccessful()) {
                    WorkStatus mStatus = response.body();
                    if (mStatus.message == 1) {
                        PreferenceUtils.cacheOrderStatus(mActivity, false);
                        bt.setText("停止接单");
                        status.setVisibility(View.GONE);
                        contentView.setVisibility(View.VISIBLE);
                    } else if (mStatus.message == 0) {
                        PreferenceUtils.cacheOrderStatus(mActivity, true);
                        bt.setText("开始接单");
                        status.setVisibility(View.VISIBLE);
                        contentView.setVisibility(View.GONE);
                    }
                } else {
                    showCancelDialog();
                }
            }

            @Override
            public void onFailure(Call<WorkStatus> call, Throwable t) {

            }
        });
    }

}
