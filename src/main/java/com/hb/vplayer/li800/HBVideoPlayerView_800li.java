/*
 * Wraps a P2PSPlayer as a full-size child view behind the HBVideoPlayerView API. Player events
 * reach the listener only after setOnHBVideoListener wires the wrapper listeners. Those wrappers
 * and the control methods post state and error messages to a PlayerHandler, which calls the
 * listener on its own thread. play starts a 200 ms progress poll on that handler. release saves
 * the URL and position to SharedPreferences, and recoverRelease reloads them.
 */
package com.hb.vplayer.li800;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.hb.vplayer.HBVideoPlayerView;
import com.hb.vplayer.OnHBVideoListener;
import com.hb.vplayer.PlayerStates;

import org.json.JSONObject;

import welbetor.P2PSMediaPlayer;
import welbetor.P2PSPlayer;

/**
 * @Description: 播放器（800li）
 */
public class HBVideoPlayerView_800li extends HBVideoPlayerView {
	/**
	 * Built with the no-argument Handler constructor, so messages run on the looper of the thread
	 * that constructs the view.
	 */
	private PlayerHandler handler = new PlayerHandler(this);
	
	P2PSPlayer player;
	
	public HBVideoPlayerView_800li(Context context) {
		super(context);
		initPlayer();
	}

	public HBVideoPlayerView_800li(Context context, AttributeSet attrs) {
		super(context, attrs);
	    initPlayer();
	}

	void notifyBuffering(int cacheOffset) {
		if(listener != null)
			listener.onPlayingBufferCache(cacheOffset);
	}
	
	/**
	 * Code 3 reaches the listener's onError with arg1 and arg2.
	 */
	final void sendError(int arg1, int arg2) {
		Message msg = new Message();
		msg.what = 3;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		handler.sendMessage(msg);
	}
	
	/**
	 * Code 2 carries the state in obj, and posting keeps states in the order they were sent.
	 */
	void sendState(PlayerStates state) {
		Message msg = new Message();
		msg.what = 2;
		msg.obj = state;
		handler.sendMessage(msg);
	}
	
	/**
	 * 初始化播放器
	 */
	private void initPlayer() {
		Context context = getContext();
		player = new P2PSPlayer(context);
		player.showController(false);
		player.enableStatusText(false);
		player.handleKey = false;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		player.setLayoutParams(params);
		addView(player);
		acquireWakeLock();
	}
	
	/**
	 * Stopping first removes queued code-1 messages, so repeated play calls never run two polling
	 * loops.
	 */
	private void startProgress() {
		stopProgress();
		handler.setEnd(false);
		handler.sendEmptyMessage(1);
	}

	/**
	 * The flag stops a code-1 message that is already being handled from rescheduling itself.
	 */
	private void stopProgress() {
		handler.setEnd(true);
		handler.removeMessages(1);
	}
	
	/**
	 * 保持屏幕常亮
	 */
	@Override
	protected void acquireWakeLock() {
		if (wakeLock == null) {
			PowerManager pm = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, getClass().getName());
		}
		// Wake locks are reference-counted by default, so the lock is acquired only when not held.
		if (wakeLock != null && !wakeLock.isHeld()) {
			wakeLock.acquire();
		}
		Context context = getContext();
		if (context instanceof Activity) {
			((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}
	
	/**
	 * 释放
	 */
	@Override
	protected void releaseWakeLock() {
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
	}
	
	@Override
	public void destroy() {
		stopProgress();
		stop();
	}

	@Override
	public int getCurrentPosition() {
		// Integer division by 1000 (65432 becomes 65), then clamped to getDuration; seek
		// multiplies by 1000 to go back.
		int pos = player.currentPosition() / 1000;
		return getDuration() < pos ? getDuration() : pos;
	}

	@Override
	public int getDuration() {
		return player.duration() / 1000;
	}

	@Override
	public String getVideoUrl() {
		// Stores the empty string, so release never saves null.
		if(videoUrl == null)
			videoUrl = "";
		return videoUrl;
	}

	@Override
	public void initialize() {
	}
	
	@Override
	public boolean isPlaying() {
		return player.playing();
	}

	@Override
	public void pause() {
		player.pause();
		sendState(PlayerStates.PAUSE);
	}

	@Override
	public void play() {
		player.resume();
		sendState(PlayerStates.PLAY);
		startProgress();
	}

	@Override
	public void recoverRelease() {
		// With nothing saved, url is empty and playPosition is 0, so setVideoUrl returns early,
		// seek(0) is still sent and play is skipped.
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("VideoPlayer", Context.MODE_PRIVATE);
		String url = sharedPreferences.getString("url", "");
		int playPosition = sharedPreferences.getInt("playPosition", 0);
		setVideoUrl(url);
		if(playPosition >= 0)
			seek(playPosition);
		if(!"".equals(url))
			play();
		acquireWakeLock();
		startProgress();
	}

	@Override
	public void release() {
		// Preferences are cleared first, and values are read before pausing so that isPlay
		// reflects the state at release time.
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("VideoPlayer", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.clear();
		edit.putString("url", getVideoUrl());
		edit.putBoolean("isPlay", isPlaying());
		edit.putInt("playPosition", getCurrentPosition());
		edit.commit();
		player.pause();
		releaseWakeLock();
		stopProgress();
	}

	@Override
	public void seek(int index) {
		// SEEKING is reported before the seek starts; SeekListener later reports SEEKED, then PLAY
		// or PAUSE.
		sendState(PlayerStates.SEEKING);
		player.seek(index * 1000);
	}

	@Override
	public void setOnHBVideoListener(OnHBVideoListener listener) {
		// Until this runs, no player event reaches the listener; each call registers new wrappers.
		this.listener = listener;
		player.setOnPreparedListener(new PreparedListener(this));
		player.setOnCompletionListener(new CompletionListener(this));
		player.setOnPlayError(new ErrorListener(this));
		player.setOnBufferingUpdateListener(new BufferingListener(this));
		player.setOnSeekCompleteListener(new SeekListener(this));
	}

	@Override
	public void setVideoUrl(String url) {
		setVideoUrl(url, "", "");
	}

	@Override
	public void setVideoUrl(String url, String referer, String vsid) {
		// Null or empty URLs are ignored and leave current playback untouched.
		if(url == null || "".equals(url))
			return;
		
		videoUrl = url;
		String codecs = "";
		player.stop();
		player.clear();
		player.setupPlayPolicy(false);
		try {
			// Any failure, even an Error, leaves the codec list empty.
			codecs = P2PSMediaPlayer.getSupportedVideoCodecList(true);
		} catch (Throwable e1) {
			
		}
		JSONObject extra = new JSONObject();
		try {
			extra.put("buffer_length", 30000);
			extra.put("referer", "http://800li.net");
			extra.put("video_codecs", codecs);
			if(vsid != null && !vsid.equals("")) {
				extra.put("vsid", vsid);
				this.vsid = vsid;
				Log.d("p2ps_demo", "Play: " + vsid);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The caller's URL and referer go into a nested object, stored as a string under extra.
		JSONObject extras = new JSONObject();
		try {
			extras.put("urls", videoUrl);
			extras.put("streamers", referer);
			extra.put("extra", extras.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		player.addFile(videoUrl, referer, extra.toString(), 0, -1, -1, 0);
	}
	
	public void showDefaultCacheInfo(boolean show) {
		if(player != null) {
		}
	}
	
	@Override
	public void stop() {
		player.stop();
	}
}
