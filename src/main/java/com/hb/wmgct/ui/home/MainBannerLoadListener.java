package com.hb.wmgct.ui.home;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Waits for the launch banner picture: once it has loaded, MainActivity opens BannerActivity.
 * A failed or cancelled load opens nothing.
 */
class MainBannerLoadListener implements ImageLoadingListener {
    final MainActivity activity;

    MainBannerLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        activity.openBanner();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
