package com.hb.vplayer;

/**
 * 播放器事件监听
 */
public interface OnHBVideoListener {

	/** 播放状态变化 */
	public void onStateChanged(VideoPlayer player, PlayerStates state);

	/** 缓冲进度 */
	public void onPlayingBufferCache(int percent);

	/** 播放进度：总时长 total，当前位置 current（秒） */
	public void onPlayProgressUpdate(VideoPlayer player, int total, int current);

	/** 播放出错，返回是否已处理 */
	public boolean onError(VideoPlayer player, int what, int extra);
}
