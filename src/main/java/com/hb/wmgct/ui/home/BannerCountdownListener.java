/*
 * Connects the countdown widget to the banner screen: when the countdown reaches its end, the
 * banner is skipped.
 */
package com.hb.wmgct.ui.home;

import com.hb.wmgct.ui.widget.CountdownEndListener;

class BannerCountdownListener implements CountdownEndListener {
    final BannerActivity banner;

    BannerCountdownListener(BannerActivity banner) {
        this.banner = banner;
    }

    @Override
    public void countdownToEnd() {
        banner.skipBanner();
    }
}
