/*
 * Background thread that polls every 100 ms until the fragment has a control view. It then sends
 * message 1 to the fragment's play handler and posts the exception-status switch onto the status
 * view.
 */
package com.hb.studycontrol.ui.videoplayer;

class ExceptionStatusThread extends Thread
{
	final VideoPlayerFragment fragment;

	ExceptionStatusThread(VideoPlayerFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void run()
	{
		//等待控制视图创建
		while (fragment.getActivity() == null || fragment.controlView == null)
		{
			try
			{
				if (fragment.controlView == null)
				{
					// Gives up without sending anything once the activity is finishing, so polling
					// cannot outlive the screen.
					if (fragment.getActivity() != null && fragment.getActivity().isFinishing())
					{
						return;
					}
					sleep(100);
					continue;
				}
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
				return;
			}
			// Reached as soon as controlView is set, even if getActivity() is still null.
			break;
		}
		fragment.playMessageHandler.sendEmptyMessage(1);

		if (fragment.getStatusView() != null)
		{
			fragment.getStatusView().post(new ExceptionStatusRunnable(this));
		}
	}
}
