/*
 * Network response handler for a BaseFragmentActivity: each message releases one non-blocking
 * progress lock, then gets the base handling, then goes to the activity's dispatchMessage.
 */
package com.hb.wmgct.ui;

import android.os.Message;
import com.hb.wmgct.net.interfaces.NetworkResponseHandler;

class BaseFragmentActivityHandler extends NetworkResponseHandler
{

    final BaseFragmentActivity owner;

    BaseFragmentActivityHandler(BaseFragmentActivity bac)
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
