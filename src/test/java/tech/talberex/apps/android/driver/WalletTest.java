/*
 * Drives the wallet, withdrawal and add-card screens under Robolectric and checks them against the
 * balance, records and cards held in `server.state`. Amounts in that state are in cents while the
 * screens show yuan: balance 12345 reads 123.45, and a record amount of 10000 reads 100.0. Screens
 * that must reload are built with an `ActivityController`, and after `pause().resume()` the tests
 * wait for the reloaded values. The helpers read `TextView`s through the window's decor view and
 * lay the record list out before reading its rows. They also read the items of the latest
 * `MaterialDialog` and pick one of them.
 */
package tech.talberex.apps.android.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.smartydroid.android.starter.kit.account.AccountManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.State;
import tech.talberex.apps.android.driver.model.User;
import tech.talberex.apps.android.driver.ui.activity.AddBankCardActivity;
import tech.talberex.apps.android.driver.ui.activity.MyWalletActivity;
import tech.talberex.apps.android.driver.ui.activity.WithdrawalActivity;
import tech.talberex.apps.android.driver.ui.fragment.MyWalletFragment;
import tech.talberex.apps.android.driver.utils.tool.DateUtils;

/** Jobs 16-18: my wallet, withdrawal, adding a bank card. */
public class WalletTest extends DriverSession {

    /**
     * The home button opens the personal centre, and that screen's row at index 3 opens the
     * wallet.
     */
    @Test
    public void theWalletShowsTheBalanceAndLabelledRecordsAndOpensWithdrawal() {
        Activity home = signIn(MOBILE);
        shadowOf(home).clickMenuItem(android.R.id.home);
        Activity centre = next(home);
        RecyclerView rows = centre.findViewById(android.R.id.list);
        // `measure(0, 0)` passes unspecified specs; the following layout makes the `RecyclerView`
        // create its rows so that `getChildAt(3)` exists.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(3).performClick();
        driver().balance = 12345; // the wallet asks the server, not the account cached at sign-in
        MyWalletActivity wallet = next(centre);

        // A balance of 12345 cents shows as 123.45.
        waitFor(() -> "123.45".equals(text(wallet, R.id.my_balance)));
        // Loading the wallet also writes the new balance into the account held by
        // `AccountManager`.
        assertEquals(12345, ((User) AccountManager.getCurrentAccount()).balance);
        assertEquals(List.of("送站收入 42.0元", "接站收入 66.0元", "提现 200.0元", "送机收入 125.0元",
                "接机收入 88.0元"), records(wallet));
        assertEquals(DateUtils.getDate("1797060000", "MM-dd  HH:mm"), text(row(wallet, 0), R.id.wallet_time));

        click(wallet, R.id.withdrawal_bt);
        assertTrue(next(wallet) instanceof WithdrawalActivity);
    }

    @Test
    public void aWalletWithoutRecordsShowsItsEmptyView() {
        signIn(UNCERTIFIED_MOBILE);
        MyWalletActivity wallet = open(MyWalletActivity.class, null);
        waitFor(() -> texts(wallet).contains("暂无明细"));
        assertEquals("0.0", text(wallet, R.id.my_balance));
    }

    /**
     * The wallet is built with an `ActivityController` so it can be paused and resumed after the
     * withdrawal and made to reload.
     */
    @Test
    public void withdrawingWithTheChosenCardLowersTheBalanceAndAddsARecord() {
        signIn(MOBILE);
        ActivityController<MyWalletActivity> walletScreen = Robolectric.buildActivity(MyWalletActivity.class).setup();
        MyWalletActivity wallet = walletScreen.get();
        waitFor(() -> "500.0".equals(text(wallet, R.id.my_balance)));
        click(wallet, R.id.withdrawal_bt);
        WithdrawalActivity withdrawal = next(wallet);
        // The withdrawal screen opens with the first card already chosen.
        assertEquals("中国工商银行", text(withdrawal, R.id.my_bank_tv));

        click(withdrawal, R.id.select_bank_ll);
        // The dialog lists each card as the bank name, four spaces and the masked last four
        // digits; index 1 picks 招商银行.
        assertEquals(List.of("中国工商银行    ****6789", "招商银行    ****5678"), choose(1));
        assertEquals("招商银行", text(withdrawal, R.id.my_bank_tv));

        // With an empty amount, submitting gives 请填写金额 before any format check.
        click(withdrawal, R.id.submit_bt);
        assertEquals("请填写金额", ShadowToast.getTextOfLatestToast());
        for (String amount : new String[] {"12.5", "30000000"}) { // no whole number of cents in an int
            type(withdrawal, R.id.money, amount);
            click(withdrawal, R.id.submit_bt);
            assertEquals("请填写正确的金额", ShadowToast.getTextOfLatestToast());
        }
        // 501 passes the format check but exceeds the 500.0 balance; the refusal arrives
        // asynchronously and the balance stays at 50000 cents.
        type(withdrawal, R.id.money, "501");
        click(withdrawal, R.id.submit_bt);
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50000, driver().balance);

