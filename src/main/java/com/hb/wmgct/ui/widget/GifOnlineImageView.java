package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows GIF bytes fetched from the network. setBytes hands over the data and startAnimation
 * decodes it and plays it in a loop on a background thread; every frame is posted to the UI
 * thread as a bitmap. Data that is no GIF is shown as a still image. The view stops and frees its
 * frame when it leaves the window.
 */
public class GifOnlineImageView extends ImageView {

	/** Time between two drawn frames, in ms. */
	private static final int FRAME_DELAY = 100;

	Bitmap bitmap;
	Movie gifDecoder;
	byte[] gifData;
	boolean isPlaying = false;

	private final Handler handler = new Handler(Looper.getMainLooper());

	public GifOnlineImageView(Context context) {
		super(context);
	}

	public GifOnlineImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GifOnlineImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setBytes(byte[] data) {
		gifData = data;
	}

	/**
	 * Starts playing the bytes given to setBytes. Does nothing without data or while playing.
	 */
	public void startAnimation() {
		if (gifData == null || isPlaying) {
			return;
		}
		Movie movie = Movie.decodeByteArray(gifData, 0, gifData.length);
		if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
			Bitmap still = BitmapFactory.decodeByteArray(gifData, 0, gifData.length);
			if (still != null) {
				bitmap = still;
				setImageBitmap(still);
			}
			return;
		}
		gifDecoder = movie;
		isPlaying = true;
		new Thread(new GifPlayer(movie), "GifOnlineImageView").start();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (isPlaying) {
			isPlaying = false;
			handler.post(new GifImageResetRunnable(this));
		}
	}

	/**
	 * Draws the movie frame by frame while the view plays this movie. A fresh bitmap is made for
	 * each frame, because the one shown may still be drawn on the UI thread.
	 */
	private class GifPlayer implements Runnable {
		private final Movie movie;

		GifPlayer(Movie movie) {
			this.movie = movie;
		}

		public void run() {
			long start = SystemClock.uptimeMillis();
			int duration = movie.duration();
			while (isPlaying && gifDecoder == movie) {
				long now = SystemClock.uptimeMillis();
				movie.setTime(duration > 0 ? (int) ((now - start) % duration) : 0);
				Bitmap frame = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
				movie.draw(new Canvas(frame), 0, 0);
				bitmap = frame;
				handler.post(new GifFrameShowRunnable(GifOnlineImageView.this));
				if (duration <= 0) {
					// A single frame: it stays on screen, nothing more to draw.
					return;
				}
				SystemClock.sleep(FRAME_DELAY);
			}
		}
	}
}
