/*
 * Feeds MyRealQuestionActivity's three-page pager with fragments the activity already holds:
 * syllabus at 0, questions at 1 and years at 2, the same indices PageChangeListener and
 * TabCheckListener use.
 */
package com.hb.wmgct.ui.question.real;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.hb.wmgct.ui.BaseFragment;

class RealQuestionPagerAdapter extends FragmentStatePagerAdapter {
	final MyRealQuestionActivity activity;
	public RealQuestionPagerAdapter(MyRealQuestionActivity activity,FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}
	@Override
	public int getCount() {
		return 3;
	}
	@Override
	public BaseFragment getItem(int position) {
		// Positions outside 0 to 2 yield null; getCount keeps the pager from asking for them.
		BaseFragment fragment = null;
		switch (position) {
		case 0:
			fragment = activity.syllabusFragment;
			break;
		case 1:
			fragment = activity.questionsFragment;
			break;
		case 2:
			fragment = activity.yearsFragment;
			break;
		default:
			break;
		}
		return fragment;
	}
}
