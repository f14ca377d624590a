/*
 * Declares a player contract: setting and reading the source URL, position and duration queries,
 * and playback controls such as play, pause, seek and stop, plus release and recovery of a paused
 * session.
 */
package com.hb.vplayer;

public interface VideoPlayer {	
	
	public void setVideoUrl(String videoUrl);
	public void setVideoUrl(String videoUrl,final String ak,final String sk) ;
	
	public String getVideoUrl();
	
	public int getCurrentPosition();
	
	public int getDuration();
	
	public boolean isPlaying();
	
	/** 停止播放 */
	public void stop();
	
	/** 销毁播放器 */
	public void destroy();
	
	/** 播放 */
	public void play();
	
	/** 暂停 */
	public void pause();
	
	/** 定位到某个时间毫秒  */
	public void seek(int time);
	
	/** 释放cpu播放后被系统唤醒播放器 */
	public void release();
	
	/** 恢复播放 */
	public void recoverRelease();
	
	public void initialize();
	
}
