/*
 * Shows one web page, the quote address from AppConfig, under a title bar. onCreate sets the
 * layout, binds the views, raises the loading indicator from BaseActivity, and then configures and
 * loads the WebView. The view client and the chrome client hide that indicator when the page
 * finishes, when it fails, or when progress reports exactly 70. The back view closes the activity.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.base.AppConfig;
import com.solsavan.hxg.thirtythree.base.BaseActivity;
import com.solsavan.hxg.thirtythree.utils.NetworkUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class HqActivity extends BaseActivity {
    @Bind(R.id.hq_webview)
    WebView webView;
    @Bind(R.id.title_name)
    TextView title_name;
    /**
     * Returning true from shouldOverrideUrlLoading tells the WebView that the host took the URL,
     * so links tapped in the page are not loaded by the view.
     */
    private WebViewClient webClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            hideLoading();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return true;
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            hideLoading();
        }

    };
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);

        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // With onPageFinished and onReceivedError this makes three paths to hideLoading, so it
            // can run more than once for one page.
            if (newProgress == 70) {
                hideLoading();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hq_main);
        ButterKnife.bind(this);
        showLoading(this);
        initWebView();
    }


    private void initWebView() {
        title_name.setText("行情");
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webClient);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        // The cache mode is chosen once, at setup. With a network it uses normal loading; without
        // one it uses cached copies even if stale and falls back to the network.
        if (NetworkUtils.isNetworkAvailable(this)) {

            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // loadUrl comes last so both clients and every setting are in place before the first
        // callback arrives.
        webView.loadUrl(AppConfig.quoteUrl);
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }
}
