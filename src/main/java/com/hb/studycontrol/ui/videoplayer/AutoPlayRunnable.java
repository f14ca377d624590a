/*
 * Resumes the fragment's video player unless the fragment is paused, and only while its activity
 * exists and is not finishing.
 */
package com.hb.studycontrol.ui.videoplayer;

import android.app.Activity;

import com.hb.common.android.util.Logger;
import com.hb.vplayer.VideoPlayer;

class AutoPlayRunnable implements Runnable
{
	final VideoPlayerFragment fragment;

	AutoPlayRunnable(VideoPlayerFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void run()
	{
		Logger.d("isAutoChange", "play isPause:" + fragment.paused);
		Activity context = fragment.getActivity();
		// A null activity means the fragment is detached; play is skipped then and while the
		// activity is finishing.
		if (context != null && !context.isFinishing())
		{
			if (fragment.paused == false)
			{
				((VideoPlayer) fragment.viewCore).play();
			}
		}
	}
}
