/*
 * Reports every player error to the owning view as codes 0 and 0, and prints the exception's stack
 * trace when one is given.
 */
package com.hb.vplayer.li800;

import welbetor.Interfaces.OnErrorListener;

class ErrorListener implements OnErrorListener {
	final HBVideoPlayerView_800li owner;
	
	ErrorListener(HBVideoPlayerView_800li owner) {
		this.owner = owner;
	}

	@Override
	public void onError(Exception ex, String msg) {
		owner.sendError(0, 0);
		if(ex != null)
			ex.printStackTrace();
	}
	
}
