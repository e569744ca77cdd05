/*
 * Shows one cancelled trip without letting it be edited, filling the photo and reason views, the
 * time and both addresses from the Trip in the launching intent. onCreate inflates the layout,
 * sets up the toolbar and then fills the views. The bound fields must already be set when those
 * two steps run. The back arrow closes the screen.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;

import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.model.Trip;
import tech.talberex.apps.android.driver.ui.widget.CallPhotoView;
import tech.talberex.apps.android.driver.ui.widget.CancelView;
import tech.talberex.apps.android.driver.utils.tool.DateUtils;

/**
 *@描述 取消行程查看 Activity
 */
public class CancelActivity extends BaseActivity {
    @Bind(R.id.toolBar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_center_tv)
    TextView toolbar_center_tv;
    @Bind(R.id.photo)
    CallPhotoView photo;
    @Bind(R.id.reason)
    CancelView reason;
    @Bind(R.id.trip_time)
    TextView time;
    @Bind(R.id.trip_start)
    TextView start;
    @Bind(R.id.trip_end)
    TextView end;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel);

        setUpToolbar();

        init();

    }

    private void setUpToolbar() {
        // An empty title keeps the action bar from showing its own text, which leaves the centered
        // TextView as the only heading.
        toolbar.setTitle("");
        toolbar_center_tv.setText(R.string.label_cancel);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
    }

    private void init() {
        // The intent must carry a Trip under the key "trip"; without it, each field access below
        // throws.
        Trip trip = getIntent().getParcelableExtra("trip");
        photo.setData(trip.users,trip.status);
        reason.setData(trip.users);
        // The time is turned into a string before formatting, and the pattern puts two spaces
        // between the date and the clock.
        time.setText(DateUtils.getDateAndWeek(trip.time+"","MM-dd  HH:mm"));
        start.setText(trip.startAddr);
        end.setText(trip.destAddr);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
