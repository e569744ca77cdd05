/*
 * Shows the activity_dialog layout with a message and two buttons, and either button sends the
 * user to LoginActivity in a fresh task.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import tech.talberex.apps.android.driver.R;

public class OfflineDialog extends AppCompatActivity {

    @Bind(R.id.btn_sure)
    AppCompatButton mBtnSure;
    @Bind(R.id.content)
    TextView mContent;
    @Bind(R.id.btn_cancel)
    AppCompatButton mBtnCancel;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_sure, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both buttons take the same path, so either choice ends at the login screen.
            case R.id.btn_sure:
                toLogin();
                break;
            case R.id.btn_cancel:
                toLogin();
                break;
            default:
                break;
        }
    }

    private void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK discards every activity in the current task, including
        // this one, so Back from LoginActivity cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityCompat.startActivity(this, intent, null);
    }
}
