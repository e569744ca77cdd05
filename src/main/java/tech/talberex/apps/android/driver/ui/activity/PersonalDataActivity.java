/*
 * Shows the signed-in driver's profile, taken from the account manager's current account. The
 * avatar, nickname, mobile, car and city are copied into the bound views once in onCreate, after
 * the toolbar is set up. Nothing is reloaded later, so a change made elsewhere appears only when
 * the screen is opened again. The toolbar's back icon closes it.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.smartydroid.android.starter.kit.account.AccountManager;

import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.model.User;

/**
 * 个人资料 Activity: the signed-in driver's avatar, nickname, mobile, car and city.
 */
public class PersonalDataActivity extends BaseActivity {

    @Bind(R.id.toolBar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_center_tv)
    TextView toolbar_center_tv;
    @Bind(R.id.avatar_image)
    SimpleDraweeView avatar;
    @Bind(R.id.text_account_nickname)
    TextView nickname;
    @Bind(R.id.mobile_tv)
    TextView mobile;
    @Bind(R.id.car_tv)
    TextView car;
    @Bind(R.id.city_tv)
    TextView city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);

        setUpToolbar();

        init();
    }

    private void setUpToolbar() {
        toolbar.setTitle("");
        toolbar_center_tv.setText(R.string.label_personalData);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
    }

    private void init() {
        // Requires a signed-in account that is stored as a User.
        User user = (User) AccountManager.getCurrentAccount();
        // Without an avatar uri the drawee keeps whatever the layout gives it.
        if (user.uri() != null) {
            avatar.setImageURI(user.uri());
        }
        nickname.setText(user.nickname);
        mobile.setText(user.mobile);
        car.setText(user.car);
        // Only the city's name is shown; with no city the text stays as the layout set it.
        if (user.city != null) {
            city.setText(user.city.name);
        }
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
