/*
 * Shows the current decoded GIF frame, skipping when none exists or when it has been recycled.
 */
package com.hb.wmgct.ui.widget;

class GifFrameShowRunnable implements Runnable {

	final GifOnlineImageView imageView;

	GifFrameShowRunnable(GifOnlineImageView imageView) {
		this.imageView = imageView;
	}

	public void run() {
		if (imageView.bitmap != null && !imageView.bitmap.isRecycled())
			imageView.setImageBitmap(imageView.bitmap);
	}
}
