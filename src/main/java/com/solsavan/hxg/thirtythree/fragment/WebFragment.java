/*
 * Shows one web page in a WebView and sends links that lead away from the app's own pages to
 * AdvOpenActivity. createView binds web_webview and reads the url from the arguments. lazyLoad
 * shows a loading indicator and calls initWebView, which turns on scripts and storage, points the
 * cache at a private folder, attaches both clients and loads the url. initWebView needs createView
 * to have run first, because it uses the bound view and that url. The indicator is hidden by a
 * load error, a finished page, or a progress report of exactly 70.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * The constructor with the url is the one the app calls, so the lint check for it is suppressed.
 * It keeps the url in the arguments too, from which createView reads it, also when the system
 * makes the fragment again through the no-argument constructor.
 */
@SuppressLint("ValidFragment")
public class WebFragment extends BaseFragment {

    String url;
    @Bind(R.id.web_webview)
    WebView web_webview;

    @Override
    protected void lazyLoad() {
        showLoading(getActivity());
        initWebView();
    }
    public WebFragment(){
    }
    public WebFragment(String url){
        this.url = url;
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        setArguments(arguments);
    }
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.webfragment,null);
        ButterKnife.bind(this,view);
        // This requires arguments to have been set, as the url constructor does; if the "url" key
        // is absent, url ends up null.
        url = getArguments().getString("url");
        return view;
    }

    private void initWebView() {

        WebSettings webSettings = web_webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        // A cached copy is served whenever one exists, even if stale, and the network is used only
        // on a cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//缓存模式
        webSettings.setDatabaseEnabled(true);
        //文件地址
        String dir = getActivity().getFilesDir().getAbsolutePath() + AppConfig.webCacheDir;
        webSettings.setDatabasePath(dir);
        webSettings.setAppCachePath(dir);
        webSettings.setAppCacheEnabled(true);

        // The clients are attached before loadUrl, so the first page's callbacks already reach
        // them and can hide the indicator.
        web_webview.setWebChromeClient(webChromeClient);
        web_webview.setWebViewClient(webViewClient);
        web_webview.loadUrl(url);
    }
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            hideLoading();
        }

        // contains matches innerUrl anywhere in the link, so an outside link that carries innerUrl
        // in, say, its query string stays in this WebView. A link handed off carries no Content
        // title, unlike those opened from WebClassFragment.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // links outside the app's own pages open in AdvOpenActivity
            if (!url.contains(AppConfig.innerUrl)){
                Intent intent = new Intent(getActivity(), AdvOpenActivity.class);
                intent.putExtra("adv_url", url);
                intent.putExtra("type", "5");
                startActivity(intent);
            }
            // Returns false only for a link containing innerUrl, which this WebView then opens
            // itself; every other link is handled above.
            return !url.contains(AppConfig.innerUrl);
        }

        // Left empty, because lazyLoad already showed the indicator before the load started.
        @Override
        public void onPageStarted(WebView webView, String newUrl, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView webView, String newUrl) {
           hideLoading();
        }
    };
    private WebChromeClient webChromeClient = new WebChromeClient(){
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only a report of exactly 70 hides the indicator here. If progress jumps past 70,
            // hiding falls to onPageFinished or onReceivedError.
            if (newProgress == 70){
                hideLoading();
            }
        }
    };
}
