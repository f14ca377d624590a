/*
 * Handler owned by the start screen, through which the countdown task is posted and cancelled;
 * handleMessage passes messages straight to the base Handler.
 */
package com.hb.wmgct.ui.question;

import android.os.Handler;
import android.os.Message;

/**
 * 消息处理器
 * 
 */
class MessageHandler extends Handler {

	final StartQuestionInfoActivity activity;

	MessageHandler(StartQuestionInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
