/*
 * Runs the splash screen: it shows a five-second skip countdown while fetching a remote config
 * that decides where the app goes next. The config is tried from three sources in turn: the
 * background request (10010), the manage request (10072) and then a Bmob cloud endpoint, with each
 * failure starting the next one through onFailure. Any source that answers sets state, the URLs
 * and shareContent, enables the skip tap and sets configLoaded, which the countdown handler waits
 * for. enterNextScreen reads state to open the main screen or the web screen, then finishes the
 * splash.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.Bmob;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import com.alibaba.fastjson.JSONObject;
import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.base.AppConfig;
import com.solsavan.hxg.thirtythree.base.BaseActivity;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.utils.NetworkUtils;
import com.solsavan.hxg.thirtythree.utils.Preferences;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;

import java.util.Map;

public class startActivity extends BaseActivity implements EventSource {
    String cloudFunctionName;
    String backgroundFunctionName;
    @Bind(R.id.start_tv)
    TextView start_tv;
    /**
     * Starts at 3, which matches no branch in enterNextScreen, so unless a config replaces it the
     * splash just finishes.
     */
    private int state = 3;
    /**
     * Set once any config source has answered, or the cloud call has failed; the countdown keeps
     * waiting at zero until it is true.
     */
    private boolean configLoaded = false;
    private CountdownHandler countdownHandler = null;
    String shareContent;
    String adUrl;
    String alternateUrl;
    private final int initialCount = 1;
    private int countdownSeconds =5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launcher intent arriving in a task where this activity is not the root means the app
        // is already running, so the splash finishes at once instead of starting over on top of
        // it.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        setContentView(R.layout.start);
        ButterKnife.bind(this);
        // Shows the starting 5 before the first tick, which comes one second later.
        start_tv.setText("跳过 " + countdownSeconds + " s");
        Bmob.initialize(this, AppConfig.apiKey);
        // Both function names come from app config values and must be read before
        // fetchBackgroundConfig and fetchCloudConfig use them.
        cloudFunctionName=NetworkUtils.getConfigValue(getApplicationContext(),"CLOUD_FUNCTION");
        backgroundFunctionName = NetworkUtils.getConfigValue(getApplicationContext(), "BACKGROUND_FUNCTION");

        fetchBackgroundConfig();
        countdownHandler = new CountdownHandler();// 初始化Handler
        if (countdownHandler != null) {
            countdownHandler.sendEmptyMessageDelayed(CountdownHandler.COUNTDOWN_MESSAGE, 1000);// 倒计时开始
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left with back opens nothing later.
        if (countdownHandler != null) {
            countdownHandler.removeMessages(CountdownHandler.COUNTDOWN_MESSAGE);
        }
    }

    private void fetchManageConfig() {
        Map<String, String> map = ApiClient.appIdParams("APP_ID_PLACEHOLDER");
        // Request code 10072 is what onFailure uses to fall through to the cloud endpoint when
        // this request fails.
        HttpManager.getInstance().request(this, map, this, 10072, 3, 1);
    }

    private void fetchBackgroundConfig() {
        Map<String, String> map = ApiClient.appIdParams(backgroundFunctionName);
        // Request code 10010 makes a failure here fall through to fetchManageConfig.
        HttpManager.getInstance().request(this, map, this, 10010, 1, 1);
    }
    private void fetchCloudConfig(){
        AsyncCustomEndpoints endpoints=new AsyncCustomEndpoints();
        endpoints.callEndpoint(cloudFunctionName, null, new CloudCodeListener() {
            @Override
            public void done(Object object, BmobException e) {
                if (e == null) {
                    configLoaded = true; //标记配置以加载
                    // The cloud result uses the keys state, url1, url2 and share, unlike the
                    // manage_app_ prefixed keys of the HTTP sources.
                    JSONObject json = com.alibaba.fastjson.JSON.parseObject(object.toString());
                    state = json.getInteger("state");
                    adUrl = json.getString("url1");
                    alternateUrl = json.getString("url2");
                    shareContent = json.getString("share");
                    // The skip tap is only attached once a config has loaded, so tapping earlier
                    // does nothing.
                    start_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            enterNextScreen();
                        }
                    });
                } else {
                    // The last source failed too: the countdown ends with state 3, which closes
                    // the splash.
                    configLoaded = true;
                    ToastUtils.show(getApplicationContext(), "网络好像有点问题,请检查！");
                }
            }
        });
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (response.requestCode ==10010||response.requestCode==10072) {
            if (response.success) {
                JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.data.toString());
                // The HTTP sources send the state as a string, so it is parsed to an int here.
                state = Integer.parseInt(json.getString("manage_app_state")) ;
                configLoaded = true; //标记配置以加载
                adUrl = json.getString("manage_app_url1");
                alternateUrl = json.getString("manage_app_url2");
                shareContent = json.getString("manage_app_share");
                start_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterNextScreen();
                    }
                });
            } else {
                // A reply that arrives but reports no success is treated like a failed request and
                // moves on to the next source.
                onFailure(response);
            }
        }
    }
    @Override
    public void onFailure(ApiResponse response) {
        if(response.requestCode==10010){
            fetchManageConfig();
        }else if(response.requestCode==10072){
            fetchCloudConfig();
        }
    }

    /**
     * 进入下个界面
     */
    private void enterNextScreen() {
        if (countdownHandler != null) {
            // Removing pending ticks stops the handler from calling this method again after a tap
            // has already left the screen.
            countdownHandler.removeMessages(CountdownHandler.COUNTDOWN_MESSAGE);
        }
        // Example: state 1 opens MainActivity, and 0 or 2 opens WebOpenActivity with adUrl and
        // shareContent after storing alternateUrl. Any other value, such as the starting 3, opens
        // nothing, and the splash finishes in every case.
        if (state == 1) {
            startActivity(new Intent(this, MainActivity.class));
        } else if (state == 0||state==2) {
            Preferences.getInstance().put(Preferences.PrefKey.ALTERNATEURL, alternateUrl);
            Intent intent=new Intent(this, WebOpenActivity.class);
            intent.putExtra("adv_url", adUrl);
            intent.putExtra("shareContent",shareContent);
            startActivity(intent);
        }
        finish();
    }

    @SuppressLint("HandlerLeak")
    private class CountdownHandler extends Handler {
        public static final int COUNTDOWN_MESSAGE = 1;// 倒计时消息
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case COUNTDOWN_MESSAGE:
                    // Trace: ticks at 1 to 5 seconds show 4 down to 0. The tick at 6 seconds finds
                    // zero and either enters the next screen or, with no config yet, reschedules
                    // itself and checks again each second.
                    if (countdownSeconds != 0) {
                        // 每隔1秒发送一个消息更新倒计时
                        countdownSeconds--;
                        start_tv.setText("跳过 " + countdownSeconds + " s");
                        if (countdownHandler != null) {
                            countdownHandler.sendEmptyMessageDelayed(COUNTDOWN_MESSAGE, 1000);
                        }
                    } else if (configLoaded) {
                        // 配置加载完毕，倒计时结束时判断是否显示广告，并进入下个界面
                        enterNextScreen();
                    } else {
                        // 配置尚未加载，继续等待
                        if (countdownHandler != null) {
                            countdownHandler.sendEmptyMessageDelayed(COUNTDOWN_MESSAGE, 1000);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
