/*
 * Sends one block of trimmed text to the server with the app code, as either a plaza post or
 * feedback depending on the type extra, and shows a loading indicator until the reply arrives.
 * onSuccess branches on the request code. A post bumps the FBNUM counter in Preferences and posts
 * a RefreshBean on EventBus before closing, while feedback just closes. A refused reply shows the
 * server's message and keeps the text for another try.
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
import com.solsavan.hxg.thirtythree.base.AppConfig;
import com.solsavan.hxg.thirtythree.base.BaseActivity;
import com.solsavan.hxg.thirtythree.bean.RefreshBean;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.utils.Preferences;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 意见反馈 (extra type "1", request 10068) or 发帖 (type "2", request 10053: a new comment of the
 * plaza, which then reloads). Empty text sends nothing.
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener, EventSource {
    String type;
    EditText content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        type = getIntent().getStringExtra("type");
        content = findViewById(R.id.feedback_content);
        ((TextView) findViewById(R.id.title_name)).setText("2".equals(type) ? "发帖" : "意见反馈");
        content.setHint("2".equals(type) ? "说说你的看法..." : "请输入您的意见或建议");
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.feedback_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        } else if (content.getText().toString().trim().length() == 0) {
            ToastUtils.show("请输入内容");
        } else {
            // hideLoading runs in both onSuccess and onFailure, so every send ends with the
            // indicator gone.
            showLoading(this);
            String text = content.getText().toString().trim();
            if ("2".equals(type)) {
                send(ApiClient.contentParams("App.Comment_CURD.Add", AppConfig.appCode, text), 10053);
            } else {
                send(ApiClient.contentParams("App.Feedback_CURD.Add", AppConfig.appCode, text), 10068);
            }
        }
    }

    private void send(Map<String, String> params, int requestId) {
        HttpManager.getInstance().request(this, params, this, requestId, 1, 0);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        hideLoading();
        if (!response.success) {
            ToastUtils.show(response.msg);
        } else if (response.requestCode == 10053) {
            // FBNUM counts successful posts; it reads as 0 when never set, so the first post
            // stores 1.
            int fbNum = Preferences.getInstance().getInt(Preferences.PrefKey.FBNUM, 0);
            Preferences.getInstance().putInt(Preferences.PrefKey.FBNUM, fbNum + 1);
            // This is the same "RefreshClass" event that LoginActivity posts after a login.
            EventBus.getDefault().post(new RefreshBean("RefreshClass"));
            ToastUtils.show("发布成功");
            finish();
        } else {
            ToastUtils.show("提交成功，感谢您的反馈");
            finish();
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        hideLoading();
        ToastUtils.show("提交失败，请检查网络后重试");
    }
}
