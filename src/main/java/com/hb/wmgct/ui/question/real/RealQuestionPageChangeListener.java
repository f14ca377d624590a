/*
 * When the pager settles on a new page, stops the title timer and saves its time into the first
 * question of the page being left, then makes the new page current and refreshes the submit
 * button, timer and navigation buttons in that order.
 */
package com.hb.wmgct.ui.question.real;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.hb.wmgct.net.model.paper.QuestionModel;

class RealQuestionPageChangeListener implements OnPageChangeListener {

	final RealQuestionCoreActivity activity;

	RealQuestionPageChangeListener(RealQuestionCoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int index) {
		// The time is saved before currentIndex is updated, while it still names the page being
		// left; reselecting the same page skips the save but still refreshes the controls.
		if (activity.currentIndex != index) {
			activity.titleCenterView.stopTime();
			QuestionModel questionItem = activity.contentResult
					.getQuestionModel(activity.questionLists,
							activity.currentIndex).get(0);
			questionItem.setExamUseTime((int) activity.titleCenterView
					.getTime());
		}

		activity.currentIndex = index;

		activity.updateSubmitButton();

		activity.updateTimer();

		activity.updateNavButtons();

	}
}
