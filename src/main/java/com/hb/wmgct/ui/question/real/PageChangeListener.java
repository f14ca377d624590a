/*
 * Keeps the activity's tab radio group in step with the pager. Each selected page is stored as
 * pageIndex, and the matching tab (syllabus 0, questions 1, years 2) is checked.
 */
package com.hb.wmgct.ui.question.real;

import android.support.v4.view.ViewPager;

import com.hb.wmgct.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final MyRealQuestionActivity activity;
	PageChangeListener(MyRealQuestionActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onPageScrollStateChanged(int arg0) {}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}
	@Override
	public void onPageSelected(int position) {
		activity.pageIndex = position;
		// A page index above 2 is stored but checks no tab.
		switch (activity.pageIndex) {
		case 0:
			activity.typeRadioGroup.check(R.id.tip_syllabus);
			break;
		case 1:
			activity.typeRadioGroup.check(R.id.tip_questions);
			break;
		case 2:
			activity.typeRadioGroup.check(R.id.tip_years);
			break;
		default:
			break;
		}
	}
}
