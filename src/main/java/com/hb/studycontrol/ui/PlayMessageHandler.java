package com.hb.studycontrol.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Bound to the main looper, since the wait threads send to it from the background. Message 1 means
 * the courseware has no playable address.
 */
public class PlayMessageHandler extends Handler {
    final StudyViewBaseFragment fragment;

    public PlayMessageHandler(StudyViewBaseFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            fragment.onPlayUrlEmptyEvent();
        }
    }
}
