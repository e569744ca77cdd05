/*
 * Hosts the wallet fragment. It is added only on a fresh start, so a recreated activity does not
 * stack a second copy over the restored one.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.os.Bundle;

import tech.talberex.apps.android.driver.ui.fragment.MyWalletFragment;

/**
 * 我的钱包: hosts the wallet.
 */
public class MyWalletActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(MyWalletFragment.create());
        }
    }
}
