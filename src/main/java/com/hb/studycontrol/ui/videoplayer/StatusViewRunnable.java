/*
 * Posted by StatusViewWaitThread; puts the fragment's statusView, cast to the default status view,
 * into exception state.
 */
package com.hb.studycontrol.ui.videoplayer;

class StatusViewRunnable implements Runnable
{
	final StatusViewWaitThread thread;

	StatusViewRunnable(StatusViewWaitThread thread)
	{
		this.thread = thread;
	}

	@Override
	public void run()
	{
		((VideoPlayerDefaultStatusView) thread.fragment.statusView).excetpitonStatus();
	}
}
