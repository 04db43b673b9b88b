/*
 * Shows a risk notice made of two images. After binding the views, it sets the title and has Glide
 * load the header and body images from the URLs held in AppConfig. A one-time layout listener is
 * attached to the body image, and the back button finishes the activity.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.View.ResizableImageView;
import com.solsavan.hxg.thirtythree.base.AppConfig;
import com.solsavan.hxg.thirtythree.base.BaseActivity;

/**
 * 风险提示
 */
public class WxtsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.fx_content)
    ResizableImageView fx_content;
    @Bind(R.id.fx_head)
    ImageView fx_head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxts);
        ButterKnife.bind(this);
        title_name.setText("风险提示");
        // Glide.with(this) ties both loads to this activity's lifecycle, so pending requests are
        // cleared when it is destroyed. Each image loads on its own and may arrive in either
        // order.
        Glide.with(this).load(AppConfig.riskImageUrl).into(fx_head);
        Glide.with(this).load(AppConfig.riskTextImageUrl).into(fx_content);
        //首次布局后即移除监听
        fx_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fx_content.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

    }

    @OnClick({R.id.title_back})
    @Override
    public void onClick(View view) {
        finish();
    }
}
