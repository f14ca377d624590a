/*
 * Reads connectivity from ConnectivityManager. One method returns a code that prefers Wi-Fi over
 * mobile, and the other answers whether any network is connected at all.
 */
package com.hb.wmgct.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * @Description 根据类型返回相关网络状态<br>
 */
public class NetworkUtil {
    /**
     *
     * 返回连接状态：1为WIFI，2为移动网络，0为未连接
     * 
     * @param context
     * @return
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // 检查网络连接
        NetworkInfo.State wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        // CONNECTING counts as connected, so Wi-Fi still being set up returns 1 even when mobile
        // data is already up.
        if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING)
            return 1;

        NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Devices without a mobile radio return no info; mobile stays null, neither comparison
        // matches, and the result is 0.
        NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
        if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING)
            return 2;

        return 0;
    }

    /**
     * check Network is connected.
     *
     * @param context
     * @return if connected, return true; if disconnected, return false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as offline.
        if (cm == null) {
            return false;
        } else {
            // get all network info
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    // Only CONNECTED counts here. Unlike getNetworkState, CONNECTING is ignored,
                    // so the two methods can disagree while a link comes up.
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
