/*
 * Handles taps on the guidance title bar. Only the left (back) button acts, closing the activity.
 * Taps on other title elements are ignored.
 */
package com.hb.wmgct.ui.guidance;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;

// 导向标题栏返回按键监听器
class TitleLeftButtonListener implements OnTitleClickListener {
    private final GuidanceActivity activity;

    TitleLeftButtonListener(GuidanceActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v, TITLE_CHILDVIEW_FLAG viewflag) {
        switch (viewflag) {
            case CHILD_LEFT_BUTTON:
                activity.finish();
                break;

            default:
                break;
        }
    }
}
