/*
 * Shows the driver's wallet: a balance header fetched from the wallet service, and a paged list of
 * Wallet entries. The StarterPagedFragment base loads the list through paginate and shows each
 * entry with MyWalletViewHolder. onCreate builds the service and keeps the host activity, and
 * onViewCreated sets up the toolbar on that activity. Every onResume fetches the balance and the
 * list again. The fetched user is also stored as the current account. The back arrow finishes the
 * activity, and the withdrawal button opens the withdrawal screen.
 */
package tech.talberex.apps.android.driver.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.smartydroid.android.starter.kit.account.AccountManager;
import com.smartydroid.android.starter.kit.app.StarterPagedFragment;
import com.smartydroid.android.starter.kit.model.ErrorModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.ui.adapters.EasyRecyclerAdapter;

import tech.talberex.apps.android.driver.Navigator;
import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.api.ApiService;
import tech.talberex.apps.android.driver.api.service.WalletService;
import tech.talberex.apps.android.driver.model.User;
import tech.talberex.apps.android.driver.model.Wallet;
import tech.talberex.apps.android.driver.ui.viewholder.MyWalletViewHolder;

public class MyWalletFragment extends StarterPagedFragment<Wallet> {


    /**
     * Set in onCreate. getInfo and paginate both use it, so neither may run before onCreate.
     */
    private WalletService walletService;

    @Bind(R.id.my_balance) TextView money;

    /**
     * Saved in onCreate and cleared in onDestroy. setUpToolbar casts it to AppCompatActivity, so
     * the host activity must be one.
     */
    private Activity mActivity;
    @Bind(R.id.toolBar) Toolbar toolbar;
    @Bind(R.id.toolbar_center_tv) TextView toolbar_center_tv;

    public static MyWalletFragment create() {
        return new MyWalletFragment();
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_mywallet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        walletService = ApiService.createWalletService();
        mActivity = getActivity();

        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpToolbar();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs each time the screen comes back, including after the withdrawal screen closes, so
        // the balance and the list pick up any change made there.
        getInfo();
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mActivity = null;

    }


    @Override
    public Object getKeyForData(Wallet item) {
        // Each entry's id serves as its key in the paged list.
        return item.id;
    }

    @Override
    public void bindViewHolders(EasyRecyclerAdapter adapter) {
        adapter.bind(Wallet.class, MyWalletViewHolder.class);

    }

    /**
     * Blanks the toolbar's own title so only the centered TextView shows the label, then makes the
     * toolbar the activity's action bar. Its back icon then reports clicks as the home item, which
     * onOptionsItemSelected handles.
     */
    private void setUpToolbar() {
        //toolbar center text
        AppCompatActivity mAppCompatActivity = (AppCompatActivity) mActivity;
        toolbar.setTitle("");
        toolbar_center_tv.setText(R.string.label_myWallet);
        mAppCompatActivity.setSupportActionBar(toolbar);


        //toolbar left arrow
        toolbar.setNavigationIcon(R.mipmap.ic_back);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // The back icon arrives as android.R.id.home. It closes the whole host activity, not just
        // this fragment.
        if (id == android.R.id.home) {
            mActivity.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * After the base class handles a not-found error, the empty-state view is built, but only if
     * no entries are loaded.
     */
    @Override
    public void errorNotFound(ErrorModel errorModel) {
        super.errorNotFound(errorModel);

        buildEmpty();
    }


    @OnClick({R.id.withdrawal_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.withdrawal_bt:
                Navigator.startWithdrawalActivity(mActivity);

                break;

        }

    }



    /**
     * Acts only when a paginator exists and holds no entries. A not-found error on a later page
     * therefore keeps the rows already shown.
     */
    private void buildEmpty() {
        if (getPagePaginator() != null && getPagePaginator().isEmpty()) {
            getContentPresenter().buildEmptyImageView(R.mipmap.ic_retail);
            getContentPresenter().buildEmptyTitle("暂无明细");
        }
    }

    /**
     * Fetches the user asynchronously. On a successful reply it shows the balance, stores the user
     * as the current account and notifies listeners of the change. A failed or unsuccessful reply
     * changes nothing. An exception during handling, such as from a null body, is logged and
     * dropped.
     */
    private void getInfo() {
        Call<User> call = walletService.info();
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if(response.isSuccessful()) {
                    try{
                        User user = response.body();
                        // The balance is in hundredths, so 1250 shows as "12.5" and 1200 as
                        // "12.0".
                        // The view is gone when the reply comes after the screen closed.
                        if (money != null) {
                            money.setText(user.balance / 100.0 + "");
                        }
                        AccountManager.setCurrentAccount(user);
                        AccountManager.notifyDataChanged();
                    }catch (Exception e){
                        Log.e("money", "网速慢造成的BUG");
                    }

                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {

            }
        });
    }


    @Override
    public Call<ArrayList<Wallet>> paginate(int page, int perPage) {
        // Returns the call without running it. The paged base decides when to run it and supplies
        // the page number and page size.
        return walletService.myWallet(page, perPage);
    }


}
