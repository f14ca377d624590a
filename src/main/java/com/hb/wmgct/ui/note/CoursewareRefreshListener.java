/*
 * Forwards pull-to-refresh events to the courseware list screen: a bottom pull calls
 * loadCoursewares(true) and a top pull calls loadCoursewares(false), with nothing else done first.
 */
package com.hb.wmgct.ui.note;

import com.hb.common.android.view.widget.OnRefreshListener;

class CoursewareRefreshListener implements OnRefreshListener {

    final MyNoteCoursewareListActivity activity;

    CoursewareRefreshListener(MyNoteCoursewareListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBottom() {
        activity.loadCoursewares(true);
    }

    @Override
    public void onRefreshTop() {
        activity.loadCoursewares(false);
    }

}
