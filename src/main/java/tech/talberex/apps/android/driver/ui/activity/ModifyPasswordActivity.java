/*
 * Lets the signed-in driver change the password. Submit reads both fields and, when either is
 * empty, only shows a toast. Otherwise it sends the old and new password through the auth service.
 * MessageCallback shows the progress hud in startRequest and hides it in endRequest. On success
 * the server's message, or a default text, is toasted, the new password is cached, and the screen
 * closes. The toolbar's back icon closes the screen too.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.smartydroid.android.starter.kit.network.callback.MessageCallback;
import com.smartydroid.android.starter.kit.utilities.NetworkUtils;

import retrofit2.Call;

import support.ui.utilities.ToastUtils;

import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.api.ApiService;
import tech.talberex.apps.android.driver.api.service.AuthService;
import tech.talberex.apps.android.driver.model.Status;
import tech.talberex.apps.android.driver.utils.tool.PreferenceUtils;

/**
 * 修改密码 Activity: sends the old and the new password; on success the new one is cached for
 * the sign-in form.
 */
public class ModifyPasswordActivity extends BaseActivity {

    @Bind(R.id.toolBar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_center_tv)
    TextView toolbar_center_tv;
    @Bind(R.id.old_password)
    EditText oldPassword;
    @Bind(R.id.new_password)
    EditText newPassword;

    private AuthService authService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);

        setUpToolbar();

        // Created once in onCreate and reused by every submit.
        authService = ApiService.createAuthService();
    }

    private void setUpToolbar() {
        toolbar.setTitle("");
        toolbar_center_tv.setText(R.string.label_modifyPassword);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The navigation icon set in setUpToolbar arrives here as android.R.id.home, because the
        // toolbar is the support action bar.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.submit_bt)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_bt:
                modifyPassword();
                break;
        }
    }

    private void modifyPassword() {
        String oldPwd = oldPassword.getText().toString();
        // Final because the success callback reads it later, once the request has answered.
        final String newPwd = newPassword.getText().toString();
        // Only fully empty text is refused; a password of spaces, e.g. "  ", is sent as typed.
        if (oldPwd.equals("") || newPwd.equals("")) {
            ToastUtils.toast(this, "请填写完整");
        } else {
            NetworkUtils<Status> networkUtils = NetworkUtils.create(new MessageCallback<Status>(this) {
                @Override
                public void startRequest() {
                    showHud();
                }

                @Override
                public void respondSuccess(Status data) {
                    // A null body, or a body without a message, falls back to the default success
                    // text.
                    String message = data == null || data.message == null ? "修改成功" : data.message;
                    ToastUtils.toast(ModifyPasswordActivity.this, message);
                    // The sign-in form is prefilled from this cache.
                    PreferenceUtils.cachePassword(ModifyPasswordActivity.this, newPwd);
                    // finish is reached only on success, so on any other outcome the form stays
                    // open with its input.
                    finish();
                }

                @Override
                public void endRequest() {
                    dismissHud();
                }
            });
            // The call is only built here; enqueue hands it to networkUtils, which drives the
            // callback above.
            Call<Status> startCall = authService.modifyPassword(oldPwd, newPwd);
            networkUtils.enqueue(startCall);
        }
    }
}
