/*
 * Turns the Baidu view's completion event into an END state, queued through the player's
 * EventHandler for its listener.
 */
package com.hb.vplayer.baidu;

import com.baidu.cyberplayer.core.BVideoView;
import com.hb.vplayer.PlayerStates;

class CompletionListener implements BVideoView.OnCompletionListener{
	final HBVideoPlayerView_BD player;

	CompletionListener(HBVideoPlayerView_BD player) {
		this.player = player;
	}

	@Override
	public void onCompletion() {
		player.sendState(PlayerStates.END);
	}
	
}
