/*
 * Turns the player's end-of-playback callback into an END state, which the owning view posts
 * through its handler to its listener.
 */
package com.hb.vplayer.li800;

import com.hb.vplayer.PlayerStates;

import welbetor.Interfaces.OnCompletionListener;

class CompletionListener implements OnCompletionListener {
	final HBVideoPlayerView_800li owner;
	
	CompletionListener(HBVideoPlayerView_800li owner) {
		this.owner = owner;
	}

	@Override
	public void onCompletion() {
		owner.sendState(PlayerStates.END);
	}
}
