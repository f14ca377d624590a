/*
 * Wraps a BVideoView that fills this layout and reports its events to an OnHBVideoListener.
 * Callbacks from the Baidu view reach the player through small listener classes, and most of them
 * queue messages on EventHandler. While playing, EventHandler polls progress every 200 ms; pause
 * and stop leave it running, while release, destroy and a finishing Activity end it. release
 * stores the URL and position in preferences, and recoverRelease reads them back.
 */
package com.hb.vplayer.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.baidu.cyberplayer.core.BVideoView;
import com.hb.vplayer.HBVideoPlayerView;
import com.hb.vplayer.OnHBVideoListener;
import com.hb.vplayer.PlayerStates;

/**
 * 
 * 百度视频播放控件,自动调用onPlayProgressUpdate
 * 
 */
public class HBVideoPlayerView_BD extends HBVideoPlayerView{

	/**
	 * Package-visible so EventHandler can read position and duration from it.
	 */
	BVideoView videoView;
	/**
	 * Built when the field initializers run, before initVideoView. The no-argument Handler
	 * constructor ties it to the looper of the constructing thread.
	 */
	private EventHandler eventHandler = new EventHandler(this);

	public HBVideoPlayerView_BD(Context context) {
		super(context);
		initVideoView();
	}

	public HBVideoPlayerView_BD(Context context, AttributeSet attrs) {
		super(context, attrs);
		initVideoView();
	}

	/**
	 * Unlike states and errors, buffer percentages reach the listener directly on the calling
	 * thread, without going through EventHandler.
	 */
	void notifyBufferCache(int percent) {
		if (listener != null) {
			listener.onPlayingBufferCache(percent);
		}
	}

	/**
	 * Error codes travel in arg1 and arg2 of message 3, so EventHandler hands them to the listener
	 * on its own thread.
	 */
	final void sendError(int what, int extra) {
		Message msg = new Message();
		msg.what = 3;
		msg.arg1 = what;
		msg.arg2 = extra;
		eventHandler.sendMessage(msg);
	}

	/**
	 * The state rides in obj of message 2. The listener is read only when the message is handled,
	 * so a listener set after queuing still receives it.
	 */
	void sendState(PlayerStates playerState) {
		Message msg = new Message();
		msg.what = 2;
		msg.obj = playerState;
		eventHandler.sendMessage(msg);
	}
	
	/** 初始化视频播放控件 */
	private void initVideoView() {
		Context context = this.getContext();
		videoView = new BVideoView(context);
		// Fill the parent in both directions so the video covers this view.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		videoView.setLayoutParams(params);
		this.addView(videoView);
		// 设置解码模式
		videoView.setDecodeMode(1);
		videoView.showCacheInfo(false);
		// 初始化wakelock
		this.acquireWakeLock();
		
	}

	/**
	 * Clearing first drops any pending poll, so repeated play calls keep a single 200 ms polling
	 * chain instead of stacking several.
	 */
	private void startProgressUpdates() {
		stopProgressUpdates();
		eventHandler.setEnd(false);
		eventHandler.sendEmptyMessage(1);
	}

