/*
 * When the player is prepared, reports PLAY only if it is already playing; otherwise nothing is
 * sent.
 */
package com.hb.vplayer.li800;

import com.hb.vplayer.PlayerStates;

import welbetor.Interfaces.OnPreparedListener;

class PreparedListener implements OnPreparedListener {
	final HBVideoPlayerView_800li owner;
	
	PreparedListener(HBVideoPlayerView_800li parent) {
		owner = parent;
	}
	
	@Override
	public void onPrepared() {
		if(owner.isPlaying())
			owner.sendState(PlayerStates.PLAY);
	}
}
