/*
 * Shows one Trip in the driver's trip list. The row has a time line followed by a bracketed
 * trip-type label, a status text with its own color, and the start and destination addresses.
 * bindTo turns type codes 0 to 3 into labels and status codes into a text and a color taken from
 * the context's resources. A null trip leaves the row unchanged.
 */
package tech.talberex.apps.android.driver.ui.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import support.ui.adapters.EasyViewHolder;

import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.model.Trip;
import tech.talberex.apps.android.driver.utils.tool.DateUtils;

public class MyTripsViewHolder extends EasyViewHolder<Trip> {

    @Bind(R.id.trip_time) TextView time;
    @Bind(R.id.trip_status) TextView status;
    @Bind(R.id.trip_start) TextView start;
    @Bind(R.id.trip_end) TextView end;

    private Context mContext;

    public MyTripsViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.list_item_trips);
        mContext = context;
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindTo(int position, Trip value) {

        if(value != null){

            String type = null;

            // Each of the type codes 0 to 3 picks a bracketed label. The label is joined after the
            // formatted date with two spaces between them.
            if(value.type == 0) {
                type = "(接机)";
            }else if (value.type == 1) {
                type = "(送机)";
            }else if (value.type == 2) {
                type = "(接站)";
            }else if (value.type == 3) {
                type = "(送站)";
            }

            if(value.time != null){
                time.setText( DateUtils.getDateAndWeek(value.time + "", "MM-dd  HH:mm") + "  " + type);
            }

            // The checks run in this order: a status up to 3 shows as in progress, 5 or 6 as done,
            // 7 as cancelled and 4 as unpaid. In progress and unpaid use colorPushText, and the
            // others use colorText.
            if(value.status <= 3){
                status.setText("正在进行中");
                status.setTextColor(mContext.getResources().getColor(R.color.colorPushText));
            }else if (5 == value.status || 6 == value.status) {
                status.setText("已完成");
                status.setTextColor(mContext.getResources().getColor(R.color.colorText));
            }else if (7 == value.status) {
                status.setText("已取消");
                status.setTextColor(mContext.getResources().getColor(R.color.colorText));
            }else if (4 == value.status) {
                status.setText("未支付");
                status.setTextColor(mContext.getResources().getColor(R.color.colorPushText));
            }


            start.setText(value.startAddr);
            end.setText(value.destAddr);
        }
    }
}
