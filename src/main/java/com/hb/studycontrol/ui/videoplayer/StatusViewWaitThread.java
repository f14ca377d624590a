package com.hb.studycontrol.ui.videoplayer;

class StatusViewWaitThread extends Thread
{
	final VideoPlayerFragment fragment;

	StatusViewWaitThread(VideoPlayerFragment fragment) 
	{
		this.fragment = fragment;
	}

	@Override
	public void run()
	{
		// Waits in 100 ms steps until the fragment is attached, or ends when onDestroy interrupts
		// it. Unlike ExceptionStatusThread, it never checks whether the activity is finishing.
		while (fragment.getActivity() == null)
		{
			try
			{
				sleep(100);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
				return;
			}
		}

		fragment.playMessageHandler.sendEmptyMessage(1);

		if (fragment.statusView != null)
		{
			fragment.statusView.post(new StatusViewRunnable(this));
		}
	}
}
