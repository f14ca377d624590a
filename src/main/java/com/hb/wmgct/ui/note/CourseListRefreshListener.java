/*
 * Forwards pull-to-refresh events to the course list screen: a pull at the bottom calls
 * loadCourses(true), and a pull at the top calls enableRefresh first and then loadCourses(false).
 */
package com.hb.wmgct.ui.note;

import com.hb.common.android.view.widget.OnRefreshListener;

class CourseListRefreshListener implements OnRefreshListener {

    final MyNoteCourseListActivity activity;

    CourseListRefreshListener(MyNoteCourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBottom() {
        activity.loadCourses(true);
    }

    @Override
    public void onRefreshTop() {
        activity.enableRefresh();
        activity.loadCourses(false);
    }

}
