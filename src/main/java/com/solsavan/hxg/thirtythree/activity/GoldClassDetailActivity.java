/*
 * Shows one article as HTML text. onCreate shows the loading state, reads a title and a channel
 * from the intent, and sends request 10043 for that channel. onSuccess parses the response data as
 * JSON, takes its content and renders it into the text view with an image getter. A failure shows
 * the retry area, whose button sends the request again. The context field, set in onCreate and
 * cleared in onDestroy, decides whether a late answer is still rendered.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.content.Context;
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
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.utils.HtmlImageGetter;

import java.util.Map;

public class GoldClassDetailActivity extends BaseActivity implements EventSource {

    String goldChannel;
    String goldTitle;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.news_details_tv)
    TextView news_details_tv;
    @Bind(R.id.load_fail_ll)
    LinearLayout load_fail_ll;
    @Bind(R.id.title_right)
    TextView titleRight;

    /**
     * Holds the activity itself while it is alive; onSuccess reads it.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_details);
        ButterKnife.bind(this);
        context = this;
        showLoading(this);
        initViews();
        requestData();
    }

    private void initViews() {
        // The title bar's right view is hidden on this screen.
        titleRight.setVisibility(View.GONE);
        goldTitle = getIntent().getStringExtra("gold_title");
        goldChannel = getIntent().getStringExtra("gold_channel");
        title_name.setText(goldTitle);
    }

    private void requestData() {
        // The service name is fixed; only the channel from the intent changes what is fetched.
        Map<String, String> map = ApiClient.serviceChannelParams("App.Mixed_Goldtoutiao.Hjjs", goldChannel);
        HttpManager.getInstance().request(this, map, this, 10043, 1, 0);
    }

    @OnClick({R.id.title_back, R.id.load_fail_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.load_fail_btn:
                // Loading is shown and the request sent before the retry area is hidden. Both
                // callbacks hide the loading state again.
                showLoading(this);
                requestData();
                load_fail_ll.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // onSuccess does not check the request code, so any answer delivered here is treated as
        // the article.
        load_fail_ll.setVisibility(View.GONE);
        if (response.data != null) {
            hideLoading();
            if (context != null) {
                // response.data is turned into a string and parsed again. The article is the
                // object under the key data, and its HTML is under content.
                JSONObject article = com.alibaba.fastjson.JSON.parseObject(response.data.toString()).getJSONObject("data");
                HtmlImageGetter imageGetter = new HtmlImageGetter(news_details_tv, context);
                // Html.fromHtml calls the image getter for each img tag. The null tag handler
                // leaves unknown tags without special handling.
                news_details_tv.setText(Html.fromHtml(article.getString("content"), imageGetter, null));
            }
        } else {
            // A refusal without data offers the retry, as a failure does.
            onFailure(response);
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        load_fail_ll.setVisibility(View.VISIBLE);
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A response arriving after this skips parsing and rendering because of the context null
        // check in onSuccess.
        context = null;
    }

}
