/*
 * Shows the certification details that arrive in the intent. startDriverStatus packs a
 * DriverStatus.Data as a Serializable extra under "data". onCreate reads that extra back after
 * setting up the toolbar and fills name, car and remark. Without the extra, those views keep the
 * layout's text. The toolbar's back icon closes the screen.
 */
package tech.talberex.apps.android.ykxing.common.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;

import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.ui.activity.BaseActivity;
import tech.talberex.apps.android.ykxing.common.ui.model.DriverStatus;

/**
 * 认证信息 Activity: shows the certification data the driver status call returned.
 */
public class DriverStatusActivity extends BaseActivity {

    @Bind(R.id.toolBar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_center_tv)
    TextView toolbar_center_tv;
    @Bind(R.id.driver_name)
    TextView name;
    @Bind(R.id.driver_car)
    TextView car;
    @Bind(R.id.driver_remark)
    TextView remark;

    public static void startDriverStatus(Context context, DriverStatus.Data data) {
        Intent intent = new Intent(context, DriverStatusActivity.class);
        // Data is Serializable, so onCreate must read it with getSerializableExtra under the same
        // key.
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_status);

        setUpToolbar();

        // The cast matches the type that startDriverStatus puts under this key.
        DriverStatus.Data data = (DriverStatus.Data) getIntent().getSerializableExtra("data");
        // Null when the activity was started without the extra.
        if (data != null) {
            name.setText(data.name);
            car.setText(data.car);
            remark.setText(data.remark);
        }
    }

    private void setUpToolbar() {
        toolbar.setTitle("");
        toolbar_center_tv.setText(R.string.label_driverStatus);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
