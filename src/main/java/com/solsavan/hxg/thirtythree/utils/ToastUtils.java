/*
 * Shows toasts with the application context rather than the caller's: show uses the short duration
 * and showError the long one, and the forms without a context take the application from
 * MyApplication.
 */
package com.solsavan.hxg.thirtythree.utils;

import android.content.Context;
import android.widget.Toast;

import com.solsavan.hxg.thirtythree.base.MyApplication;

/**
 * Short messages on screen. The forms without a context use the application.
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(String message) {
        show(MyApplication.getInstance(), message);
    }

    public static void showError(String message) {
        Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_LONG).show();
    }
}
