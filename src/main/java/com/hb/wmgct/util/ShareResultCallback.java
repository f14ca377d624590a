package com.hb.wmgct.util;

/**
 * 分享结果回调. shareType is the code of the platform shared to (see ShareDialog).
 */
public interface ShareResultCallback {

    void success(Integer shareType);

    void error(Integer shareType);

    void cancel(Integer shareType);
}
