/*
 * Non-blocking-lock network handler for a BaseFragment: the base handling always runs first, but
 * the lock release and dispatch happen only while the fragment is attached to an activity.
 */
package com.hb.wmgct.ui;

import android.os.Message;
import com.hb.wmgct.net.interfaces.NetworkResponseHandler;

class BaseFragmentHandler extends NetworkResponseHandler
{

    final BaseFragment owner;

    BaseFragmentHandler(BaseFragment bfc)
    {
        owner = bfc;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        if (owner.getActivity() != null)
        {
            owner.unLockLoadData();
            owner.dispatchMessage(msg);
        }
    }

}
