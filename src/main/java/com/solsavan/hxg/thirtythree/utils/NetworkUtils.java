package com.solsavan.hxg.thirtythree.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solsavan.hxg.thirtythree.base.MyApplication;

/**
 * The network state, the login state and the manifest's meta-data values.
 */
public class NetworkUtils {

    /** The value of the manifest's application meta-data name, or null when it is not there. */
    public static String getConfigValue(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(MyApplication.getInstance());
    }

    public static boolean isConnected() {
        return isNetworkAvailable();
    }

    /** True when the saved login state is "true". */
    public static boolean isLoggedIn() {
        return "true".equals(Preferences.getInstance().getString(Preferences.PrefKey.LOGINSTATE, ""));
    }
}
