/*
 * Lets the driver register a bank card. The bank row opens a list dialog whose choice is stored in
 * bank and shown in cardName. The submit button checks that holder name, bank and card number are
 * all filled before sending them through AuthService. While that request runs a progress overlay
 * is shown; on success the server's message is toasted and the screen closes, while errors go to
 * the callback's default handling.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.smartydroid.android.starter.kit.model.ErrorModel;
import com.smartydroid.android.starter.kit.network.callback.MessageCallback;
import com.smartydroid.android.starter.kit.utilities.NetworkUtils;

import retrofit2.Call;

import support.ui.utilities.ToastUtils;

import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.api.ApiService;
import tech.talberex.apps.android.driver.api.service.AuthService;
import tech.talberex.apps.android.driver.model.Status;

/**
 * 添加银行卡Activity
 */
public class AddBankCardActivity extends BaseActivity {

    @Bind(R.id.toolBar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_center_tv)
    TextView toolbar_center_tv;

    @Bind(R.id.user_name)
    EditText userName;
    @Bind(R.id.card_num)
    EditText cardNum;
    @Bind(R.id.card_name)
    TextView cardName;

    /** 代表的就是银行名称 */
    private String bank;

    /**
     * Built once in onCreate and reused for every submit.
     */
    private AuthService authService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        setUpToolbar();
        authService = ApiService.createAuthService();
    }

    private void setUpToolbar() {
        toolbar.setTitle("");
        toolbar_center_tv.setText(R.string.label_add_bank);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The navigation icon set in setUpToolbar arrives as android.R.id.home, so tapping it
        // closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.bank_ll, R.id.submit_bt})
    public void onClick(View view) {
        // Both buttons share this handler; the view id picks the action, and any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.bank_ll:
                // 执行选择银行的操作
                showBankDialog();
                break;
            case R.id.submit_bt:
                // 执行提交操作
                bindBankCard();
                break;
        }
    }

    private void bindBankCard() {
        //绑定银行卡
        String username = userName.getText().toString();
        String cardNumber = cardNum.getText().toString();
        // bank stays null until a dialog item has been picked, which is why it is checked for null
        // before equals; the EditText strings can only be empty. Text made only of spaces passes
        // this check.
        if (username.equals("") || bank == null || bank.equals("") || cardNumber.equals("")) {
            ToastUtils.toast(this, "请填写完资料再提交");
        } else {
            // The callback ties the request to the overlay: startRequest shows it and endRequest
            // hides it, while respondSuccess only reports and closes.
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
                    ToastUtils.toast(AddBankCardActivity.this, data.message);
                    finish();
                }

                @Override
                public void endRequest() {
                    dismissHud();
                }
            });
            // Sends the values exactly as read above: the name, the chosen bank's display text and
            // the card number.
            Call<Status> startCall = authService.addBankCard(username, bank, cardNumber);
            networkUtils.enqueue(startCall);
        }
    }

    private void showBankDialog() {
        // Entries come from the bank string array; the text of the tapped entry, not its index,
        // becomes bank, so a later pick replaces an earlier one.
        new MaterialDialog.Builder(this).items(R.array.bank).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                /** 获取银行信息 */
                bank = text.toString();
                cardName.setText(bank);
            }
        }).show();
    }
}
