/*
 * Handles image load callbacks for one radio button image wrapper. Only a completed load changes
 * anything: the bitmap goes to the wrapper and then the radio button text is refreshed. Start,
 * failure and cancellation only log, leaving the placeholder in place.
 */
package com.hb.studycontrol.ui.antifakeview;

import android.graphics.Bitmap;
import android.view.View;

import com.hb.common.android.util.Logger;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class RadioButtonImageLoadingListener implements ImageLoadingListener {

    /**
     * Holds the radio button reference used to refresh its text after the load.
     */
    final RadioButtonImageGetter  imageGetter;
    final RadioButtonImageDrawable drawable;

    RadioButtonImageLoadingListener(RadioButtonImageGetter imageGetter,
            RadioButtonImageDrawable drawable) {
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
        // The wrapper must be resized before the text refresh below so the new layout uses the new
        // size.
        drawable.setBitmap(loadedImage);
        // Re-setting the current text makes the radio button lay out again and pick up the
        // wrapper's new bounds.
        imageGetter.rb.setText(imageGetter.rb.getText());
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
