/*
 * Lets the user type feedback and send it to the server. onCreate inflates the layout, sets up the
 * toolbar and creates the AuthService that submit uses later. A click on the submit button shows
 * the progress HUD; submit then either refuses blank text or sends the text asynchronously and
 * reports the outcome in a toast. The HUD is dismissed on every path.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.ui.utilities.ToastUtils;

import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.api.ApiService;
import tech.talberex.apps.android.driver.api.service.AuthService;
import tech.talberex.apps.android.driver.model.Status;

public class FeedBackActivity extends BaseActivity {

    @Bind(R.id.toolBar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_center_tv)
    TextView toolbar_center_tv;

    @Bind(R.id.feedBack_et)
    EditText feedBack;

    private AuthService authService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);

        setUpToolbar();

        // submit depends on this service, which is created once per activity instance.
        authService = ApiService.createAuthService();
    }

    private void setUpToolbar() {
        toolbar.setTitle("");
        toolbar_center_tv.setText(R.string.label_feedback);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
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

    @OnClick(R.id.submit_bt)
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.submit_bt:
                // The HUD goes up before validation, so submit must dismiss it on every path,
                // including the empty-text one.
                showHud();
                submit();
                break;
        }
    }

    private void submit() {
        // Because of the trim, text made only of spaces or newlines counts as empty and is refused
        // with a "feedback cannot be empty" toast.
        String content = feedBack.getText().toString().trim();
        if (content.equals("")) {
            dismissHud();
            ToastUtils.toast(this,"反馈内容不能为空");
        }else{
            Call<Status> statusCall = authService.back(content);
            // enqueue returns at once, and Retrofit calls one of the two methods below later on
            // the main thread.
            statusCall.enqueue(new Callback<Status>() {
                @Override
                public void onResponse(Call<Status> call, Response<Status> response) {
                    dismissHud();
                    if(response.isSuccessful()) {
                        Status status = response.body();
                        // Only an HTTP success whose body carries code 200 clears the input and
                        // thanks the user. Any other code, or a non-success HTTP status, shows a
                        // failure toast and keeps the text.
                        if(status.code == 200) {
                            feedBack.setText("");
                            ToastUtils.toast(FeedBackActivity.this, "提交成功,感谢您的宝贵意见");
                        }else {
                            ToastUtils.toast(FeedBackActivity.this, "提交失败");
                        }
                    }else {
                        ToastUtils.toast(FeedBackActivity.this, "提交失败");
                    }
                }

                @Override
                public void onFailure(Call<Status> call, Throwable t) {
                    // A network failure hides the HUD and says the sending failed; the typed text
                    // stays.
                    dismissHud();
                    ToastUtils.toast(FeedBackActivity.this, "提交失败");
                }
            });
        }
    }
}
