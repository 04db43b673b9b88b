/*
 * Drives one form through the three modes held in mode. setMode relabels the title, the button and
 * the password hint, and it shows the code row only outside login mode. submit checks the fields
 * that mode needs and then sends one request. Every request goes through send to HttpManager with
 * this activity as the callback, and onSuccess dispatches on the request code. 10007 means the
 * code was sent, 10008 means registered and then login(), 10014 means reset and back to login
 * mode, and 10009 means logged in. Only the 10009 reply writes anything to Preferences.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.base.BaseActivity;
import com.solsavan.hxg.thirtythree.bean.RefreshBean;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.utils.Preferences;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录 / 注册 / 找回密码, one screen in three modes. A login keeps the user in Preferences and
 * closes; a register logs in with the same phone and password; a reset goes back to login mode.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, EventSource {
    /**
     * These are the mode constants; setMode is only ever given one of these three values.
     */
    static final int LOGIN = 0, REGISTER = 1, RESET = 2;
    int mode = LOGIN;
    TextView titleName;
    EditText phone, code, password;
    TextView submit, switchMode, forget;
    View codeRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        titleName = findViewById(R.id.title_name);
        phone = findViewById(R.id.login_phone);
        code = findViewById(R.id.login_code);
        password = findViewById(R.id.login_password);
        submit = findViewById(R.id.login_submit);
        switchMode = findViewById(R.id.login_switch);
        forget = findViewById(R.id.login_forget);
        codeRow = findViewById(R.id.login_code_row);
        // One listener serves all five buttons; onClick tells them apart by view id.
        for (int id : new int[]{R.id.title_back, R.id.login_get_code, R.id.login_submit, R.id.login_switch, R.id.login_forget}) {
            findViewById(id).setOnClickListener(this);
        }
        // This is applied once here so the views match mode before the first click, rather than
        // relying on the layout's defaults.
        setMode(LOGIN);
    }

    private void setMode(int mode) {
        this.mode = mode;
        titleName.setText(mode == LOGIN ? "登录" : mode == REGISTER ? "注册" : "找回密码");
        submit.setText(mode == LOGIN ? "登录" : mode == REGISTER ? "注册" : "重置密码");
        switchMode.setText(mode == LOGIN ? "注册新账号" : "返回登录");
        password.setHint(mode == RESET ? "新密码" : "密码");
        // The code is only needed to register or reset. Hiding its row in login mode matches
        // submit skipping the code check there.
        codeRow.setVisibility(mode == LOGIN ? View.GONE : View.VISIBLE);
        forget.setVisibility(mode == LOGIN ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.login_switch:
                // Any mode other than LOGIN maps to LOGIN, so from reset mode this button also
                // leads back to login, matching its 返回登录 label.
                setMode(mode == LOGIN ? REGISTER : LOGIN);
                break;
            case R.id.login_forget:
                setMode(RESET);
                break;
            case R.id.login_get_code:
                // The phone number is sent as typed; the 10007 reply only confirms the sending,
                // and the user types the code into the code field.
                if (text(phone).isEmpty()) {
                    ToastUtils.show("请输入手机号");
                } else {
                    send(ApiClient.phoneParams(text(phone)), 10007);
                }
                break;
            case R.id.login_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        if (text(phone).isEmpty()) {
            ToastUtils.show("请输入手机号");
        } else if (mode != LOGIN && text(code).isEmpty()) {
            ToastUtils.show("请输入验证码");
        } else if (text(password).isEmpty()) {
            ToastUtils.show("请输入密码");
        } else if (mode == LOGIN) {
            login();
        } else if (mode == REGISTER) {
            // The trimmed phone number is passed as both the first and the second argument.
            send(ApiClient.registerParams(text(phone), text(phone), text(code), text(password)), 10008);
        } else {
            send(ApiClient.phoneCodePasswordParams(text(phone), text(code), text(password)), 10014);
        }
    }

    private void login() {
        // The fields are read again here instead of being passed in. After a 10008 reply, the
        // login therefore uses the phone and password still in the form.
        send(ApiClient.loginParams(text(phone), text(password)), 10009);
    }

    private void send(Map<String, String> params, int requestId) {
        HttpManager.getInstance().request(this, params, this, requestId, 1, 0);
    }

    /**
     * Every field is trimmed, so an input of only spaces counts as empty.
     */
    private static String text(EditText edit) {
        return edit.getText().toString().trim();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // A refused reply to any request shows the server's msg and leaves the mode and the fields
        // unchanged.
        if (!response.success) {
            ToastUtils.show(response.msg);
        } else if (response.requestCode == 10007) {
            ToastUtils.show("验证码已发送");
        } else if (response.requestCode == 10008) {
            login();
        } else if (response.requestCode == 10014) {
            ToastUtils.show("密码已重置，请登录");
            setMode(LOGIN);
        } else if (response.requestCode == 10009) {
            // JsonUtil keeps the whole 10009 body as text
            JSONObject user = JSON.parseObject((String) response.data).getJSONObject("data");
            // The values are kept as strings, and LOGINSTATE holds the text "true" rather than a
            // boolean.
            Preferences.getInstance().put(Preferences.PrefKey.USERID, user.getString("userid"));
            Preferences.getInstance().put(Preferences.PrefKey.USERTOKEN, user.getString("token"));
            Preferences.getInstance().put(Preferences.PrefKey.USERNAME, user.getString("username"));
            Preferences.getInstance().put(Preferences.PrefKey.LOGINSTATE, "true");
            // the comment plaza reloads for the new viewer (its likes)
            EventBus.getDefault().post(new RefreshBean("RefreshClass"));
            ToastUtils.show("登录成功");
            finish();
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        ToastUtils.show("网络错误，请稍后重试");
    }
}
