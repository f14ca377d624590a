/*
 * Supplies a LoginAbnormalListener whose callback does nothing when an abnormal login is reported.
 */
package com.hb.wmgct.net.interfaces.impl;

import com.hb.cas.auth.LoginAbnormalListener;

/**
 * 空实现
 */
final class NoOpLoginAbnormalListener implements LoginAbnormalListener {

    @Override
    public void onLoginAbnormal() {
        // 空实现
    }
}
