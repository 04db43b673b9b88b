/*
 * Plays one video full screen. onCreate reads a title and a video URL from the starting intent,
 * shows the title, and starts the player with both. It hides the player's own full-screen and back
 * buttons, so the title bar's back view is the way out. Pausing the activity or tapping back
 * releases all players, while the system back key first lets the player handle it.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.base.BaseActivity;

public class FillVideoActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.videoplayer)
    JzvdStd mJzvdStd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);// 隐藏状态
        setContentView(R.layout.activity_fill_video);
        // bind must run after setContentView because it looks the views up in that layout;
        // title_name and mJzvdStd are null before it.
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        String videoUrl = getIntent().getStringExtra("videoUrl");
        title_name.setText(title);
        // A missing extra gives a null title or URL, which is passed to setUp as it is.
        mJzvdStd.setUp(videoUrl, title, Jzvd.SCREEN_WINDOW_NORMAL);
        mJzvdStd.startVideo();
        mJzvdStd.fullscreenButton.setVisibility(View.GONE);
        mJzvdStd.backButton.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed here and the activity stays open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    @OnClick(R.id.title_back)
    public void onClick(View v) {
        // Makes the same Jzvd.releaseAllVideos() call as onPause before finishing.
        Jzvd.releaseAllVideos();
        finish();
    }
}
