/*
 * Shows details of one flight passed in through the launching Intent: a FlightInfo under "info"
 * and a list of FlightInfo under "list". onCreate inflates the layout, then setUpToolbar reads
 * both extras, puts the flight's fno in the centered title and calls setText. setText fills
 * accuracy and weather from info, and addresses, times, boarding and luggage from the first list
 * element, showing "-" for empty accuracy or time strings. The toolbar's back arrow closes the
 * screen.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;

import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.model.FlightInfo;

public class FlightInfoActivity extends BaseActivity{
    @Bind(R.id.toolBar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_center_tv)
    TextView toolbar_center_tv;
    @Bind(R.id.accuracy)
    TextView accuracy;
    @Bind(R.id.start_address)
    TextView startAddress;
    @Bind(R.id.start_time)
    TextView startTime;
    @Bind(R.id.boarding)
    TextView boarding;
    @Bind(R.id.start_weather)
    TextView startWeather;
    @Bind(R.id.end_address)
    TextView endAddress;
    @Bind(R.id.end_time)
    TextView endTime;
    @Bind(R.id.luggage)
    TextView luggage;
    @Bind(R.id.end_weather)
    TextView endWeather;
    /**
     * Both fields are filled only from the Intent in setUpToolbar.
     */
    private ArrayList<FlightInfo> list;
    private FlightInfo info;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_info);
        setUpToolbar();
    }

    private void setUpToolbar() {
        Intent intent = getIntent();
        // Both extras must be present, because info is dereferenced two lines below and list
        // inside setText.
        info = intent.getParcelableExtra("info");
        list = intent.getParcelableArrayListExtra("list");
        // The built-in title is blanked so only the centered TextView carries the flight number.
        toolbar.setTitle("");
        toolbar_center_tv.setText(info.fno);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        setText(info,list);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // With the toolbar installed as the support action bar, its navigation icon reports
        // android.R.id.home.
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
    /**
     * Only list.get(0) is read, so the list must hold at least one element. FlightManagerActivity
     * opens this screen only when the result list is non-empty.
     */
    private void setText(FlightInfo info,ArrayList<FlightInfo> list){
            // An empty string becomes "-", but a null zql, startTime or endTime would throw here.
            if (info.zql.equals("")){
                accuracy.setText("-");
            }else {
                accuracy.setText(info.zql);
            }
            startWeather.setText(info.fromWeather);
            endWeather.setText(info.toWeather);
            startAddress.setText(list.get(0).startAddress);
            if (list.get(0).startTime.equals("")){
                startTime.setText("-");
            }else {
                startTime.setText(interceptionTime(list.get(0).startTime));
            }
            boarding.setText(list.get(0).djk);
            endAddress.setText(list.get(0).endAddress);
            luggage.setText(list.get(0).xlzp);
            if (list.get(0).endTime.equals("")){
                endTime.setText("-");
            }else {
                endTime.setText(interceptionTime(list.get(0).endTime));
            }
        }
    /**
     * Drops the first five characters. An 8-character value keeps its last 3, and a value shorter
     * than 5 characters makes substring throw.
     */
    private String interceptionTime(String value){
        return value.substring(5, value.length());
    }
    }
