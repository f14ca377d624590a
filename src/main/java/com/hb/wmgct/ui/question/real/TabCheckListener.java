/*
 * Moves the activity's pager to the page of the checked tab, mirroring PageChangeListener with the
 * same 0 to 2 order; unknown ids are ignored.
 */
package com.hb.wmgct.ui.question.real;

import android.widget.RadioGroup;

import com.hb.wmgct.R;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final MyRealQuestionActivity activity;
	TabCheckListener(MyRealQuestionActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.tip_syllabus:
			activity.viewPager.setCurrentItem(0);
			break;
		case R.id.tip_questions:
			activity.viewPager.setCurrentItem(1);
			break;
		case R.id.tip_years:
			activity.viewPager.setCurrentItem(2);
			break;
		default:
			break;
		}
	}
}
