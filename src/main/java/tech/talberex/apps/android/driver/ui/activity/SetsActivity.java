/*
 * Shows the settings screen: a toolbar with a back arrow, a fixed list of setting cells, and an
 * exit button. Tapping certain list positions opens the change-password, about and feedback
 * screens through Navigator. The exit button logs the account out and starts the login screen on a
 * cleared task. onCreate builds the adapter, attaches it to the RecyclerView, and then fills it
 * from buildData.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.smartydroid.android.starter.kit.account.AccountManager;

import java.util.ArrayList;

import support.ui.adapters.EasyRecyclerAdapter;
import support.ui.adapters.EasyViewHolder;
import support.ui.cells.CellModel;
import support.ui.cells.CellsViewHolderFactory;

import tech.talberex.apps.android.driver.Navigator;
import tech.talberex.apps.android.driver.R;

/**
 * 设置界面
 */
public class SetsActivity extends BaseActivity implements EasyViewHolder.OnItemClickListener{
    @Bind(R.id.sets_recycler)
    RecyclerView mRecyclerView;
    @Bind(R.id.toolBar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_center_tv)
    TextView toolbar_center_tv;
    private EasyRecyclerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sets);

        setUpToolbar();
        // setupAdapter must come before setupRecyclerView, because setAdapter passes mAdapter and
        // it would still be null otherwise.
        setupAdapter();
        setupRecyclerView();
        appendAll(buildData());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the list and adapter references when the activity is destroyed.
        mRecyclerView = null;
        mAdapter = null;
    }

    // 初始化 toolBar
    private void setUpToolbar() {
        toolbar.setTitle("");
        toolbar_center_tv.setText(R.string.label_sets);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
    }

    // 初始化 适配器
    private void setupAdapter() {
        mAdapter = new EasyRecyclerAdapter(this);
        mAdapter.viewHolderFactory(new CellsViewHolderFactory(this));
        mAdapter.setOnClickListener(this);
    }

    // 初始化 RecyclerView
    private void setupRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Forwards items to the adapter, so it needs setupAdapter to have run first or mAdapter is
     * null.
     */
    public void appendAll(ArrayList<CellModel> items) {
        mAdapter.appendAll(items);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow arrives as android.R.id.home and closes the screen. Every other
        // item falls through to the base class.
        boolean handled = false;
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        }
        if (!handled) {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onItemClick(int position, View view) {
        // Positions count the shadow cells built in buildData: 0 shadow, 1 change password, 2
        // shadow, 3 about, 4 feedback, 5 bottom shadow. So taps at 0, 2 and 5 do nothing.
        // Reordering buildData means updating these cases.
        switch (position){
            case 1:
                Navigator.startModifyPasswordActivity(this);
                break;
            case 3:
                Navigator.startAboutOurActivity(this);
                break;
            case 4:
                Navigator.startFeedBackActivity(this);
                break;
            default:
                break;
        }
    }

    // 初始化 设置项
    private ArrayList<CellModel> buildData() {
        // Shadow cells split the rows into visual groups. Change password stands alone, then about
        // and feedback form a second group, separated by a divider.
        ArrayList<CellModel> items = new ArrayList<>();
        items.add(CellModel.shadowCell().build());
        items.add(CellModel.settingCell("修改密码")
                .showArrowRight(true)
                .build());
        items.add(CellModel.shadowCell().build());
        items.add(CellModel.settingCell("关于我们")
                .needDivider(true)
                .showArrowRight(true)
                .build());
        items.add(CellModel.settingCell("意见反馈")
                .showArrowRight(true)
                .build());
        items.add(CellModel.shadowBottomCell().build());
        return items;
    }

    @OnClick({R.id.exit_bt})
    public void onClick(View view) {
        // The exit button is the only id routed here.
        switch (view.getId()) {
            case R.id.exit_bt:
                logOut();
                break;
        }
    }

    // 退出登录 账户
    private void logOut() {
        AccountManager.logout();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, this one
        // included, so back cannot return to the settings screen after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
