/*
 * Hosts HomeFragment as the whole screen. When the activity is recreated, the fragment manager
 * restores the fragment, and the null check keeps a second copy from being added.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.os.Bundle;

import tech.talberex.apps.android.driver.ui.fragment.HomeFragment;

/**
 * 首页: hosts the home trip list.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(HomeFragment.create());
        }
    }
}
