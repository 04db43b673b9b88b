/*
 * Shows a quotes web page inside the fragment under a fixed title, with the back button hidden.
 * Setup waits for lazyLoad, which shows the loading indicator before configuring and loading the
 * page. The web client hides the indicator when the page finishes or fails. The same client stops
 * all in-page navigation, sending only URLs that contain the configured inner address to
 * AdvOpenActivity. Settings turn on JavaScript, pop-up windows, DOM storage and database and app
 * caches stored under the app's files directory.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.AdvOpenActivity;
import com.solsavan.hxg.thirtythree.base.AppConfig;
import com.solsavan.hxg.thirtythree.base.BaseFragment;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class DiscoveryFragment extends BaseFragment {
    @Bind(R.id.title_back)
    LinearLayout title_back;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.hq_webview)
    WebView webView;
    //加载进度条
    @Override
    protected void lazyLoad() {
        // The indicator is shown before loading begins, so it is in place for onPageFinished or
        // onReceivedError to hide.
        showLoading(getActivity());
        setupWebView();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createView only inflates and binds, so the web view is configured only when lazyLoad
        // runs.
        View view = inflater.inflate(R.layout.hq_main,null);
        ButterKnife.bind(this,view);
        return view;
    }
    private void setupWebView(){
        title_back.setVisibility(View.GONE);
        title_name.setText("行情");
      WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        // Cached content is used whenever it exists, even if expired, and the network is used only
        // when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //缓存
        settings.setDatabaseEnabled(true);
        // Both the database and app caches use the same directory, built from the app's private
        // files path plus the configured suffix.
        String dir = getActivity().getFilesDir().getAbsolutePath() + AppConfig.webCacheDir;
        settings.setDatabasePath(dir);
        settings.setAppCachePath(dir);
        settings.setAppCacheEnabled(true);
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(AppConfig.quoteUrl);
    }
    /**
     * Web加载状态的回调，完全可以当作http请求的回调来做
     */
    private WebViewClient webViewClient = new WebViewClient(){
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {

        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest,
                                    WebResourceError webResourceError) {
            hideLoading();
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            hideLoading();
        }

        // Returning true in every case means the web view never follows a link itself. Matching
        // links open in AdvOpenActivity with type "2", and all other links are dropped.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains(AppConfig.innerUrl)) {
                Intent intent = new Intent(getActivity(), AdvOpenActivity.class);
                intent.putExtra("adv_url",url);
                intent.putExtra("type","2");
                startActivity(intent);
            }

            return true;

        }
    };
    /**
     * 其中主要方法是onProgressChanged和onReceivedTitle方法，一个在进度发生改变时调用，
     * 一个是在标题发生改变的时候调用
     */
    private WebChromeClient webChromeClient = new WebChromeClient(){
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            // The title is passed to the default handling and not shown in title_name, which keeps
            // its fixed text.
            super.onReceivedTitle(webView, title);
        }
    };
}
