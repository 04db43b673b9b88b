/*
 * Shows the app's label and version name, as read from the package manager, under a title bar
 * whose back button closes the screen.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.base.BaseActivity;

/**
 * 关于我们: the app's name and version, read from its package info.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        ((TextView) findViewById(R.id.title_name)).setText("关于我们");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            // If looking up its own package throws, the name falls back to the app_name string and
            // the version text stays as the layout has it.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            ((TextView) findViewById(R.id.about_name)).setText(info.applicationInfo.loadLabel(getPackageManager()));
            ((TextView) findViewById(R.id.about_version)).setText("版本 " + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            ((TextView) findViewById(R.id.about_name)).setText(R.string.app_name);
        }
    }
}
