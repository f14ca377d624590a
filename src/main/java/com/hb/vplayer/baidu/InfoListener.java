/*
 * Turns Baidu info events into queued states: buffering start becomes LOADING and buffering end is
 * reported as SEEKED. Other codes are ignored, and every code returns true as handled.
 */
package com.hb.vplayer.baidu;

import com.baidu.cyberplayer.core.BVideoView;
import com.hb.vplayer.PlayerStates;

class InfoListener implements BVideoView.OnInfoListener{

	final HBVideoPlayerView_BD player;

	InfoListener(HBVideoPlayerView_BD player) {
		super();
		this.player = player;
	}

	@Override
	public boolean onInfo(int what, int extra) {

		switch (what) {
		// 开始缓冲
		case 701:
			player.sendState(PlayerStates.LOADING);
			break;
		// 缓冲结束
		case 702:
			player.sendState(PlayerStates.SEEKED);
			break;
		default:
			break;
		}
		
		return true;
	}

}
