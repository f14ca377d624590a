/*
 * Closes the RegisterProtocolActivity this listener was built with when the title bar reports a
 * click on its left button.
 */
package com.hb.wmgct.ui.account;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;

class RegisterProtocolTitleClickListener implements OnTitleClickListener {

    final RegisterProtocolActivity activity;

    RegisterProtocolTitleClickListener(RegisterProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v, TITLE_CHILDVIEW_FLAG action) {

        if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == action) {
            // finish is the only effect of this branch; no data is passed back.
            this.activity.finish();
        }

        if (TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON == action) {

        }
    }
}
