/*
 * Hides the fragment's help view with GONE, so it also gives up its layout space.
 */
package com.hb.studycontrol.ui.videoplayer;

import android.view.View;

class HideHandOutRunnable implements Runnable
{
	final VideoPlayerFragment fragment;

	HideHandOutRunnable(VideoPlayerFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void run()
	{
		fragment.helpView.setVisibility(View.GONE);
	}
}
