/*
 * Shows the driver's personal centre as a list of rows and opens a different screen for each
 * tappable row. The list is rebuilt on every onResume from a fixed set of cells plus the current
 * account, and onItemClick maps row positions to Navigator calls, so the order built in buildData
 * and the insertion at position 1 must stay in step with the switch. The certification row instead
 * queries the driver status service and, depending on the status in the reply, shows a message or
 * opens DriverStatusActivity. The flag field keeps a second tap from starting another request
 * while one is pending.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.smartydroid.android.starter.kit.account.AccountManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.ui.adapters.EasyRecyclerAdapter;
import support.ui.adapters.EasyViewHolder;
import support.ui.app.SupportApp;
import support.ui.cells.CellModel;
import support.ui.cells.CellsViewHolderFactory;

import tech.talberex.apps.android.driver.Navigator;
import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.model.User;
import tech.talberex.apps.android.driver.ui.viewholder.PersonalCenterViewHolder;
import tech.talberex.apps.android.ykxing.common.ui.activity.DriverStatusActivity;
import tech.talberex.apps.android.ykxing.common.ui.api.ApiService;
import tech.talberex.apps.android.ykxing.common.ui.api.service.DriverStatusService;
import tech.talberex.apps.android.ykxing.common.ui.model.DriverStatus;

public class PersonalCenterActivity extends BaseActivity
                                           implements EasyViewHolder.OnItemClickListener {

    private EasyRecyclerAdapter mAdapter;
    /**
     * Created in setUpToolbar during onCreate, and judgeDriver relies on it being set.
     */
    private DriverStatusService mDriverStatusService;

    @Bind(R.id.toolBar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_center_tv)
    TextView toolbar_center_tv;
    @Bind(android.R.id.list)
    RecyclerView mRecyclerView;

    /**
     * True when no status request is in flight; it is cleared before judgeDriver runs and set
     * again in both callbacks.
     */
    boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        setUpToolbar();
        // The adapter must exist before setupRecyclerView attaches it to the list.
        setupAdapter();
        setupRecyclerView();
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

        // Clearing first keeps rows from piling up, since onResume runs each time the activity
        // returns to the foreground; the current account is also read afresh each time.
        mAdapter.clear();

        appendAll(buildData());
        // Inserting the account at index 1 shifts the built rows by one: 0 shadow, 1 account, 2
        // shadow, 3 wallet, 4 trips, 5 flight, 6 shadow, 7 share, 8 certification, 9 settings, 10
        // bottom shadow, which matches the cases in onItemClick.
        mAdapter.add(AccountManager.getCurrentAccount(),1);
    }

    private void setUpToolbar() {
        // The title is blanked because the centred TextView carries the label instead.
        toolbar.setTitle("");
        toolbar_center_tv.setText(R.string.label_personalCenter);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        mDriverStatusService = ApiService.createDriverStatusService();
    }

    private void setupAdapter() {
        mAdapter = new EasyRecyclerAdapter(this);
        mAdapter.viewHolderFactory(new CellsViewHolderFactory(this));
        mAdapter.bind(User.class, PersonalCenterViewHolder.class);
        mAdapter.setOnClickListener(this);
    }

    private void setupRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    public void appendAll(ArrayList<CellModel> items) {
        mAdapter.appendAll(items);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled;
        int itemId = item.getItemId();
        // home is the id reported by the navigation icon set in setUpToolbar, so that icon closes
        // this screen.
        if (itemId == android.R.id.home) {
            finish();
            isHandled = true;
        }else {
            isHandled = super.onOptionsItemSelected(item);
        }
        return isHandled;
    }

    @Override
    public void onItemClick(int position, View view) {
        // Positions follow the layout traced in onResume, and shadow rows and other unlisted
        // positions fall to default and do nothing.
        switch (position) {
            case 1:
                Navigator.startPersonalDataActivity(this);
                break;
            case 3:
                Navigator.startMyWalletActivity(this);
                break;
            case 4:
                Navigator.startMyTripsActivity(this);
                break;
            case 5:
                Navigator.startFlightManagerActivity(this);
                break;
            case 7:
                Navigator.startShareActivity(this);
                break;
            case 8:
                // Ignores the tap while an earlier status request has not yet answered.
                if (flag){
                    flag = false;
                    judgeDriver();
                }
                break;
            case 9:
                Navigator.startSetsActivity(this);
                break;
            default:
                break;
        }
    }

    private ArrayList<CellModel> buildData() {
        ArrayList<CellModel> items = new ArrayList<>();

        // Builds ten cells in all, and the shadow cells are spacers that separate groups and are
        // not handled in onItemClick.
        items.add(CellModel.shadowCell().build());
        items.add(CellModel.shadowCell().build());
        items.add(CellModel.textCell("我的钱包")
                .drawable(SupportApp.drawable(R.mipmap.ic_purse))
                .needDivider(true)
                .showArrowRight(true)
                .build());
        items.add(CellModel.textCell("我的行程")
                .drawable(SupportApp.drawable(R.mipmap.ic_trips))
                .needDivider(true)
                .showArrowRight(true)
                .build());
        items.add(CellModel.textCell("航班管家")
                .drawable(SupportApp.drawable(R.mipmap.ic_fly))
                .showArrowRight(true)
                .build());
        items.add(CellModel.shadowCell().build());
        items.add(CellModel.textCell("分享邀请")
                .drawable(SupportApp.drawable(R.mipmap.ic_share))
                .needDivider(true)
                .showArrowRight(true)
                .build());
        items.add(CellModel.textCell("认证信息")
                .drawable(SupportApp.drawable(R.mipmap.ic_certification))
                .needDivider(true)
                .showArrowRight(true)
                .build());
        items.add(CellModel.textCell("设置")
                .drawable(SupportApp.drawable(R.mipmap.ic_setup))
                .showArrowRight(true)
                .build());
        items.add(CellModel.shadowBottomCell().build());

        return items;
    }

    private void judgeDriver(){
        User mUser = (User) AccountManager.getCurrentAccount();
        // Asks for the status by the account's mobile number; enqueue runs the call asynchronously
        // and the callbacks come back later.
        Call<DriverStatus> driverStatusCall = mDriverStatusService.getDriverStatus(mUser.mobile);
        driverStatusCall.enqueue(new Callback<DriverStatus>() {
            @Override
            public void onResponse(Call<DriverStatus> call, Response<DriverStatus> response) {
                // Re-enabling first means any reply, including an unsuccessful HTTP status that
                // shows nothing, lets the row be tapped again.
                flag=true;
                if (response.isSuccessful()){
                    // A status of 0 gets a long toast, and any other status hands the reply's data
                    // to DriverStatusActivity.
                    if (response.body().getStatus()== 0){
                        Toast.makeText(PersonalCenterActivity.this,
                                "你还未提交司机认证申请,请前往登录页面申请",Toast.LENGTH_LONG).show();
                    }else {
                        DriverStatusActivity.startDriverStatus(PersonalCenterActivity.this,
                                response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<DriverStatus> call, Throwable t) {
                // Network failure re-enables the row and says the status could not be had.
                flag = true;
                Toast.makeText(PersonalCenterActivity.this, "获取认证状态失败", Toast.LENGTH_LONG).show();
            }
        });
    }
    
}
