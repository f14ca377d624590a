/*
 * Frees the frame bitmap if live, then always clears the decoder, the data and the playing flag.
 */
package com.hb.wmgct.ui.widget;

class GifImageResetRunnable implements Runnable {

	final GifOnlineImageView image;

	GifImageResetRunnable(GifOnlineImageView image) {
		this.image = image;
	}

	public void run() {
		if (image.bitmap != null && !image.bitmap.isRecycled())
			image.bitmap.recycle();
		image.bitmap = null;
		image.gifDecoder = null;
		image.gifData = null;
		image.isPlaying = false;
	}
}
