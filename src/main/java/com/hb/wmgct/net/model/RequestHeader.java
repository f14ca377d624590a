/*
 * Holds the metadata sent as the head of each request: app version, OS label and request time.
 * Each getter fills its field on first read when it is null or empty, then keeps that value.
 * Serializing a header through its getters therefore fills all three fields. A setter can preset a
 * value, and an empty string counts as unset.
 */
package com.hb.wmgct.net.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.hb.wmgct.WmgctApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 请求头
 */
public class RequestHeader {

    /**
     * app版本号,由系统在请求时控制
     */
    private String appVersion;
    /**
     * 操作系统类型+系统版本
     */
    private String osPlatform;
    /**
     * 请求时间,由系统在请求时控制
     */
    private String requestTime;

    public String getAppVersion() {
        // Reads versionName from the installed package through the application context; if the
        // lookup fails it stores an empty string, which the next call treats as unset and retries.
        if (this.appVersion == null || "".equals(this.appVersion)) {
            try {
                Context context = WmgctApplication.getContext();
                PackageManager pm = context.getPackageManager();
                PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
                this.appVersion = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                this.appVersion = "";
            }
        }
        return this.appVersion;
    }

    public String getOsPlatform() {
        if (this.osPlatform == null || "".equals(this.osPlatform)) {
            // Gives a label such as Android 28, built from the SDK level string.
            this.osPlatform = "Android " + Build.VERSION.SDK;
        }
        return this.osPlatform;
    }

    public String getRequestTime() {
        if (this.requestTime == null || "".equals(this.requestTime)) {
            // Local time as yyyy-MM-dd HH:mm:ss, taken at first read and cached, so a reused
            // header keeps its first timestamp.
            this.requestTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        }
        return this.requestTime;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOsPlatform(String osPlatform) {
        this.osPlatform = osPlatform;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }
}
