/*
 * Shows one Trip as a row of a list. The row has the trip's users handed to a PhotoView, the time,
 * the fees, the addresses, the flight numbers, a notes row, a carpool image and a full-seat label.
 * A holder is reused for many rows, so each bind resets the flight-number buffer and the passenger
 * count, and sets every visibility it touches on every path. A null trip leaves the row as it was.
 */
package tech.talberex.apps.android.driver.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import support.ui.adapters.EasyViewHolder;

import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.model.Trip;
import tech.talberex.apps.android.driver.ui.widget.PhotoView;
import tech.talberex.apps.android.driver.utils.tool.DateUtils;

public class HomeFragmentViewHolder extends EasyViewHolder<Trip> {

    @Bind(R.id.head_recycler) PhotoView mRecyclerView;

    @Bind(R.id.trip_time) TextView time;
    @Bind(R.id.trip_feed) TextView feed;
    @Bind(R.id.trip_money) TextView money;
    @Bind(R.id.trip_start) TextView start;
    @Bind(R.id.trip_end) TextView end;
    @Bind(R.id.trip_num) TextView num;
    @Bind(R.id.trip_req) TextView req;
    @Bind(R.id.trip_msg) TextView msg;
    @Bind(R.id.trip_req_ll) LinearLayout ll;
    @Bind(R.id.bottom_line) View line;
    @Bind(R.id.spell_img) ImageView img;
    @Bind(R.id.trip_people) TextView people;

    private Context mContext;
    /**
     * Holds the flight number of each user on the trip, each followed by a space. The same buffer
     * is reused across binds.
     */
    private StringBuffer flightNumbers = new StringBuffer();
    /**
     * Sum of the people field over the trip's users. A sum of 4 or more marks the trip full.
     */
    int peopleCount = 0;

    public HomeFragmentViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.list_item_home);
        mContext = context;
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindTo(int position, Trip value) {

        if(value != null){
            // Both values still hold the previous row's data when a holder is reused. Without this
            // reset the row would show the earlier trip's flight numbers and an inflated passenger
            // count.
            peopleCount = 0;
            flightNumbers.delete(0, flightNumbers.length());

            mRecyclerView.setData(value.users);

            time.setText(DateUtils.getDateAndWeek(value.time + "", "MM-dd  HH:mm"));
            // Fees are in hundredths: a thanksFee of 500 shows "5.0元".
            feed.setText( value.thanksFee / 100.0 + "元");
            // The trip fee uses the same hundredths but has no unit suffix: 3500 shows "35.0".
            money.setText(value.tripFee / 100.0 + "");
            start.setText(value.startAddr);
            end.setText(value.destAddr);

            //拼车的总人数
            for (int i = 0; i < value.users.size(); i++){
                // Example: users "A1" with 2 people and "B2" with 2 people give the text "A1 B2 "
                // and a count of 4. The users list must not be null here or in setData above.
                flightNumbers.append(value.users.get(i).flightNo + " ");
                peopleCount = peopleCount + value.users.get(i).people;
            }


            // Flight numbers show only for type 0, and any other type shows a fixed text. The loop
            // still runs for every type, because the passenger count needs it.
            if(value.type == 0){
                num.setText(flightNumbers + "");
            }else {
                num.setText("无");
            }

            // The notes row hides when both requirement and msg are null. Otherwise it shows
            // whichever texts are present. A recycled row may have hidden any of them before.
            req.setVisibility(View.VISIBLE);
            msg.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            if(value.requirement == null && value.msg == null){
                ll.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }else if (value.requirement == null && value.msg != null) {
                ll.setVisibility(View.VISIBLE);
                req.setVisibility(View.GONE);
                msg.setText(value.msg);
            }else if (value.requirement != null && value.msg == null) {
                ll.setVisibility(View.VISIBLE);
                msg.setVisibility(View.GONE);
                req.setText(value.requirement);
            }else if (value.requirement != null && value.msg != null) {
                ll.setVisibility(View.VISIBLE);
                msg.setText(value.msg);
                req.setText(value.requirement);
            }


            // The carpool image is set on both branches, so a reused row never keeps an image from
            // an earlier trip.
            if(value.carpooled){
                img.setVisibility(View.VISIBLE);
            }else{
                img.setVisibility(View.GONE);
            }


            //是否拼车满座
            if(peopleCount >= 4){
                people.setText("(满座)");
            }else {
                people.setText(" ");
            }
        }
    }
}
