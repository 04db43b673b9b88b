/*
 * Shows one news article and lets a logged-in user add it to or remove it from their collection.
 * onCreate reads the intent extras, then sends two requests through HttpManager with this activity
 * as the callback: a collection check and an article load whose endpoint and request code depend
 * on the type extra. onSuccess and onFailure dispatch on the reply's request code, keeping
 * collectStatus, collectId and the title-right view's selected state in step, and showing a retry
 * layout when the article load fails. A back tap posts a refresh event when the collection changed
 * and the state extra is "2".
 */
package com.solsavan.hxg.thirtythree.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.api.ApiClient;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.api.HttpManager;
import com.solsavan.hxg.thirtythree.base.BaseActivity;
import com.solsavan.hxg.thirtythree.bean.RefreshBean;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.utils.HtmlImageGetter;
import com.solsavan.hxg.thirtythree.utils.NetworkUtils;
import com.solsavan.hxg.thirtythree.utils.Preferences;

import java.util.Map;

public class NewsDetailsActivity extends BaseActivity implements View.OnClickListener, EventSource {
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.news_detail_title)
    TextView news_detail_title;
    @Bind(R.id.news_details_tv)
    TextView news_details_tv;
    @Bind(R.id.load_fail_ll)
    LinearLayout load_fail_ll;
    @Bind(R.id.title_right)
    TextView titleRight;

    /**
     * Alias of this activity, used for the image getter and the login intent.
     */
    Context context;
    /**
     * Filled from intent extras by readIntent: type picks the request in loadNewsDetail, state
     * only matters on back, and title, url, newsId, scTime and other feed the collect requests.
     */
    String newsId;
    String type;
    String title;
    String url;
    String scTime;
    String other;
    String state;
    /**
     * Set once an add or cancel succeeds; read on back to decide whether to post the refresh
     * event.
     */
    private boolean collectionChanged = false;
    /**
     * 0 means not collected, so a title-right tap sends addCollect; any other value sends
     * cancelCollect. It comes from the check reply, or is forced to 1 or 0 after a successful add
     * or cancel.
     */
    private int collectStatus = 0;
    /**
     * Sent by cancelCollect. After the check it holds collectStatus as text, e.g. status 7 gives
     * "7"; after an add it holds the reply's data string.
     */
    private String collectId = ""; //收藏id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_details);
        ButterKnife.bind(this);
        context = this;
        showLoading(this);
        // readIntent must run after ButterKnife.bind, since it writes to title_name and
        // titleRight, and before the two requests, which read title, newsId and type from the
        // fields it fills.
        readIntent();
        checkCollected();
        loadNewsDetail();
    }

    /**
     * Sets the header text and shows the title-right toggle, then copies the seven extras; a
     * missing extra leaves its field null.
     */
    private void readIntent() {
        title_name.setText("\u8d44\u8baf\u8be6\u60c5");
        titleRight.setVisibility(View.VISIBLE);
        newsId = getIntent().getStringExtra("news_detail");
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        scTime = getIntent().getStringExtra("sc_time");
        other = getIntent().getStringExtra("other");
        state = getIntent().getStringExtra("state");
    }

    /**
     * 加载资讯内容，请求接口和请求码按 type 区分
     */
    private void loadNewsDetail() {
        // Types 1, 2, 4, 6, 7 and 11 send urlParams, 3 and 8 itemIdParams, 5 newParams, and 9, 10
        // and 12 to 15 serviceIdParams with a service name. 9, 10, 12, 13 and 14 share code 10043;
        // every code here but 10071 falls to the last branch of onSuccess, which renders the
        // reply's data key. A type outside 1 to 15 sends no article request.
        if (type.equals("1")) {
            Map<String, String> params = ApiClient.urlParams(newsId);
            HttpManager.getInstance().request(this, params, this, 10016, 2, 0);
        } else if ("2".equals(type)) {
            Map<String, String> params = ApiClient.urlParams(newsId);
            HttpManager.getInstance().request(this, params, this, 10018, 2, 0);
        } else if ("3".equals(type)) {
            Map<String, String> params = ApiClient.itemIdParams(newsId);
            HttpManager.getInstance().request(this, params, this, 10020, 2, 0);
        } else if ("4".equals(type)) {
            Map<String, String> params = ApiClient.urlParams(newsId);
            HttpManager.getInstance().request(this, params, this, 10021, 2, 0);
        } else if ("5".equals(type)) {
            Map<String, String> params = ApiClient.newParams(newsId);
            HttpManager.getInstance().request(this, params, this, 10024, 2, 0);
        } else if ("6".equals(type)) {
            Map<String, String> params = ApiClient.urlParams(newsId);
            HttpManager.getInstance().request(this, params, this, 10033, 2, 0);
        } else if ("7".equals(type)) {
            Map<String, String> params = ApiClient.urlParams(newsId);
            HttpManager.getInstance().request(this, params, this, 10035, 2, 0);
        } else if ("8".equals(type)) {
            Map<String, String> params = ApiClient.itemIdParams(newsId);
            HttpManager.getInstance().request(this, params, this, 10039, 2, 0);
        } else if ("9".equals(type)) {
            Map<String, String> params = ApiClient.serviceIdParams("App.Mixed_Cnfol.Article", newsId);
            HttpManager.getInstance().request(this, params, this, 10043, 1, 0);
        } else if ("10".equals(type)) {
            Map<String, String> params = ApiClient.serviceIdParams("App.Mixed_Cnfol.Bk", newsId);
            HttpManager.getInstance().request(this, params, this, 10043, 1, 0);
        } else if ("11".equals(type)) {
            Map<String, String> params = ApiClient.urlParams(newsId);
            HttpManager.getInstance().request(this, params, this, 10051, 2, 0);
        } else if ("12".equals(type)) {
            Map<String, String> params = ApiClient.serviceIdParams("App.Mixed_Hexun.Article", newsId);
            HttpManager.getInstance().request(this, params, this, 10043, 1, 0);
        } else if ("13".equals(type)) {
            Map<String, String> params = ApiClient.serviceIdParams("App.Mixed_Silver.Acticle", newsId);
            HttpManager.getInstance().request(this, params, this, 10043, 1, 0);
        } else if ("14".equals(type)) {
            Map<String, String> params = ApiClient.serviceIdParams("App.Mixed_Silver.Byzx", newsId);
            HttpManager.getInstance().request(this, params, this, 10043, 1, 0);
        } else if ("15".equals(type)) {
            // Type 15 is the only reply that carries a title, so it has its own branch in
            // onSuccess.
            Map<String, String> params = ApiClient.serviceIdParams("App.Mixed_App.Article", newsId);
            HttpManager.getInstance().request(this, params, this, 10071, 1, 0);
        }

    }

    /**
     * 查询新闻收藏信息
     */
    private void checkCollected() {
        // Looks the article up by its title; the reply, code 10062, sets collectStatus, collectId
        // and the toggle's selected state.
        Map<String, String> params = ApiClient.titleParams("App.Comment_CollectCURD.Is_collect", title);
        HttpManager.getInstance().request(this, params, this, 10062, 1, 0);
    }

    /**
     * 添加收藏
     */
    private void addCollect() {
        // Sends title, url, newsId, scTime and other from the intent; on success onSuccess stores
        // the returned id in collectId.
        Map<String, String> params = ApiClient.publishParams("App.Comment_CollectCURD.Add", title, url, newsId, scTime, other);
        HttpManager.getInstance().request(this, params, this, 10063, 1, 0);

    }

    /**
     * 取消收藏
     */
    private void cancelCollect() {
        // Deletes by collectId, so it relies on a check or add reply having filled collectId
        // first.
        Map<String, String> params = ApiClient.serviceIdTypeParams("App.Comment_CollectCURD.Delete", collectId);
        HttpManager.getInstance().request(this, params, this, 10058, 1, 0);
    }

    @OnClick({R.id.title_back, R.id.load_fail_btn, R.id.title_right})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            // The refresh event is posted only when both hold: the state extra is "2" and an add
            // or cancel succeeded on this screen.
            if ("2".equals(state)) {
                if (collectionChanged) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshBean("RefreshCollectionClass"));
                }
            }
            finish();
        } else if (v.getId() == R.id.load_fail_btn) {
            // Retry re-sends the same pair of requests onCreate sends and hides the fail layout at
            // once; a new article failure shows it again.
            showLoading(this);
            checkCollected();
            loadNewsDetail();
            load_fail_ll.setVisibility(View.GONE);
        } else if (v.getId() == R.id.title_right) {
            // A logged-out tap opens LoginActivity instead of toggling, and leaves the toggle
            // clickable.
            if (NetworkUtils.isLoggedIn()) {
                if (collectStatus == 0) {
                    addCollect();
                } else {
                    cancelCollect();
                }
                // Blocks a second toggle until a reply arrives; onSuccess and onFailure both
                // re-enable it.
                titleRight.setClickable(false);
            } else {
                startActivity(new Intent(context, LoginActivity.class));
            }
        }


    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Every reply hides the fail layout, collect replies included, and the last line of this
        // method re-enables the toggle after every reply.
        load_fail_ll.setVisibility(View.GONE);
        if (response.requestCode == 10062) {    //查询是否收藏
            if (response.success) {
                // The reply's data is parsed as JSON and its integer data key taken; e.g.
                // {"data":0} leaves the toggle unselected and collectId "0".
                collectStatus = JSONObject.parseObject(response.data.toString()).getInteger("data");
                if (collectStatus == 0) {
                    titleRight.setSelected(false);
                } else {
                    titleRight.setSelected(true);
                }
                collectId = "" + collectStatus;
            }

        } else if (response.requestCode == 10063) { //添加收藏

            if (response.success) {
                showToast("\u6dfb\u52a0\u6536\u85cf\u6210\u529f");
                // The new record's id comes back as the data string and is kept for a later
                // cancel.
                collectId = JSONObject.parseObject(response.data.toString()).getString("data");
                collectStatus = 1;
                titleRight.setSelected(true);
                collectionChanged = true;
                // SCNUM is a stored counter raised by one per successful add and lowered by one
                // per successful cancel, e.g. 3 becomes 4 here.
                int scNum = Preferences.getInstance().getInt(Preferences.PrefKey.SCNUM, 0);
                Preferences.getInstance().putInt(Preferences.PrefKey.SCNUM, scNum + 1);
            }
        } else if (response.requestCode == 10058) { //取消收藏
            if (response.success) {
                showToast("\u53d6\u6d88\u6536\u85cf\u6210\u529f");
                collectStatus = 0;
                titleRight.setSelected(false);
                collectionChanged = true;
                int scNum = Preferences.getInstance().getInt(Preferences.PrefKey.SCNUM, 0);
                Preferences.getInstance().putInt(Preferences.PrefKey.SCNUM, scNum - 1);
            }
        } else if (response.requestCode == 10071) {
            // A null data leaves the loading view shown. Otherwise the title view is made visible
            // and show_content is rendered as HTML; HtmlImageGetter is handed to Html.fromHtml,
            // which asks it for a drawable for each img tag.
            if (response.data != null) {
                hideLoading();
                if (context != null) {
                    news_detail_title.setVisibility(View.VISIBLE);
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.data.toString());
                    HtmlImageGetter imageGetter = new HtmlImageGetter(news_details_tv, context);
                    news_detail_title.setText(json.getString("title"));
                    news_details_tv.setText(Html.fromHtml(json.getString("show_content"), imageGetter, null));
                }
            }

        } else {
            // Every other article code lands here and renders the data key as HTML in the same
            // way.
            if (response.data != null) {
                hideLoading();
                if (context != null) {
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.data.toString());
                    HtmlImageGetter imageGetter = new HtmlImageGetter(news_details_tv, context);
                    news_details_tv.setText(Html.fromHtml(json.getString("data"), imageGetter, null));
                }
            }

        }
        titleRight.setClickable(true);
    }

    @Override
    public void onFailure(ApiResponse response) {
        // A failure always hides loading and re-enables the toggle first. Failures of the check,
        // add and cancel codes only show a toast; any other code is an article load and shows the
        // fail layout with its retry button.
        hideLoading();
        titleRight.setClickable(true);
        if ((response.requestCode == 10063) || (response.requestCode == 10058) || (response.requestCode == 10062)) {
            showToast("\u64cd\u4f5c\u5931\u8d25,\u8bf7\u68c0\u67e5\u540e\u91cd\u8bd5");
        } else {
            load_fail_ll.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the null checks in onSuccess skip rendering for a reply that arrives after
        // destroy.
        context = null;
    }
}
