/*
 * Image loader callback for one inline image placeholder. When the bitmap arrives, it is put into
 * the placeholder drawable and the text view is refreshed. Failures and cancellations are only
 * logged, so the placeholder stays on screen.
 */
package com.hb.common.android.view.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.hb.common.android.util.Logger;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadListener implements ImageLoadingListener {
	final QuestionImageGetter parent;
	final ResizableImageDrawable holder;

	ImageLoadListener(QuestionImageGetter parent,
			ResizableImageDrawable holder) {
		this.parent = parent;
		this.holder = holder;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		Logger.d("", "onLoadingCancelled()");
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		Logger.d("", "onLoadingComplete()");
		// setBitmap also resizes the drawable bounds to fit the view width.
		holder.setBitmap(loadedImage);
		// Setting the same text again makes the TextView lay out the spans afresh, so the new
		// bounds and image show up.
		parent.view.setText(parent.view.getText());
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
