/*
 * Handles title-bar clicks on the courseware list screen. Only the left button acts, and it
 * finishes the screen. Clicks reported with any other flag, the right button included, change
 * nothing.
 */
package com.hb.wmgct.ui.note;

import static com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON;
import static com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;

class CoursewareTitleBarListener implements OnTitleClickListener {
    final MyNoteCoursewareListActivity activity;

    CoursewareTitleBarListener(MyNoteCoursewareListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, TITLE_CHILDVIEW_FLAG flag) {
        if (CHILD_LEFT_BUTTON == flag) {
            activity.finish();

        } else if (CHILD_RIGHT_BUTTON == flag) {

        }
    }

}
