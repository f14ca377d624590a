/*
 * Broadcast receiver for a BaseActivity that passes state-change broadcasts to onStateChanged with
 * the intent's "state" int extra, or 1 when the extra is absent; other actions are ignored.
 */
package com.hb.wmgct.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.hb.wmgct.constants.BroadcastActions;

class BaseActivityReceiver extends BroadcastReceiver
{

    final BaseActivity owner;

    BaseActivityReceiver(BaseActivity bac)
    {
        owner = bac;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (intent.getAction().equals(BroadcastActions.ACTION_STATE_CHANGED))
        {
            owner.onStateChanged(intent.getIntExtra(
                    "state", 1));
        }
    }
}
