package com.hb.studycontrol.ui.videoplayer;

import com.hb.vplayer.VideoPlayer;

/**
 * Keeps fragment.maxProgress at the highest position seen. A lower position, as after seeking
 * back, leaves it unchanged.
 */
class MaxProgressListener2 implements OnPlayerProgressChangeListener
{
	final VideoPlayerFragment fragment;

	MaxProgressListener2(VideoPlayerFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onProgressChange(VideoPlayer videoPlayer, int pos)
	{
		if (pos > fragment.maxProgress)
		{
			fragment.maxProgress = pos;
		}
	}
}
