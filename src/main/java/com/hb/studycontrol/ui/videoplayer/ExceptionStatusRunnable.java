/*
 * Runs on the status view's thread and switches the fragment's default status view into its
 * exception state.
 */
package com.hb.studycontrol.ui.videoplayer;

class ExceptionStatusRunnable implements Runnable
{
	final ExceptionStatusThread thread;

	ExceptionStatusRunnable(ExceptionStatusThread thread)
	{
		this.thread = thread;
	}

	@Override
	public void run()
	{
		((VideoPlayerDefaultStatusView) thread.fragment.getStatusView()).excetpitonStatus();
	}
}
