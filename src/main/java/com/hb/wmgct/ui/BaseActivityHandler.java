/*
 * Network response handler for a BaseActivity: each message first releases one non-blocking
 * progress lock, then gets the base handling, then goes to the activity's dispatchMessage.
 */
package com.hb.wmgct.ui;

import android.os.Message;
import com.hb.wmgct.net.interfaces.NetworkResponseHandler;

class BaseActivityHandler extends NetworkResponseHandler
{

    final BaseActivity owner;

    BaseActivityHandler(BaseActivity bac)
    {
        owner = bac;
    }

    @Override
    public void handleMessage(Message msg)
    {
        owner.unLockLoadData();
        super.handleMessage(msg);
        owner.dispatchMessage(msg);
    }
}
