/*
 * Entry screen that either sends a first-time user to the intro and closes, or shows the login
 * form filled with the last cached mobile and password. Logging in trims the mobile, rejects empty
 * input, and sends both through AuthService via NetworkUtils, whose callback shows the hud around
 * the request. On success the credentials are cached and the returned User becomes the current
 * account, whose token ApiService adds to later calls. The screen then hands over to MainActivity
 * and finishes.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.smartydroid.android.starter.kit.account.AccountManager;
import com.smartydroid.android.starter.kit.model.ErrorModel;
import com.smartydroid.android.starter.kit.network.callback.MessageCallback;
import com.smartydroid.android.starter.kit.utilities.NetworkUtils;

import retrofit2.Call;

import support.ui.utilities.ToastUtils;

import tech.talberex.apps.android.driver.Navigator;
import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.api.ApiService;
import tech.talberex.apps.android.driver.api.service.AuthService;
import tech.talberex.apps.android.driver.model.User;
import tech.talberex.apps.android.driver.ui.app.YkxApp;
import tech.talberex.apps.android.driver.utils.tool.PreferenceUtils;

/**
 * 登录. The launcher: the first launch goes on to the intro instead.
 */
public class LoginActivity extends BaseActivity {

    @Bind(R.id.toolBar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_center_tv)
    TextView toolbar_center_tv;
    @Bind(R.id.mobile_et)
    EditText mobile;
    @Bind(R.id.password_et)
    EditText password;

    private AuthService authService;
    private NetworkUtils<User> networkUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView, so the intro path never inflates the layout or binds
        // views. The return keeps the rest of onCreate from touching the unbound fields.
        if (!YkxApp.isEntered()) {
            Navigator.startIntroActivity(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        setUpToolbar();
        authService = ApiService.createAuthService();
        mobile.setText(PreferenceUtils.getUsername(this));
        password.setText(PreferenceUtils.getPassword(this));
    }

    private void setUpToolbar() {
        toolbar.setTitle("");
        toolbar_center_tv.setText(R.string.label_login);
        setSupportActionBar(toolbar);
    }

    @OnClick(R.id.login_bt)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_bt:
                login();
                break;
        }
    }

    private void login() {
        final String username = mobile.getText().toString().trim();
        final String pwd = password.getText().toString();
        // Only the mobile is trimmed, so a password made of spaces counts as filled while a mobile
        // made of spaces is rejected.
        if (username.equals("") || pwd.equals("")) {
            ToastUtils.toast(this, "请输入手机号和密码");
            return;
        }
        // A new NetworkUtils is made for each attempt and kept in the field, so onDestroy can
        // release the one in flight.
        networkUtils = NetworkUtils.create(new MessageCallback<User>(this) {
            @Override
            public void startRequest() {
                showHud();
            }

            @Override
            public void error(ErrorModel errorModel) {
                super.error(errorModel);
            }

            @Override
            public void respondSuccess(User data) {
                PreferenceUtils.cacheUsername(LoginActivity.this, username);
                PreferenceUtils.cachePassword(LoginActivity.this, pwd);
                // Must happen before MainActivity starts, because ApiService's interceptor reads
                // the current account on every request.
                AccountManager.setCurrentAccount(data);
                Navigator.startMainActivity(LoginActivity.this);
                finish();
            }

            @Override
            public void endRequest() {
                dismissHud();
            }
        });
        Call<User> call = authService.login(username, pwd);
        networkUtils.enqueue(call);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the screen closed early for the intro or when no login was tried.
        if (networkUtils != null) {
            networkUtils.onDestroy();
        }
    }
}
