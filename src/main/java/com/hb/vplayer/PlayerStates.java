package com.hb.vplayer;

/**
 * 播放状态
 */
public enum PlayerStates {
	/** 播放 */
	PLAY,
	/** 暂停 */
	PAUSE,
	/** 播放完成 */
	END,
	/** 定位中 */
	SEEKING,
	/** 定位完成 */
	SEEKED,
	/** 加载（缓冲）中 */
	LOADING
}
