/*
 * Handler for the banner screen. A message whose what is 1 skips the banner; any other message
 * goes only to the base Handler.
 */
package com.hb.wmgct.ui.home;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {
    final BannerActivity banner;

    BannerHandler(BannerActivity banner) {
        this.banner = banner;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1:
                banner.skipBanner();
                break;
        }
        super.handleMessage(msg);
    }
}
