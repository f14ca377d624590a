package com.hb.vplayer.baidu;

import com.baidu.cyberplayer.core.BVideoView;
import com.hb.vplayer.PlayerStates;

/**
 * When the video is prepared, queues a PLAY state only if the view is already playing; a prepared
 * but idle video sends nothing.
 */
class PreparedListener implements BVideoView.OnPreparedListener{

	final HBVideoPlayerView_BD player;
	
	PreparedListener(HBVideoPlayerView_BD player) {
		this.player = player;
	}

	@Override
	public void onPrepared() {
		if (player.isPlaying()) {
			player.sendState(PlayerStates.PLAY);
		}
	}

}
