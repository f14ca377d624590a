/*
 * Handles title-bar clicks on the settings screen. The left button closes the activity, and the
 * right-button branch is empty, so that click has no effect; clicks on other title parts are
 * ignored as well.
 */
package com.hb.wmgct.ui.home;

import android.view.View;

import com.hb.wmgct.ui.OnTitleClickListener;
import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;

class SettingTitleClickListener implements OnTitleClickListener {
    final SettingActivity activity;

    SettingTitleClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, TITLE_CHILDVIEW_FLAG position) {
        if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == position) {
            activity.finish();
        }
        if (TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON == position) {
        }
    }
}