	private void stopProgressUpdates() {
		eventHandler.setEnd(true);
		eventHandler.removeMessages(1);
	}

	
	// 初始化电源锁，这块要注意一下，如果不需要则不需要申请权限
	@Override
	protected void acquireWakeLock() {
		
		if (wakeLock == null) {
			PowerManager pm;
			Context context = this.getContext();
			pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			// Created once and kept until releaseWakeLock. Because it is not reference-counted,
			// one release frees it however many times acquire ran.
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
					this.getClass().getName());
			wakeLock.setReferenceCounted(false);
		}
		if (wakeLock != null) {
			wakeLock.acquire();
		}
		// The screen-on flag is added only when the view's context is an Activity.
		Context context = this.getContext();
		if (context instanceof Activity) {
			Activity activity = (Activity) this.getContext();
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	@Override
	protected void releaseWakeLock() {
		if (wakeLock != null) {
			wakeLock.release();
			// Nulling makes the next acquireWakeLock build a new lock, e.g. when recoverRelease
			// follows release.
			wakeLock = null;
		}
	}
	
	@Override
	public void destroy() {
		// Polling is cancelled before playback stops, so no further progress updates reach the
		// listener.
		this.stopProgressUpdates();
		this.stop();
	}

	@Override
	public int getCurrentPosition() {
		return videoView.getCurrentPosition();
	}

	@Override
	public int getDuration() {
		return videoView.getDuration();
	}

	@Override
	public String getVideoUrl() {
		// A view with no URL set returns an empty string rather than null, which recoverRelease
		// treats as nothing to play.
		if(videoUrl==null){
			videoUrl = "";
		}
		return videoUrl;
	}

	@Override
	public void initialize() {

	}

	@Override
	public boolean isPlaying() {
		return videoView.isPlaying();
	}

	@Override
	public void pause() {
		videoView.pause();
		this.sendState(PlayerStates.PAUSE);
	}

	@Override
	public void play() {
		// Both start and resume are called. PLAY is queued before polling restarts, so the
		// listener sees the state before the first progress update.
		videoView.start();
		videoView.resume();
		this.sendState(PlayerStates.PLAY);
		this.startProgressUpdates();
	}

	@Override
	public void recoverRelease() {
		// Reads the values written by release. With nothing saved, the URL is empty and the
		// position is 0.
		SharedPreferences prefs = this.getContext().getSharedPreferences("VideoPlayer", Context.MODE_PRIVATE);
		String url = prefs.getString("url", "");
		int playPosition = prefs.getInt("playPosition", 0);
		this.setVideoUrl(url);
		// Position 0 also passes this test, so a seek to the start is issued even when nothing was
		// saved.
		if (playPosition >= 0) {
			this.seek(playPosition);
		}
		// Plays only when a URL was saved; the wake lock and polling below restart either way.
		if (!"".equals(url)) {
			this.play();
		}
		this.acquireWakeLock();
		this.startProgressUpdates();
	}

	@Override
	public void release() {
		// Saves the URL, playing flag and position in the private VideoPlayer preferences,
		// clearing anything stored there before.
		SharedPreferences prefs = this.getContext().getSharedPreferences("VideoPlayer", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.clear();
		editor.putString("url", this.getVideoUrl());
		editor.putBoolean("isPlay", this.isPlaying());
		// The position is read before pause, so it records the point where playback was released.
		editor.putInt("playPosition", videoView.getCurrentPosition());
		editor.commit();
		videoView.pause();
		this.releaseWakeLock();
		this.stopProgressUpdates();
	}

	@Override
	public void seek(int time) {
		// SEEKING is queued before seekTo. SeekCompleteListener later queues SEEKED followed by
		// PLAY or PAUSE.
		this.sendState(PlayerStates.SEEKING);
		videoView.seekTo(time);
	}

	@Override
	public void setOnHBVideoListener(OnHBVideoListener listener) {
		this.listener = listener;
		// The listener adapters are attached only here, so until a listener is set the Baidu
		// view's callbacks produce no events, though progress polling still runs.
		videoView.setOnPreparedListener(new PreparedListener(this));
		videoView.setOnCompletionListener(new CompletionListener(this));
		videoView.setOnErrorListener(new ErrorListener(this));
		videoView.setOnInfoListener(new InfoListener(this));
		videoView.setOnPlayingBufferCacheListener(new BufferCacheListener(this));
		videoView.setOnSeekCompleteListener(new SeekCompleteListener(this));
	}

	@Override
	public void setVideoUrl(String videoUrl) {
		// Null or empty URLs are ignored and keep the previous source, e.g. recoverRelease with
		// nothing saved leaves the view's source unchanged.
		if(videoUrl==null||"".equals(videoUrl)){
			return;
		}
		this.videoUrl = videoUrl;
		videoView.setVideoPath(videoUrl);
	}
	
	/**
	 * 是否显示默认的缓冲中UI
	 * @param flag
	 */
	public void showDefaultCacheInfo(boolean flag){
		if(videoView != null){
			videoView.showCacheInfo(flag);
		}
	}

	@Override
	public void stop() {
		videoView.stopPlayback();
	}

}
