package tech.talberex.apps.android.driver.ui.activity;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the screens: binds ButterKnife once the content is set and shows a progress hud.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog mHud;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    /**
     * Shows a whole-screen fragment, for the screens that only host one.
     */
    protected void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    public void showHud() {
        if (mHud == null) {
            mHud = new ProgressDialog(this);
            mHud.setMessage("请稍候...");
            mHud.setCancelable(false);
        }
        mHud.show();
    }

    public void dismissHud() {
        if (mHud != null && mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissHud();
        super.onDestroy();
    }
}
