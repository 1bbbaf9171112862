/*
 * Static helpers that cache the app's PackageInfo once, using the global App context, and check
 * the active network.
 */
package com.lanviza.utao.gecko.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanviza.utao.gecko.App;

/**
 * 应用信息与网络状态
 */
public class AppUtils {

    /** 应用的包信息，由 loadPackageInfo() 填充 */
    public static PackageInfo packageInfo;

    /** 读取应用的包信息到 packageInfo */
    public static void loadPackageInfo() {
        // Loads only once; later calls return at once. A NameNotFoundException for the app's own
        // package is rethrown as an IllegalStateException.
        if (packageInfo != null) {
            return;
        }
        Context context = App.getContext();
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 是否已连接网络 */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network yields false instead of an exception.
        return info != null && info.isConnected();
    }
}
