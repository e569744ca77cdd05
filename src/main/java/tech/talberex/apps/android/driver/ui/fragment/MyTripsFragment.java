/*
 * Paged list of the trips that myTrips returns: paginate passes the page number and size straight
 * to the service, and rows are rendered with MyTripsViewHolder. The list reloads on every
 * onResume, the toolbar's navigation icon closes the host activity, and tapping a row opens a
 * screen chosen by the trip's status.
 */
package tech.talberex.apps.android.driver.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.smartydroid.android.starter.kit.app.StarterPagedFragment;
import com.smartydroid.android.starter.kit.model.ErrorModel;

import java.util.ArrayList;

import retrofit2.Call;

import support.ui.adapters.EasyRecyclerAdapter;

import tech.talberex.apps.android.driver.Navigator;
import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.api.ApiService;
import tech.talberex.apps.android.driver.api.service.TripService;
import tech.talberex.apps.android.driver.model.Trip;
import tech.talberex.apps.android.driver.ui.viewholder.MyTripsViewHolder;

public class MyTripsFragment extends StarterPagedFragment<Trip> {

    @Bind(R.id.toolBar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_center_tv)
    TextView toolbar_center_tv;
    private Activity mActivity;
    private TripService tripService;

    public static MyTripsFragment create() {
        return new MyTripsFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_mytrips;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service is made once here, before any resume can call paginate.
        tripService = ApiService.createTripService();
        mActivity = getActivity();
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // refresh runs on every resume, including the first.
        refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpToolbar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mActivity = null;
    }


    @Override
    public Object getKeyForData(Trip item) {
        return item.id;
    }

    @Override
    public void bindViewHolders(EasyRecyclerAdapter adapter) {
        adapter.bind(Trip.class, MyTripsViewHolder.class);
    }


    private void setUpToolbar() {
        // The cast needs an AppCompatActivity host; the empty title leaves the centered text view
        // as the only label, and the back icon is reported as android.R.id.home.
        AppCompatActivity mAppCompatActivity = (AppCompatActivity) mActivity;
        toolbar.setTitle("");
        toolbar_center_tv.setText(R.string.label_myTrips);
        mAppCompatActivity.setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consume;
        if (item.getItemId() == android.R.id.home) {
            mActivity.finish();
            consume = true;
        } else {
            consume = super.onOptionsItemSelected(item);
        }
        return consume;
    }

    @Override
    public void onItemClick(int position, View view) {
        super.onItemClick(position, view);
        Trip trip = (Trip) getAdapter().get(position);
        // Status routing, checked in order: 4, 5 or 6 opens the completed screen, 3 or lower
        // (negatives included) the in-progress screen, 7 the cancelled screen; any other value,
        // such as 8, does nothing. Example: status 2 opens startRobSingleActivity.
        if (trip.status == 4 || trip.status == 5 || trip.status == 6) {
            //已完成订单
            Navigator.startCompleteActivity(mActivity, trip);
        } else if (trip.status <= 3) {
            //进行中订单
            Navigator.startRobSingleActivity(mActivity, trip);
        } else if (trip.status == 7) {
            //已取消订单
            Navigator.startCancelActivity(mActivity, trip);
        }
    }

    @Override
    public void errorNotFound(ErrorModel errorModel) {
        super.errorNotFound(errorModel);
        buildEmpty();
    }


    private void buildEmpty() {
        // The empty image and text appear only when the paginator exists and holds no trips, so a
        // not-found error after pages have loaded skips the empty view.
        if (getPagePaginator() != null && getPagePaginator().isEmpty()) {
            getContentPresenter().buildEmptyImageView(R.mipmap.ic_trip);
            getContentPresenter().buildEmptyTitle("当前没有行程");
        }
    }

    @Override
    public Call<ArrayList<Trip>> paginate(int page, int perPage) {
        // page and perPage come from the base class; the Retrofit call is returned without being
        // run, for the base class to execute.
        return tripService.myTrips(page, perPage);
    }
}
