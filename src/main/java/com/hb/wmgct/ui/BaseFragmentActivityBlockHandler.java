/*
 * Network response handler for a BaseFragmentActivity: each message releases one blocking progress
 * lock, then gets the base handling, then goes to the activity's dispatchMessage.
 */
package com.hb.wmgct.ui;

import android.os.Message;
import com.hb.wmgct.net.interfaces.NetworkResponseHandler;

class BaseFragmentActivityBlockHandler extends NetworkResponseHandler
{

    final BaseFragmentActivity owner;

    BaseFragmentActivityBlockHandler(BaseFragmentActivity bac)
    {
        owner = bac;
    }

    @Override
    public void handleMessage(Message msg)
    {
        owner.unLockLoadData_Block();
        super.handleMessage(msg);
        owner.dispatchMessage(msg);
    }
}
