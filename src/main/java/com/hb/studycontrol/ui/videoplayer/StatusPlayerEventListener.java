/*
 * Turns player callbacks for a default status view into study-progress bookkeeping, loading and
 * seeking overlays, logo visibility and fan-out to the view's VideoPlayerListeners. Both callbacks
 * first check whether the status view is finishing; if so they only call destroyPlay. Handout-type
 * fragments skip study recording and the progress service. The load-data lock taken on SEEKING or
 * LOADING is released on PLAY or SEEKED.
 */
package com.hb.studycontrol.ui.videoplayer;

import android.view.View;

import com.hb.common.android.util.Logger;
import com.hb.studycontrol.progress.StudyProgressManager;
import com.hb.vplayer.HBVideoPlayerView;
import com.hb.vplayer.OnHBVideoListener;
import com.hb.vplayer.PlayerStates;
import com.hb.vplayer.VideoPlayer;

class StatusPlayerEventListener implements OnHBVideoListener
{
	final VideoPlayerDefaultStatusView statusView;

	StatusPlayerEventListener(VideoPlayerDefaultStatusView statusView) 
	{
		this.statusView = statusView;
	}

	@Override
	public boolean onError(VideoPlayer videoPlayer, int what, int extra)
	{
		return false;
	}

	@Override
	public void onPlayProgressUpdate(VideoPlayer player, int ptr, int absPtr)
	{
		// Once the status view is finishing, each progress tick tears playback down instead of
		// recording or notifying.
		if (statusView.isFinishing())
		{
			statusView.destroyPlay();
		}
		else
		{
			if (statusView.fragment != null)
			{
				if(!((VideoPlayerFragment)statusView.fragment).isHandOutType())
				{
					// Arguments go in as absPtr then ptr, the reverse of this callback's parameter
					// order.
					statusView.recordStudyPlay(absPtr, ptr, false);
					statusView.fragment.onCourseWareProgressUpdateSeparator();
				}
				if(!statusView.listeners.isEmpty())
				{
					for (VideoPlayerListener listener : statusView.listeners)
					{
						if(listener!=null)
						{
							// Null entries are skipped; listeners get ptr as max and absPtr as
							// pos, with the view core cast to HBVideoPlayerView.
							listener.onPlayheadUpdated((HBVideoPlayerView) statusView.fragment.getViewCore(), ptr, absPtr);
						}
					}
				}
			}
		}
	}

	@Override
	public void onPlayingBufferCache(int cache)
	{	
	}
	
	@Override
	public void onStateChanged(VideoPlayer videoPlayer, PlayerStates state)
	{	
		// Same finishing check as for progress: no state handling or listener calls happen after
		// that point.
		if (statusView.isFinishing())
		{
			statusView.destroyPlay();
		}
		else
		{
			if (state == PlayerStates.END)
			{
				Logger.d("PlayerStates", "PlayerStates.END");
				// On END, non-handout fragments show the logo if it exists and stop the study
				// progress service.
				if(!((VideoPlayerFragment)statusView.fragment).isHandOutType())
				{
					if (statusView.fragment.getImgLogo() != null)
					{
						statusView.fragment.getImgLogo().setVisibility(View.VISIBLE);
					}
					StudyProgressManager.getInstance().stopService();
				}
			}
			else if (state == PlayerStates.PLAY)
			{
				// Releasing the lock lets the next SEEKING show the seeking overlay again.
				statusView.unLockLoadData();
				Logger.d("PlayerStates", "PlayerStates.PLAY");
				if(!((VideoPlayerFragment)statusView.fragment).isHandOutType())
				{
					StudyProgressManager.getInstance().startService();
				}
				if(!((VideoPlayerFragment)statusView.fragment).isHandOutType())
				{
					if (statusView.fragment.getImgLogo() != null)
					{
						statusView.fragment.getImgLogo().setVisibility(View.GONE);
					}
				}
				// The loading overlay is hidden on PLAY whatever the handout type.
				statusView.loadingLayout.setVisibility(View.GONE);
				View controlView = statusView.fragment.getControlView();
				// Only a VideoPlayerDefaultControlView gets setAutoChange(true); other control
				// view types are left alone.
				if (controlView != null && controlView instanceof VideoPlayerDefaultControlView)
				{
					((VideoPlayerDefaultControlView) statusView.fragment.getControlView()).setAutoChange(true);
				}
				
			}
			else if (state == PlayerStates.PAUSE)
			{
				if(!((VideoPlayerFragment)statusView.fragment).isHandOutType())
				{
					StudyProgressManager.getInstance().pauseService();
				}
			}
			else if (state == PlayerStates.SEEKING)
			{
				// The lock makes repeated SEEKING callbacks show the seeking overlay once until
				// PLAY or SEEKED unlocks it; loading is hidden every time.
				if (!statusView.isLockLoadData())
				{
					Logger.d("PlayerStates", "PlayerStates.SEEKING");
					statusView.lockLoadData();
					statusView.seekingLayout.setVisibility(View.VISIBLE);
				}
				statusView.loadingLayout.setVisibility(View.GONE);
			}
			else if (state == PlayerStates.SEEKED)
			{
				statusView.unLockLoadData();
				Logger.d("PlayerStates", "PlayerStates.SEEKED");
			}
			else if (state == PlayerStates.LOADING)
			{
				// LOADING takes the lock without showing the seeking overlay, so a SEEKING that
				// arrives during loading finds it locked and shows nothing.
				if (!statusView.isLockLoadData())
				{
					statusView.lockLoadData();
				}
				Logger.d("PlayerStates", "PlayerStates.LOADING");
				statusView.loadingLayout.setVisibility(View.VISIBLE);
			}
			// Listeners hear every state, including states with no branch above.
			if(!statusView.listeners.isEmpty())
			{
				for (VideoPlayerListener listener : statusView.listeners)
				{
					if(listener!=null)
						listener.onStateChanged((HBVideoPlayerView) statusView.fragment.getViewCore(), state);
				}
			}
		}
	}
}
