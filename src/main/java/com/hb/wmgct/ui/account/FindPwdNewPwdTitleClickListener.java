/*
 * Closes the FindPwdNewPwdActivity this listener was built with when the title bar reports a click
 * on its left button.
 */
package com.hb.wmgct.ui.account;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;

class FindPwdNewPwdTitleClickListener implements OnTitleClickListener {

    final FindPwdNewPwdActivity activity;

    FindPwdNewPwdTitleClickListener(FindPwdNewPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v, TITLE_CHILDVIEW_FLAG action) {

        // The action is an enum constant, so the identity comparison matches exactly one flag.
        if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == action) {
            this.activity.finish();
        }

        if (TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON == action) {

        }
    }
}
