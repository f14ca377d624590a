/*
 * Keeps the detail fragment's tab group in step with its pager: when page 0, 1 or 2 is selected,
 * the matching tab (card, syllabus, recommended course) is checked. PaperTabCheckListener does the
 * reverse mapping.
 */
package com.hb.wmgct.ui.paper;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.hb.wmgct.R;

class ExamPaperDetailPageChangeListener implements OnPageChangeListener{
    final ExamPaperDetailFragment fragment;
    
    ExamPaperDetailPageChangeListener(ExamPaperDetailFragment fragment){
        this.fragment = fragment;
    }
    
    @Override
    public void onPageSelected(int pageIndex) {
        switch(pageIndex){
        case 0:
            fragment.tabGroup.check(R.id.tab_card);
            break;
        case 1:
            fragment.tabGroup.check(R.id.tab_syllabus);
            break;
        case 2:
            fragment.tabGroup.check(R.id.tab_recommendcourse);
            break;
        // Other page indexes leave the tab check unchanged.
        default:
            break;
        }
        
        // Called for every selected page, including indexes that match no tab.
        fragment.notifySelectedTab();
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        
    }

}
