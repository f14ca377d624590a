/*
 * Stand-in for Baidu's cyberplayer BVideoView (video player): a plain View that decodes and shows nothing; it only
 * keeps a play clock. Positions and durations are whole seconds.
 * - Duration, read at setVideoPath: for a readable local file (plain path or file:// URL), the length that
 *   MediaMetadataRetriever reports; else a "duration" query parameter of the URL, in seconds (e.g. ...mp4?duration=300);
 *   else, when neither source gives one, a fixed DEFAULT_DURATION of 60 seconds. OnPreparedListener.onPrepared() then
 *   follows on the main thread.
 * - start()/resume() run the clock on SystemClock.uptimeMillis (so a test's clock drives it), pause() stops it, the
 *   position stays within the duration; on reaching the end playing stops and OnCompletionListener.onCompletion() is
 *   called once, on the main thread.
 * - seekTo(sec) moves the clock (kept within the duration) and then calls OnSeekCompleteListener.onSeekComplete() on the
 *   main thread. stopPlayback() stops and forgets the source (position and duration back to 0).
 * Info, error and buffer-cache listeners are held but never called: nothing is buffered or decoded.
 */
package com.baidu.cyberplayer.core;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class BVideoView extends View {

	public static final int DEFAULT_DURATION = 60;

	private static String accessKey;
	private static String secretKey;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final Runnable completion = new Runnable() {
		@Override
		public void run() {
			positionMs = durationMs;
			playing = false;
			if (onCompletionListener != null) {
				onCompletionListener.onCompletion();
			}
		}
	};

	private String videoPath;
	private long durationMs;
	/** Position at the last clock start, pause or seek. */
	private long positionMs;
	/** Uptime when the clock last started; meaningful while playing. */
	private long startedAt;
	private boolean playing;
	private int decodeMode;
	private boolean showCacheInfo = true;

	private OnPreparedListener onPreparedListener;
	private OnCompletionListener onCompletionListener;
	private OnErrorListener onErrorListener;
	private OnInfoListener onInfoListener;
	private OnPlayingBufferCacheListener onPlayingBufferCacheListener;
	private OnSeekCompleteListener onSeekCompleteListener;

	public BVideoView(Context context) {
		super(context);
	}

	public BVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static void setAKSK(String ak, String sk) {
		accessKey = ak;
		secretKey = sk;
	}

	public void setDecodeMode(int mode) {
		decodeMode = mode;
	}

	public void showCacheInfo(boolean show) {
		showCacheInfo = show;
	}

	public void setVideoPath(String path) {
		stopPlayback();
		videoPath = path;
		durationMs = readDuration(path);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (onPreparedListener != null) {
					onPreparedListener.onPrepared();
				}
			}
		});
	}

	private static long readDuration(String path) {
		Uri uri = Uri.parse(path);
		File file = "file".equals(uri.getScheme()) ? new File(uri.getPath()) : new File(path);
		if (file.isFile() && file.canRead()) {
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			try {
				retriever.setDataSource(file.getAbsolutePath());
				String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
				if (ms != null && Long.parseLong(ms) > 0) {
					return Long.parseLong(ms);
				}
			} catch (RuntimeException e) {
				// not a media file this retriever can read: fall through
			} finally {
				try {
					retriever.release();
				} catch (Exception e) {
					// nothing to release
				}
			}
		}
		try {
			String seconds = uri.isHierarchical() ? uri.getQueryParameter("duration") : null;
			if (seconds != null && Long.parseLong(seconds) > 0) {
				return Long.parseLong(seconds) * 1000L;
			}
		} catch (NumberFormatException e) {
			// not a number: fall through
		}
		return DEFAULT_DURATION * 1000L;
	}

	public void start() {
		if (videoPath == null || playing || currentMs() >= durationMs) {
			return;
		}
		positionMs = currentMs();
		startedAt = SystemClock.uptimeMillis();
		playing = true;
		mainHandler.removeCallbacks(completion);
		mainHandler.postAtTime(completion, startedAt + (durationMs - positionMs));
	}

	public void resume() {
		start();
	}

	public void pause() {
		positionMs = currentMs();
		playing = false;
		mainHandler.removeCallbacks(completion);
	}

	public void seekTo(int seconds) {
		boolean wasPlaying = playing;
		pause();
		positionMs = Math.max(0L, Math.min(seconds * 1000L, durationMs));
		if (wasPlaying) {
			start();
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (onSeekCompleteListener != null) {
					onSeekCompleteListener.onSeekComplete();
				}
			}
		});
	}

	public void stopPlayback() {
		mainHandler.removeCallbacks(completion);
		playing = false;
		positionMs = 0L;
		durationMs = 0L;
		videoPath = null;
	}

	public boolean isPlaying() {
		return playing;
	}

	public int getCurrentPosition() {
		return (int) (currentMs() / 1000L);
	}

	public int getDuration() {
		return (int) (durationMs / 1000L);
	}

	private long currentMs() {
		if (!playing) {
			return positionMs;
		}
		return Math.min(durationMs, positionMs + (SystemClock.uptimeMillis() - startedAt));
	}

	public void setOnPreparedListener(OnPreparedListener l) {
		onPreparedListener = l;
	}

	public void setOnCompletionListener(OnCompletionListener l) {
		onCompletionListener = l;
	}

	public void setOnErrorListener(OnErrorListener l) {
		onErrorListener = l;
	}

	public void setOnInfoListener(OnInfoListener l) {
		onInfoListener = l;
	}

	public void setOnPlayingBufferCacheListener(OnPlayingBufferCacheListener l) {
		onPlayingBufferCacheListener = l;
	}

	public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
		onSeekCompleteListener = l;
	}

	public interface OnPreparedListener {
		void onPrepared();
	}

	public interface OnCompletionListener {
		void onCompletion();
	}

	public interface OnErrorListener {
		boolean onError(int what, int extra);
	}

	public interface OnInfoListener {
		boolean onInfo(int what, int extra);
	}

	public interface OnPlayingBufferCacheListener {
		void onPlayingBufferCache(int percent);
	}

	public interface OnSeekCompleteListener {
		void onSeekComplete();
	}
}
