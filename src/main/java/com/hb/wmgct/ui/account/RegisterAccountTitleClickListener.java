/*
 * Title-bar handler for RegisterAccountActivity: the left button closes it, and the right button
 * switches to AccountLoginActivity.
 */
package com.hb.wmgct.ui.account;

import android.content.Intent;
import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;

class RegisterAccountTitleClickListener implements OnTitleClickListener {

    final RegisterAccountActivity activity;

    RegisterAccountTitleClickListener(RegisterAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v, TITLE_CHILDVIEW_FLAG action) {

        if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == action) {
            this.activity.finish();
        }

        if (TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON == action) {
             Intent intent = new Intent(this.activity, AccountLoginActivity.class);
             this.activity.startActivity(intent);
             // finish follows startActivity, so the registration screen leaves the back stack once
             // the login screen has been launched.
             this.activity.finish();
        }
    }
}
