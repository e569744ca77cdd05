/*
 * Lets the user enter a flight number and pick a date, then queries the flight service and opens
 * FlightInfoActivity with the result. buildData produces four cells: a top shadow, the
 * flight-number cell, the date cell and a bottom shadow. The two middle cells show the fields name
 * and time, which start as placeholder strings and are replaced by the dialog input and by
 * onDateSet. Each accepted value rebuilds the list. The start button shows a progress hud and
 * calls getFlightInfo, which will not query while either field still holds its placeholder.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.ui.adapters.EasyRecyclerAdapter;
import support.ui.adapters.EasyViewHolder;
import support.ui.app.SupportApp;
import support.ui.cells.CellModel;
import support.ui.cells.CellsViewHolderFactory;
import support.ui.utilities.ToastUtils;

import tech.talberex.apps.android.driver.Navigator;
import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.api.ApiService;
import tech.talberex.apps.android.driver.api.service.FlightService;
import tech.talberex.apps.android.driver.model.Flight;

/**
 * 航班管理
 */
public class FlightManagerActivity extends BaseActivity implements EasyViewHolder.OnItemClickListener, OnDateSetListener {
    @Bind(R.id.toolBar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_center_tv)
    TextView toolbar_center_tv;
    @Bind(android.R.id.list)
    RecyclerView mRecyclerView;
    private EasyRecyclerAdapter mAdapter;
    private TimePickerDialog mDialogYearMonthDay;
    /**
     * The same yyyy-MM-dd text is both displayed in the date cell and sent as the query date.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * getFlightInfo compares time and name against these exact literals, so changing a placeholder
     * means changing that check too.
     */
    private String time = "时间";
    private String name = "请输入航班号";
    private FlightService flightService;

    /**
     * Accepts one or more ASCII letters or digits only. "CA1234" passes, while "CA 123" and ""
     * fail.
     */
    public static boolean isFlight(String flightNo) {
        String regex = "^[a-z0-9A-Z]+$"; //航班号只允许字母和数字
        return flightNo.matches(regex);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_manager);
        // setUpToolbar also creates flightService. setupAdapter must run before setupRecyclerView,
        // which attaches mAdapter.
        setUpToolbar();
        setupAdapter();
        setupRecyclerView();
        initDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRecyclerView = null;
        mAdapter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and on every return to this screen. Clearing first keeps
        // the four cells from being appended twice, and rebuilding uses the current name and time,
        // so entered values stay shown.
        mAdapter.clear();
        appendAll(buildData());
    }

    private void setUpToolbar() {
        toolbar.setTitle("");
        toolbar_center_tv.setText(R.string.label_flightManager);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        flightService = ApiService.createFlightService();
    }

    private void setupAdapter() {
        mAdapter = new EasyRecyclerAdapter(this);
        mAdapter.viewHolderFactory(new CellsViewHolderFactory(this));
        mAdapter.setOnClickListener(this);
    }


    private void setupRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        // 创建 LinearLayoutManager 的实例
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void appendAll(ArrayList<CellModel> items) {
        mAdapter.appendAll(items);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onItemClick(int position, View itemView) {
        // Positions follow buildData's order (0 top shadow, 1 flight number, 2 date, 3 bottom
        // shadow). Reordering the cells means updating these cases, and other positions are
        // ignored.
        switch (position) {
            case 1:
                showFlightNoDialog();
                break;
            case 2:
                mDialogYearMonthDay.show(getSupportFragmentManager(), "year_month_day");
                break;
        }
    }

    private ArrayList<CellModel> buildData() {
        ArrayList<CellModel> items = new ArrayList<>();
        items.add(CellModel.shadowCell().build());
        items.add(CellModel.textHintCell(name)
                .drawable(SupportApp.drawable(R.mipmap.ic_flight))
                .needDivider(true)
                .showArrowRight(true)
                .build());
        items.add(CellModel.textHintCell(time)
                .drawable(SupportApp.drawable(R.mipmap.ic_time))
                .showArrowRight(true)
                .build());
        items.add(CellModel.shadowBottomCell().build());
        return items;
    }

    /**
     * 产生航班号Dialog
     */
    private void showFlightNoDialog() {
        // The input callback is empty, so the text is read in onPositive. autoDismiss(false) keeps
        // the dialog open after invalid input, which is why both buttons dismiss it explicitly.
        new MaterialDialog.Builder(this)
                .title("航班号")
                .input("请输入航班号", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                    }
                })
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })

                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Invalid input only shows a toast, and the dialog stays open for
                        // correction.
                        if (!isFlight(dialog.getInputEditText().getText().toString())) {
                            ToastUtils.toast(FlightManagerActivity.this, "请输入正确的航班号");
                            return;
                        }
                        // Stored in upper case, so "ca1234" becomes "CA1234" both in the cell and
                        // in the request.
                        name = dialog.getInputEditText().getText().toString().toUpperCase();
                        updateData();
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false)
                .build()
                .show();
    }

    private void initDialog() {
        mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCallBack(this)
                .setTitleStringId("选择时间")
                .setSureStringId("确定")
                .setCancelStringId("取消")
                .build();
    }

    /**
     * Rebuilds all four cells from the current name and time, replacing the old ones.
     */
    private void updateData() {
        mAdapter.clear();
        mAdapter.appendAll(buildData());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        if (getDateToString(millseconds).equals("")) {
            time = "时间";
        } else {
            // Stores the formatted date and refreshes the cell so the chosen date replaces the
            // placeholder.
            time = getDateToString(millseconds);
            updateData();
        }
    }

    /**
     * The millisecond value is formatted in the device's default time zone.
     */
    public String getDateToString(long time) {
        return sf.format(new Date(time));
    }

    @OnClick(R.id.start_bt)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_bt:
                // The hud is shown before validation, so every exit path in getFlightInfo must
                // dismiss it.
                showHud();
                getFlightInfo();
                break;
            default:
                break;
        }
    }

    private void getFlightInfo() {
        if (name.equals("请输入航班号") || time.equals("时间")) {
            dismissHud();
            ToastUtils.toast(this, "请输入航班号和选择时间");

            return;
        }
        // The request is enqueued asynchronously. Retrofit delivers the callbacks on the Android
        // main thread, so they can touch the UI directly.
        Call<Flight> flightCall = flightService.getFlightInfo("YOUR_FLIGHT_API_KEY", name, time);
        flightCall.enqueue(new Callback<Flight>() {
            @Override
            public void onResponse(Call<Flight> call, Response<Flight> response) {
                dismissHud();
                // A response whose HTTP status is not successful only hides the hud.
                if (response.isSuccessful()) {
                    Flight flight = response.body();
                    // resultcode is a status string in the response body, separate from the HTTP
                    // status. Any value other than "200" shows the body's reason.
                    if (flight.resultcode.equals("200")) {
                        // An empty list is stopped here, which guarantees that FlightInfoActivity
                        // can read the list's first element.
                        if (flight.result.list.size() == 0) {
                            ToastUtils.toast(FlightManagerActivity.this, "你查询的航班今天没有上班，请重新选择时间");
                        }else {
                            Navigator.startFlightInfoActivity(FlightManagerActivity.this, flight.result.info, flight.result.list);
                        }
                    } else {
                        ToastUtils.toast(FlightManagerActivity.this, flight.reason);
                    }
                }
            }

            @Override
            public void onFailure(Call<Flight> call, Throwable t) {
                // Network or parsing failures land here, and the user is told to retry.
                dismissHud();
                ToastUtils.toast(FlightManagerActivity.this, "查询失败，请重试");
            }
        });
    }
}
