package com.hb.wmgct.util;

/**
 * 分享前回调: the share dialog was closed without picking a platform.
 */
public interface ShareCallback {

    void cancel();
}
