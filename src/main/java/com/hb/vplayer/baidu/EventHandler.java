/*
 * Delivers player events to the view's listener on the thread that built the handler. Message 1
 * reads position and duration and reposts itself every 200 ms, message 2 carries a PlayerStates
 * value in obj, and message 3 carries error codes in arg1 and arg2. The ended flag, set through
 * setEnd, stops the polling chain.
 */
package com.hb.vplayer.baidu;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.hb.vplayer.PlayerStates;

class EventHandler extends Handler{

	/**
	 * Set to true by the player's stopProgressUpdates and cleared by startProgressUpdates.
	 */
	private boolean ended = false;
	final HBVideoPlayerView_BD player;
	
	EventHandler(HBVideoPlayerView_BD player) {
		super();
		this.player = player;
	}

	@Override
	public void handleMessage(Message msg) {
		if (player.videoView != null) {
			switch (msg.what) {
			case 1:
				int currentPosition = player.videoView.getCurrentPosition();
				int duration = player.videoView.getDuration();
				if(player.listener!=null){
					player.listener.onPlayProgressUpdate(player, duration,currentPosition);
				}
				if (!isEnd()) {
					// Polling stops once ended is set or the hosting Activity is finishing, so a
					// closing screen does not keep rescheduling updates.
					sendEmptyMessageDelayed(1, 200);
				}
				break;
			case 2:
				if(player.listener!=null){
					player.listener.onStateChanged(player, (PlayerStates)msg.obj);
				}
				break;
			case 3:
				if(player.listener!=null){
					player.listener.onError(player, msg.arg1,msg.arg2);
				}
				break;
			}
		}

	}

	public boolean isEnd() {
		boolean result = ended;
		if (!result) {
			Context context = player.getContext();
			if (context instanceof Activity
					&& ((Activity) context).isFinishing()) {
				result = true;
			}
		}
		return result;
	}

	public void setEnd(boolean ended) {
		this.ended = ended;
	}

	
}
