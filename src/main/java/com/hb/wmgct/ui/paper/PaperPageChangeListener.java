/*
 * Tracks page swipes in the paper pager: it stores the new index first, so the nav button update
 * and the answer save both see the selected page. The answer is saved only in exam mode; the
 * scroll callbacks do nothing.
 */
package com.hb.wmgct.ui.paper;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class PaperPageChangeListener implements OnPageChangeListener {
    final TestPaperCoreActivity activity;

    PaperPageChangeListener(TestPaperCoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int pos) {
        activity.pagerIndex = pos;
        activity. updateNavButtons();
        if (activity.isExam) {
            activity.saveCurrentAnswer();
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
