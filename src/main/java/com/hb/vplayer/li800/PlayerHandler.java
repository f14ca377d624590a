/*
 * Runs on the view's handler thread. Code 1 reports progress and reschedules itself every 200 ms
 * until ended, code 2 delivers a state, and code 3 delivers an error to the view's listener.
 */
package com.hb.vplayer.li800;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.hb.vplayer.PlayerStates;

class PlayerHandler extends Handler {
	final HBVideoPlayerView_800li owner;
	private boolean ended = false;

	PlayerHandler(HBVideoPlayerView_800li parent) {
		owner = parent;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages are dropped while the view has no player.
		if (owner.player == null)
			return;

		switch (msg.what) {
		case 1: { // position change
			int currentPos = owner.getCurrentPosition();
			int duration = owner.getDuration();
			if (owner.listener != null)
				owner.listener.onPlayProgressUpdate(owner, duration, currentPos);
			if (!isEnd())
				sendEmptyMessageDelayed(1, 200);
			break;
		}
		case 2: // state change
			PlayerStates state = (PlayerStates) msg.obj;
			if (owner.listener != null)
				owner.listener.onStateChanged(owner, state);
			break;
		case 3: // error
			if (owner.listener != null)
				owner.listener.onError(owner, msg.arg1, msg.arg2);
			break;
		}
	}

	/**
	 * True once setEnd(true) was called or the owning Activity is finishing; either one stops the
	 * poll.
	 */
	public boolean isEnd() {
		boolean rs = ended;
		if (!rs) {
			Context context = owner.getContext();
			if (context instanceof Activity) {
				if (((Activity) context).isFinishing())
					rs = true;
			}
		}
		return rs;
	}

	public void setEnd(boolean ended) {
		this.ended = ended;
	}
}
