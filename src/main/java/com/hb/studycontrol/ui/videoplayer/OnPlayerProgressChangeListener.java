/*
 * Callback receiving the player and its new playhead position, pos.
 */
package com.hb.studycontrol.ui.videoplayer;

import com.hb.vplayer.VideoPlayer;

public interface OnPlayerProgressChangeListener
{
	public void onProgressChange(VideoPlayer videoPlayer, int pos);
}