        type(withdrawal, R.id.money, "100");
        click(withdrawal, R.id.submit_bt);
        waitFor(() -> "提现请求提交成功,等待后台处理".equals(ShadowToast.getTextOfLatestToast()));
        // Withdrawing 100 yuan takes 10000 cents off, so 50000 - 10000 = 40000, and the newest
        // record holds type 5 and amount 10000.
        assertEquals(40000, driver().balance);
        State.WalletRecord record = server.state.records.get(server.state.records.size() - 1);
        assertEquals(5, record.type);
        assertEquals(10000, record.amount);
        // A successful submit empties the amount field.
        assertEquals("", text(withdrawal, R.id.money));

        walletScreen.pause().resume();
        // The wait expects 400.0 and six records, one more than the five this driver had before.
        waitFor(() -> "400.0".equals(text(wallet, R.id.my_balance)) && records(wallet).size() == 6);
        assertTrue(records(wallet).contains("提现 100.0元"));
    }

    /**
     * A driver without cards gets a toast and no bank list, then adds a card. After the withdrawal
     * screen resumes, that card is chosen and is the only one listed.
     */
    @Test
    public void aDriverWithoutCardsAddsOneAndThenWithdrawsToIt() {
        signIn(UNCERTIFIED_MOBILE);
        ActivityController<WithdrawalActivity> withdrawalScreen = Robolectric.buildActivity(WithdrawalActivity.class).setup();
        WithdrawalActivity withdrawal = withdrawalScreen.get();
        settle();
        Dialog before = ShadowDialog.getLatestDialog();
        click(withdrawal, R.id.select_bank_ll);
        assertEquals("请添加提现的银行卡！", ShadowToast.getTextOfLatestToast());
        // The same latest dialog before and after the click shows that no bank list was opened.
        assertEquals(before, ShadowDialog.getLatestDialog());

        click(withdrawal, R.id.add_bank_rl);
        AddBankCardActivity add = next(withdrawal);
        type(add, R.id.user_name, "李四");
        type(add, R.id.card_num, "6217000011112222");
        click(add, R.id.submit_bt);
        // Submitting before a bank is chosen is refused with 请填写完资料再提交.
        assertEquals("请填写完资料再提交", ShadowToast.getTextOfLatestToast());

        click(add, R.id.bank_ll);
        // The bank list has six entries, and index 1 is 中国建设银行.
        List<String> banks = choose(1);
        assertEquals(6, banks.size());
        assertEquals("中国建设银行", text(add, R.id.card_name));
        click(add, R.id.submit_bt);
        waitFor(add::isFinishing);
        State.Card card = server.state.cards.get(server.state.cards.size() - 1);
        assertEquals("李四 中国建设银行 6217000011112222", card.holder + " " + card.name + " " + card.cardId);

        withdrawalScreen.pause().resume();
        waitFor(() -> "中国建设银行".equals(text(withdrawal, R.id.my_bank_tv)));
        click(withdrawal, R.id.select_bank_ll);
        assertEquals(List.of("中国建设银行    ****2222"), choose(0));
        // Picking the only card closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The MOBILE driver's record in the server state; its `balance` is in cents.
     */
    private State.Driver driver() {
        return server.state.driver(MOBILE);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The items of the dialog that is showing, after choosing the one at the given index. */
    private static List<String> choose(int index) {
        // The latest dialog is cast to `MaterialDialog`, so this works only while a list dialog of
        // that kind is the newest one.
        ListView list = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        // The items are read before the click, which may dismiss the dialog. The row view comes
        // from `getView` so that `performItemClick` gets a real view for that index.
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        settle();
        return items;
    }

    /** The wallet's record list, laid out. */
    private static RecyclerView list(MyWalletActivity wallet) {
        // The wallet's first support fragment is its record list.
        MyWalletFragment fragment = (MyWalletFragment) wallet.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = fragment.getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View row(MyWalletActivity wallet, int index) {
        return list(wallet).getChildAt(index);
    }

    /** The wallet rows as "label amount". */
    private static List<String> records(MyWalletActivity wallet) {
        RecyclerView list = list(wallet);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row becomes status text, a space and amount text, for example "提现 200.0元".
            rows.add(text(list.getChildAt(i), R.id.wallet_status) + " " + text(list.getChildAt(i), R.id.wallet_money));
        }
        return rows;
    }
}
