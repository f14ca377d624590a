package com.hb.wmgct.ui.course;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.hb.wmgct.R;

/**
 * 课程详情页面切换监听器
 *
 */
class CourseInfoPageChangeListener implements OnPageChangeListener {

    final CourseInfoActivity activity;

    CourseInfoPageChangeListener(CourseInfoActivity act) {
        this.activity = act;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int p1, float p2, int p3) {
    }

    /**
     * Pages 0 to 3 map to the info, catalogue, note and attach tabs, in that order. Any other
     * index leaves the checked tab as it was.
     */
    @Override
    public void onPageSelected(int index) {
        switch (index) {
            case 0:
                activity.tabGroup.check(R.id.tab_course_info);
                break;
            case 1:
                activity.tabGroup.check(R.id.tab_course_catalog);
                break;
            case 2:
                activity.tabGroup.check(R.id.tab_course_note);
                break;
            case 3:
                activity.tabGroup.check(R.id.tab_course_attach);
                break;
		}

        // This runs for every selected page, after the tab has been checked.
        activity.notifyFragmentSelected();
    }

}
