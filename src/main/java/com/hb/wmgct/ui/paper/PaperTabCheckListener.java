/*
 * Moves the detail fragment's pager to the page for the checked tab: card to 0, syllabus to 1,
 * recommended course to 2. This is the reverse of ExamPaperDetailPageChangeListener; any other id
 * leaves the pager where it is.
 */
package com.hb.wmgct.ui.paper;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.hb.wmgct.R;

class PaperTabCheckListener implements OnCheckedChangeListener{
    final ExamPaperDetailFragment fragment;
    
    PaperTabCheckListener(ExamPaperDetailFragment fragment){
        this.fragment = fragment;
    }
    
    @Override
    public void onCheckedChanged(RadioGroup arg0, int checkedId) {
        switch(checkedId){
        case R.id.tab_card:
            fragment.tabPager.setCurrentItem(0);
            break;
        case R.id.tab_syllabus:
            fragment.tabPager.setCurrentItem(1);
            break;
        case R.id.tab_recommendcourse:
            fragment.tabPager.setCurrentItem(2);
            break;
        default:
            break;
        }
    }
}
