package com.solsavan.hxg.thirtythree.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.base.BaseActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows the page of the adv_url extra in a WebView under the title bar, titled with the Content
 * extra (the app name when there is none); links open in the same view, back closes the screen.
 */
public class AdvOpenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adv_open);
        String title = getIntent().getStringExtra("Content");
        ((TextView) findViewById(R.id.title_name)).setText(title != null ? title : getString(R.string.app_name));
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.adv_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("adv_url"));
    }
}
