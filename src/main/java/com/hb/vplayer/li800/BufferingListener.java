/*
 * Forwards each buffering percentage from the P2PSPlayer to the owning view, which passes it to
 * its listener, after logging it.
 */
package com.hb.vplayer.li800;

import android.util.Log;

import welbetor.Interfaces.OnBufferingUpdateListener;

class BufferingListener implements OnBufferingUpdateListener {
	final HBVideoPlayerView_800li owner;
	
	BufferingListener(HBVideoPlayerView_800li owner) {
		this.owner = owner;
	}

	@Override
	public void onBufferingUpdate(int percent) {
		Log.d("", "percent>>" + percent);
		owner.notifyBuffering(percent);
	}
}
