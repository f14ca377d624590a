/*
 * Forwards the Baidu view's playing-buffer percentage to HBVideoPlayerView_BD, which hands it to
 * its listener directly rather than through EventHandler.
 */
package com.hb.vplayer.baidu;

import com.baidu.cyberplayer.core.BVideoView;

class BufferCacheListener implements BVideoView.OnPlayingBufferCacheListener{

	
	final HBVideoPlayerView_BD player;
	
	 BufferCacheListener(HBVideoPlayerView_BD player) {
		this.player = player;
	}

	@Override
	public void onPlayingBufferCache(int percent) {
		player.notifyBufferCache(percent);
	}

}
