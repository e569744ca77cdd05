/*
 * Shows one Wallet entry: its creation time, a label chosen by entry type, and the amount in
 * hundredths with a unit suffix. bindTo has no null check, unlike the other holders here, so the
 * value passed in must not be null.
 */
package tech.talberex.apps.android.driver.ui.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import support.ui.adapters.EasyViewHolder;

import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.model.Wallet;
import tech.talberex.apps.android.driver.utils.tool.DateUtils;

public class MyWalletViewHolder extends EasyViewHolder<Wallet> {

    @Bind(R.id.wallet_time) TextView time;
    @Bind(R.id.wallet_status) TextView status;
    @Bind(R.id.wallet_money) TextView money;

    private Context mContext;

    public MyWalletViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.list_item_wallet);
        mContext = context;
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindTo(int position, Wallet value) {

        time.setText(DateUtils.getDate(value.createdAt + "", "MM-dd  HH:mm"));

        // Each of the type codes 5 to 9 sets one label. The checks are separate ifs, but each
        // tests a different value, so at most one of them matches.
        if(value.type == 5){
            status.setText("提现");
        }if(value.type == 6){
            status.setText("接机收入");
        }if(value.type == 7){
            status.setText("送机收入");
        }if(value.type == 8){
            status.setText("接站收入");
        }if(value.type == 9){
            status.setText("送站收入");
        }

        // The amount is in hundredths, so 1250 shows as "12.5元".
        money.setText(value.amount / 100.0 + "元");

    }
}
