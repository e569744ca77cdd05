/*
 * Lets the driver withdraw money to one of their bank cards. The card list is fetched from
 * walletService.cards() in both onCreate and onResume, so it loads twice on first show and again
 * after returning from the add-card screen. The first card is preselected, and the bank dialog can
 * switch to another. Submitting converts the whole-yuan amount to cents and sends it with the
 * selected card id. cards and cardName are filled together in the same order, so a dialog index
 * also indexes the card list.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.smartydroid.android.starter.kit.account.AccountManager;
import com.smartydroid.android.starter.kit.model.ErrorModel;
import com.smartydroid.android.starter.kit.network.callback.MessageCallback;
import com.smartydroid.android.starter.kit.utilities.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import support.ui.utilities.ToastUtils;

import tech.talberex.apps.android.driver.Navigator;
import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.api.ApiService;
import tech.talberex.apps.android.driver.api.service.WalletService;
import tech.talberex.apps.android.driver.model.Cards;
import tech.talberex.apps.android.driver.model.Status;
import tech.talberex.apps.android.driver.model.User;

/**
 * 提现
 */
public class WithdrawalActivity extends BaseActivity {
    /**
     * Dialog labels, kept parallel to cards: entry i describes cards.get(i).
     */
    List<String> cardName = new ArrayList<>();
    List<Cards> cards = new ArrayList<>();
    @Bind(R.id.toolBar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_center_tv)
    TextView toolbar_center_tv;
    @Bind(R.id.my_bank_tv)
    TextView bank;
    @Bind(R.id.money)
    EditText money;
    private User mUser = (User) AccountManager.getCurrentAccount();
    private WalletService walletService;
    private NetworkUtils<Status> networkUtils;
    private NetworkUtils<ArrayList<Cards>> cardsNetworkUtils;
    /**
     * Id of the selected card. It stays 0 until a non-empty card list has loaded.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);

        setUpToolbar();
        walletService = ApiService.createWalletService();
        getMyBankCards();
    }

    // 初始化 toolBar
    private void setUpToolbar() {
        toolbar.setTitle("");
        toolbar_center_tv.setText(R.string.label_withdrawal);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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

    @OnClick({R.id.submit_bt, R.id.select_bank_ll, R.id.add_bank_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_bt:
                withDrawal();
                break;
            case R.id.select_bank_ll:
                showBanksDialog();
                break;
            case R.id.add_bank_rl:
                Navigator.startAddBankActivity(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cards on every resume, so a card added in AddBankActivity appears when the
        // user comes back.
        getMyBankCards();
    }

    // 调用接口获取 银行卡列表
    private void getMyBankCards() {
        cardsNetworkUtils = NetworkUtils.create(new MessageCallback<ArrayList<Cards>>(this) {
            @Override
            public void startRequest() {
            }

            @Override
            public void error(ErrorModel errorModel) {
                super.error(errorModel);
            }

            @Override
            public void respondSuccess(ArrayList<Cards> data) {
                // An empty list leaves the previous cards, label and selected id unchanged. A
                // non-empty list resets the selection to its first card.
                if (data.size() != 0) {
                    cards.clear();
                    cards.addAll(data);
                    cardName.clear();
                    bank.setText(data.get(0).name);
                    id = data.get(0).id;
                    for (int i = 0; i < cards.size(); i++) {
                        // For example, name "ABC" and card number "12345678" give the label "ABC
                        // ****5678".
                        cardName.add(cards.get(i).name + "    " + "****" + cardId(cards.get(i).cardId));
                    }
                }
            }

            @Override
            public void endRequest() {
            }
        });
        Call<ArrayList<Cards>> startCall = walletService.cards();
        cardsNetworkUtils.enqueue(startCall);
    }

    // 调用接口提现
    private void withDrawal() {
        String amount = money.getText().toString();
        // Only an empty field is caught here; other bad input is handled after parsing below.
        if (amount.equals("")) {
            dismissHud();
            ToastUtils.toast(this, "请填写金额");
        } else {
            networkUtils = NetworkUtils.create(new MessageCallback<Status>(this) {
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
                    money.setText("");
                    ToastUtils.toast(WithdrawalActivity.this, "提现请求提交成功,等待后台处理");
                }

                @Override
                public void endRequest() {
                    dismissHud();
                }
            });
            int yuan;
            try {
                // Input that is not a whole number, such as "12.5" or "abc", becomes
                // Integer.MAX_VALUE and is then refused.
                yuan = Integer.valueOf(amount);
            } catch (NumberFormatException e) {
                yuan = Integer.MAX_VALUE; // no whole number of yuan: refused below
            }
            // The amount is sent in cents, which must fit in an int.
            if (yuan > Integer.MAX_VALUE / 100) {
                // The limit is Integer.MAX_VALUE / 100 = 21474836 yuan. 21474836 yuan becomes
                // 2147483600 cents, which fits in an int, while 21474837 is refused.
                ToastUtils.toast(this, "请填写正确的金额");
                return;
            }
            int cents = yuan * 100;
            // The amount goes out in cents together with the id of the selected card.
            Call<Status> startCall = walletService.withdraw(cents, id);
            networkUtils.enqueue(startCall);
        }
    }

    // 选择银行卡对话框
    private void showBanksDialog() {
        // With no cards loaded, the user is told to add a card instead of seeing an empty dialog.
        if (cardName != null && !cardName.isEmpty()) {
            new MaterialDialog.Builder(this).items(cardName).itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                    // which indexes cards directly; this works because cardName was built in the
                    // same order.
                    bank.setText(cards.get(which).name);
                    id = cards.get(which).id;
                }
            }).show();
        } else {
            Toast.makeText(WithdrawalActivity.this, "请添加提现的银行卡！", Toast.LENGTH_LONG).show();
        }
    }

    // 截取银行卡卡号后四位
    private String cardId(String cardNumber) {
        // Returns the last four characters. The number must be at least four characters long, or
        // substring throws.
        return cardNumber.substring(cardNumber.length() - 4);
    }

    @Override
    protected void onDestroy() {
        // Releases both request helpers, the withdrawal one only if a submit ever created it.
        super.onDestroy();
        if (networkUtils != null) {
            networkUtils.onDestroy();
        }
        if (cardsNetworkUtils != null) {
            cardsNetworkUtils.onDestroy();
        }
    }
}
