/*
 * Keeps PaperCoreActivity in step with the pager. On each page selection it records the index and
 * refreshes the page buttons, and in exam mode only it also saves changed answers.
 */
package com.hb.wmgct.ui.paper;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class PaperCorePageChangeListener implements OnPageChangeListener {
    final PaperCoreActivity activity;

    PaperCorePageChangeListener(PaperCoreActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll progress is ignored; only the settled page selection triggers updates.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        // 更新当前页索引
        activity.currentPageIndex = position;

        // 更新按钮
        activity.updatePageButtons();

        // 考试时保存已更改的答案
        if (activity.isExam) {
            activity.saveChangedAnswers();
        }
    }
}
