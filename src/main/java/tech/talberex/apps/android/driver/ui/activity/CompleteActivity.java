/*
 * Shows a finished trip using the Trip from the launching intent. That trip sets the payment label
 * and amount, the rating label and how many of the five stars are full, half or empty. onCreate
 * inflates the layout, sets up the toolbar and then runs init, which reads the trip once and
 * writes every bound view from it. The trip's status number drives both labels, and its score
 * drives the stars. The back arrow closes the screen.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.model.Trip;
import tech.talberex.apps.android.driver.ui.widget.CallPhotoView;

/**
 *@描述 完成订单Activity
 */
public class CompleteActivity extends BaseActivity {

    @Bind(R.id.toolBar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_center_tv)
    TextView toolbar_center_tv;
    @Bind(R.id.photo)
    CallPhotoView photo;
    @Bind(R.id.complete_money)
    TextView money;
    @Bind(R.id.star1)
    ImageView star1;
    @Bind(R.id.star2)
    ImageView star2;
    @Bind(R.id.star3)
    ImageView star3;
    @Bind(R.id.star4)
    ImageView star4;
    @Bind(R.id.star5)
    ImageView star5;
    @Bind(R.id.successful_payment)
    TextView payStatus;
    @Bind(R.id.have_evaluation)
    TextView evaluation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete);

        setUpToolbar();

        init();
    }

    private void setUpToolbar() {
        // An empty title leaves the centered TextView as the only heading in the bar.
        toolbar.setTitle("");
        toolbar_center_tv.setText(R.string.label_complete);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
    }

    private void init() {
        // The intent must carry a Trip under "trip"; without it, init throws on the first field
        // access.
        Trip trip = getIntent().getParcelableExtra("trip");

        //判断付款状态
        if(trip.status < 5) {
            // Any status below 5 counts as unpaid ("未支付"), and the amount shows 0.0 whatever the
            // fee is.
            payStatus.setText("未支付");
            money.setText("0.0");
        }else{
            payStatus.setText("成功支付");
            // At status 5 or more the label reads paid successfully and tripFee is divided by
            // 100.0, which gives a decimal: a fee of 2350 shows as 23.5.
            money.setText(trip.tripFee/100.0+"");
        }

        photo.setData(trip.users,trip.status);

        //判断评价状态
        if (trip.status < 6) {
            // A status below 6 reads not yet rated, and 6 or more reads rated, so a paid trip at
            // status 5 shows as paid but not rated.
            evaluation.setText("未评价");
        }else{
            evaluation.setText("已评价");

        }

        //设置显示星级
        if(trip.score == 0f) {
            // Each band sets all five stars, so once a band matches no star keeps an image from
            // the layout. A score of exactly 0 shows five empty stars.
            star1.setImageResource(R.mipmap.ic_ratinfg_null);
            star2.setImageResource(R.mipmap.ic_ratinfg_null);
            star3.setImageResource(R.mipmap.ic_ratinfg_null);
            star4.setImageResource(R.mipmap.ic_ratinfg_null);
            star5.setImageResource(R.mipmap.ic_ratinfg_null);
        }else if (trip.score > 0f && trip.score < 1f) {
            // A score strictly between whole numbers adds one half star after the full ones: 3.5
            // fills stars one to three, halves star four and leaves star five empty.
            star1.setImageResource(R.mipmap.ic_rating_half);
            star2.setImageResource(R.mipmap.ic_ratinfg_null);
            star3.setImageResource(R.mipmap.ic_ratinfg_null);
            star4.setImageResource(R.mipmap.ic_ratinfg_null);
            star5.setImageResource(R.mipmap.ic_ratinfg_null);
        }else if (trip.score == 1f) {
            // Whole scores are tested with == on floats, so only exactly 1.0 lands here; 0.999f
            // falls into the half band above.
            star1.setImageResource(R.mipmap.ic_rating_all);
            star2.setImageResource(R.mipmap.ic_ratinfg_null);
            star3.setImageResource(R.mipmap.ic_ratinfg_null);
            star4.setImageResource(R.mipmap.ic_ratinfg_null);
            star5.setImageResource(R.mipmap.ic_ratinfg_null);
        }else if (trip.score > 1f && trip.score < 2f) {
            star1.setImageResource(R.mipmap.ic_rating_all);
            star2.setImageResource(R.mipmap.ic_rating_half);
            star3.setImageResource(R.mipmap.ic_ratinfg_null);
            star4.setImageResource(R.mipmap.ic_ratinfg_null);
            star5.setImageResource(R.mipmap.ic_ratinfg_null);
        }else if (trip.score == 2f) {
            star1.setImageResource(R.mipmap.ic_rating_all);
            star2.setImageResource(R.mipmap.ic_rating_all);
            star3.setImageResource(R.mipmap.ic_ratinfg_null);
            star4.setImageResource(R.mipmap.ic_ratinfg_null);
            star5.setImageResource(R.mipmap.ic_ratinfg_null);
        }  else if (trip.score > 2f && trip.score < 3f) {
            star1.setImageResource(R.mipmap.ic_rating_all);
            star2.setImageResource(R.mipmap.ic_rating_all);
            star3.setImageResource(R.mipmap.ic_rating_half);
            star4.setImageResource(R.mipmap.ic_ratinfg_null);
            star5.setImageResource(R.mipmap.ic_ratinfg_null);
        }  else if (trip.score == 3f) {
            star1.setImageResource(R.mipmap.ic_rating_all);
            star2.setImageResource(R.mipmap.ic_rating_all);
            star3.setImageResource(R.mipmap.ic_rating_all);
            star4.setImageResource(R.mipmap.ic_ratinfg_null);
            star5.setImageResource(R.mipmap.ic_ratinfg_null);
        } else if (trip.score > 3f && trip.score < 4f) {
            star1.setImageResource(R.mipmap.ic_rating_all);
            star2.setImageResource(R.mipmap.ic_rating_all);
            star3.setImageResource(R.mipmap.ic_rating_all);
            star4.setImageResource(R.mipmap.ic_rating_half);
            star5.setImageResource(R.mipmap.ic_ratinfg_null);
        }  else if (trip.score == 4f) {
            star1.setImageResource(R.mipmap.ic_rating_all);
            star2.setImageResource(R.mipmap.ic_rating_all);
            star3.setImageResource(R.mipmap.ic_rating_all);
            star4.setImageResource(R.mipmap.ic_rating_all);
            star5.setImageResource(R.mipmap.ic_ratinfg_null);
        } else if (trip.score > 4f && trip.score < 5f) {
            star1.setImageResource(R.mipmap.ic_rating_all);
            star2.setImageResource(R.mipmap.ic_rating_all);
            star3.setImageResource(R.mipmap.ic_rating_all);
            star4.setImageResource(R.mipmap.ic_rating_all);
            star5.setImageResource(R.mipmap.ic_rating_half);
        }  else if (trip.score == 5f) {
            // A score of exactly 5 fills all five stars. A score below 0, above 5 or NaN matches
            // no branch, and the stars keep whatever images the layout gave them.
            star1.setImageResource(R.mipmap.ic_rating_all);
            star2.setImageResource(R.mipmap.ic_rating_all);
            star3.setImageResource(R.mipmap.ic_rating_all);
            star4.setImageResource(R.mipmap.ic_rating_all);
            star5.setImageResource(R.mipmap.ic_rating_all);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The navigation icon set in setUpToolbar reports its clicks under android.R.id.home, so
        // that tap finishes the activity; any other item goes to the base class.
        if(id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
