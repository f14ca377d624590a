/*
 * Queues Baidu playback errors on the player unless both codes are zero, and returns true so each
 * error counts as handled.
 */
package com.hb.vplayer.baidu;

import com.baidu.cyberplayer.core.BVideoView;

class ErrorListener implements BVideoView.OnErrorListener{

	final HBVideoPlayerView_BD player;

	ErrorListener(HBVideoPlayerView_BD player) {
		super();
		this.player = player;
	}

	@Override
	public boolean onError(int what, int extra) {
		// 自行处理播放失败消息，返回true
		if(what!=0||extra!=0){
			player.sendError(what, extra);
		}
		return true;
	}

}
