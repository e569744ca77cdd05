/*
 * Reads the installed version name from the package manager at creation and shows it below the app
 * name. It also sets up its own toolbar, with a centered title and a back arrow that closes the
 * screen.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;

import tech.talberex.apps.android.driver.R;

/**
 * 关于我们 Activity: the app's name and version.
 */
public class AboutOurActivity extends BaseActivity {

    @Bind(R.id.toolBar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_center_tv)
    TextView toolbar_center_tv;
    @Bind(R.id.app_name_tv)
    TextView appName;
    @Bind(R.id.version_tv)
    TextView version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is BaseActivity's setContentView, which binds the @Bind fields, so the toolbar and
        // text views can be used only after this line.
        setContentView(R.layout.activity_about_our);

        setUpToolbar();

        appName.setText(R.string.app_name);
        try {
            // Flags 0 asks for the basic PackageInfo, which already holds versionName.
            // NameNotFoundException is checked and must be caught, and in that case the version
            // line is left blank.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            version.setText("版本 " + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            version.setText("");
        }
    }

    private void setUpToolbar() {
        // The empty title hides the action bar's own title, so only toolbar_center_tv shows the
        // label.
        toolbar.setTitle("");
        toolbar_center_tv.setText(R.string.label_about);
        setSupportActionBar(toolbar);
        // Once the toolbar is the support action bar, a tap on this icon arrives as
        // android.R.id.home, which onOptionsItemSelected turns into finish.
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
