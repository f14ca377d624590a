/*
 * After a seek, posts SEEKED and then PLAY or PAUSE, matching whether the player is playing, in
 * that order through the view's handler.
 */
package com.hb.vplayer.li800;

import com.hb.vplayer.PlayerStates;

import welbetor.Interfaces.OnSeekCompleteListener;

class SeekListener implements OnSeekCompleteListener {
	final HBVideoPlayerView_800li owner;
	
	SeekListener(HBVideoPlayerView_800li owner) {
		this.owner = owner;
	}

	@Override
	public void onSeekComplete() {
		owner.sendState(PlayerStates.SEEKED);
		if(owner.isPlaying())
			owner.sendState(PlayerStates.PLAY);
		else
			owner.sendState(PlayerStates.PAUSE);
	}

}
