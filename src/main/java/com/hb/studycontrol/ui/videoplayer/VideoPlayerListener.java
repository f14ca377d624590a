/*
 * Callbacks that a status view fans out to its registered listeners.
 */
package com.hb.studycontrol.ui.videoplayer;

import com.hb.vplayer.PlayerStates;
import com.hb.vplayer.VideoPlayer;

public interface VideoPlayerListener
{
	public void onTouchClick();
	public void onProgressChanging(VideoPlayer videoPlayer, int wantGoTo);
	public void onStateChanged(VideoPlayer videoPlayer, PlayerStates state);
	/**
	 * StatusPlayerEventListener passes the callback's ptr as max and absPtr as pos.
	 */
	public void onPlayheadUpdated(VideoPlayer videoPlayer, int max, int pos);
	public void onGetPlayInfoSuccess();
}
