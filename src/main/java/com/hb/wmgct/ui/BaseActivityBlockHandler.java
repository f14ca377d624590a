/*
 * Network response handler for a BaseActivity: each message first releases one blocking progress
 * lock, then gets the base handling, then goes to the activity's dispatchMessage.
 */
package com.hb.wmgct.ui;

import android.os.Message;
import com.hb.wmgct.net.interfaces.NetworkResponseHandler;

class BaseActivityBlockHandler extends NetworkResponseHandler
{

    final BaseActivity owner;

    BaseActivityBlockHandler(BaseActivity bac)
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
