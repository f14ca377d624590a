/*
 * Passes each network reply for a course-info request to the poller that owns this handler, after
 * the base handler has processed the message.
 */
package com.hb.wmgct.account;

import android.os.Message;

import com.hb.wmgct.net.interfaces.NetworkResponseHandler;

class CourseInfoHandler extends NetworkResponseHandler {

    final CourseInfoPoller poller;

    CourseInfoHandler(CourseInfoPoller poller) {
        this.poller = poller;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        poller.onNetworkResult(msg.what, msg.obj);
    }

}
