/*
 * Base class for player views. It holds the current url, the vsid, the wake lock and the event
 * listener, and leaves acquiring and releasing the wake lock and registering the listener to
 * subclasses.
 */
package com.hb.vplayer;

import android.content.Context;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 视频播放控件基类：各播放器（百度、800li）的公共部分。
 * 子类负责唤醒锁与播放事件注册，事件通过 listener 通知。
 */
public abstract class HBVideoPlayerView extends LinearLayout implements VideoPlayer {

	/** 播放事件监听，由 setOnHBVideoListener 设置 */
	public OnHBVideoListener listener;
	/** 当前播放地址 */
	protected String videoUrl;
	/** 离线文件的 vsid（仅 800li 使用） */
	protected String vsid;
	/** 电源锁 */
	protected PowerManager.WakeLock wakeLock;

	public HBVideoPlayerView(Context context) {
		super(context);
	}

	public HBVideoPlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 申请电源锁并保持屏幕常亮 */
	protected abstract void acquireWakeLock();

	/** 释放电源锁 */
	protected abstract void releaseWakeLock();

	/** 设置播放事件监听，并向播放内核注册回调 */
	public abstract void setOnHBVideoListener(OnHBVideoListener listener);

	/**
	 * 默认忽略后两个参数，按普通地址播放；需要它们的播放器（800li: referer, vsid）自行覆盖。
	 */
	@Override
	public void setVideoUrl(String videoUrl, String ak, String sk) {
		// Passes only the url to the one-argument setVideoUrl from VideoPlayer and drops ak and
		// sk. A player that needs those two values must override this method.
		setVideoUrl(videoUrl);
	}
}
