package com.hb.vplayer.baidu;

import com.baidu.cyberplayer.core.BVideoView;
import com.hb.vplayer.PlayerStates;

/**
 * After a seek finishes, queues SEEKED and then PLAY or PAUSE depending on whether the view is
 * playing, so the listener sees the seek end before the resulting playback state.
 */
class SeekCompleteListener implements BVideoView.OnSeekCompleteListener{

	final HBVideoPlayerView_BD player;
	
	SeekCompleteListener(HBVideoPlayerView_BD player) {
		super();
		this.player = player;
	}

	@Override
	public void onSeekComplete() {
		player.sendState(PlayerStates.SEEKED);
		if(player.isPlaying()){
			player.sendState(PlayerStates.PLAY);
		}else{
			player.sendState(PlayerStates.PAUSE);
		}
	}

}
