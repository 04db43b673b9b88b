/*
 * Sets the title bar to 我的消息 and wires its back button to finish; the rest of the screen is
 * whatever the message layout holds.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.base.BaseActivity;

/**
 * 我的消息: the app keeps no messages, so the page shows its empty state.
 */
public class MessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message);
        ((TextView) findViewById(R.id.title_name)).setText("我的消息");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
