/*
 * Shows a small translucent dialog with a message and an icon that spins while it is shown. The
 * constructor fills the message, icon, spin and cancel settings from resources. onCreate builds
 * the views from those settings, and dismiss stops the spin before closing. The window is a square
 * one third of the screen width wide.
 */
package com.solsavan.hxg.thirtythree.utils;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsavan.hxg.thirtythree.R;

/**
 * 加载提示框
 */
public class LoadingDialog extends Dialog {

    private String message;      //加载框的显示内容
    private int iconResId;       //加载框的图标
    private boolean spinning;    //加载框的图标是否需要旋转
    private boolean cancelable;  //加载框是否可以手动关闭

    private RotateAnimation rotateAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("LoadingDialog", "onCreate: ");
        setupViews();
    }

    //设置View控件
    private void setupViews() {
        setContentView(R.layout.dialog_loading);

        // Sizes the window from the screen width: a 1080-wide screen gives a 360 by 360 dialog.
        // alpha 0.3 makes the whole window mostly see-through.
        int w = getWindow().getWindowManager().getDefaultDisplay().getWidth();//获取屏幕宽度
        WindowManager.LayoutParams lps = getWindow().getAttributes();
        lps.alpha = 0.3f;
        lps.width = w / 3;
        lps.height = lps.width;
        getWindow().setAttributes(lps);

        //是否可以手动进行关闭
        setCancelable(cancelable);

        TextView tvLoading = findViewById(R.id.tv_loading);
        ImageView ivLoading = findViewById(R.id.iv_loading);

        //设置加载框信息
        tvLoading.setText(message);
        ivLoading.setImageResource(iconResId);

        ivLoading.measure(50, 50);
        //加载框动画
        if (spinning) {
            float toDegrees = 360;
            // The pivot is half the icon's measured size, so the icon turns about its own centre.
            rotateAnimation = new RotateAnimation(0.0f, toDegrees, ivLoading.getMeasuredWidth() / 2,
                    ivLoading.getMeasuredHeight() / 2);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            // One full turn every 1000 ms at constant speed, repeated until dismiss cancels it.
            rotateAnimation.setDuration(1000);
            rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);

            ivLoading.startAnimation(rotateAnimation);
        }
    }

    @Override
    public void dismiss() {
        // rotateAnimation exists only after setupViews has run with spinning true.
        if (spinning) {
            rotateAnimation.cancel();
        }
        super.dismiss();
    }

    /**
     * 按返回键是否取消
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key reaches the superclass handler, which closes the dialog, only when it is
        // cancelable.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return !cancelable || super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These fields are set only here, so each dialog spins, can be cancelled, and shows the
     * loading string and icon; setupViews reads them when onCreate runs.
     */
    public LoadingDialog(android.content.Context context) {
        super(context);
        message = context.getString(R.string.loading);
        iconResId = R.drawable.ic_loading;
        spinning = true;
        cancelable = true;
    }
}
