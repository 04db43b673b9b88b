/*
 * Checks that the new password is non-empty and matches the repeat, then sends it as request 10015
 * through HttpManager, with this activity as the callback. onSuccess closes the screen when the
 * server accepts the change and otherwise shows the server's message. onFailure shows a network
 * error and leaves the fields filled.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.base.BaseActivity;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;

/**
 * 修改密码: the new password twice, sent with the logged-in user's id and token.
 */
public class ChangePwdActivity extends BaseActivity implements View.OnClickListener, EventSource {
    EditText newPwd, again;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_pwd);
        ((TextView) findViewById(R.id.title_name)).setText("修改密码");
        newPwd = findViewById(R.id.pwd_new);
        again = findViewById(R.id.pwd_again);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.pwd_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
            return;
        }
        // Both fields are trimmed before they are compared, so leading or trailing spaces never
        // count as part of the password.
        String pwd = newPwd.getText().toString().trim();
        if (pwd.isEmpty()) {
            ToastUtils.show("请输入新密码");
        } else if (!pwd.equals(again.getText().toString().trim())) {
            ToastUtils.show("两次输入的密码不一致");
        } else {
            // The last argument comes back as response.mode, as MJZLDetailActivity uses it; this
            // screen never reads it.
            HttpManager.getInstance().request(this, ApiClient.changePasswordParams(pwd), this, 10015, 1, 0);
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // A reply that arrives but is refused shows the server's msg as is, and the screen stays
        // open for another try.
        if (response.success) {
            ToastUtils.show("密码修改成功");
            finish();
        } else {
            ToastUtils.show(response.msg);
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        ToastUtils.show("网络错误，请稍后重试");
    }
}
