/*
 * Drives MainActivity's rotating banner. Each message whose what is 1 shows the next advert image
 * in menuIcon, stores that advert's link in adUrl and advances tabIndex. With no adverts, it
 * cancels the timer, hides the banner layout and returns.
 */
package com.hb.wmgct.ui.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

class MainBannerHandler extends Handler {
    final MainActivity activity;

    MainBannerHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (activity.adverts.size() > 0) {
                    int j;
                    if (activity.tabIndex == 0) {
                        j = 0;
                    } else {
                        // tabIndex counts the adverts shown and wraps by modulo, so with 3
                        // adverts, tabIndex 0, 1, 2, 3, 4 picks adverts 0, 1, 2, 0, 1.
                        j = activity.tabIndex % activity.adverts.size();
                    }

                    // A negative tabIndex gives a negative j, which this check catches; the method
                    // then returns without showing anything.
                    if (j >= 0 && j < activity.adverts.size()) {
                        ImageLoader.getInstance().displayImage(
                                activity.adverts.get(j).getAdPhotoPath(), activity.menuIcon);
                        activity.adUrl = activity.adverts.get(j).getAdUrl();
                        activity.tabIndex++;
                    } else {
                        return;
                    }
                } else {
                    if (activity.timer != null) {
                        activity.timer.cancel();
                    }
                    activity.bannerLayout.setVisibility(View.GONE);
                    return;
                }
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
