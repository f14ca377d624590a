/*
 * Handles image load callbacks for one check box image wrapper. Only a completed load has an
 * effect: it hands the bitmap to the wrapper and then refreshes the check box text. Start, failure
 * and cancellation only log, so the placeholder stays showing.
 */
package com.hb.studycontrol.ui.antifakeview;

import android.graphics.Bitmap;
import android.view.View;

import com.hb.common.android.util.Logger;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class CheckBoxImageLoadingListener implements ImageLoadingListener {

    /**
     * Kept so the check box can be reached through the getter once loading completes.
     */
    final CheckBoxImageGetter  imageGetter;
    final CheckBoxImageDrawable drawable;

    CheckBoxImageLoadingListener(CheckBoxImageGetter imageGetter,
            CheckBoxImageDrawable drawable) {
        this.imageGetter = imageGetter;
        this.drawable = drawable;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        Logger.d("", "onLoadingCancelled()");
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        Logger.d("", "onLoadingComplete()");
        // The bitmap must reach the wrapper before the text refresh, so the new bounds exist when
        // the text is laid out again.
        drawable.setBitmap(loadedImage);
        // Setting the same text again makes the check box rebuild its layout, so the wrapper's new
        // size takes effect.
        imageGetter.cb.setText(imageGetter.cb.getText());
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        Logger.d("", "onLoadingFailed()");

    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        Logger.d("", "onLoadingStarted()");
    }

}
