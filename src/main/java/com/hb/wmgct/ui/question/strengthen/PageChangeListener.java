/*
 * When another question page is selected, stops the paper timer and stores its reading on the
 * first question of the page being left. It then makes the new page current and has the activity
 * refresh its layout, timer and navigation buttons in that order.
 */
package com.hb.wmgct.ui.question.strengthen;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.hb.wmgct.net.model.paper.QuestionModel;

import java.util.List;

class PageChangeListener implements OnPageChangeListener {
	
	
	final StrengthenQuestionCoreActivity activity;

	PageChangeListener(StrengthenQuestionCoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Reselecting the current page skips the recording and only refreshes.
		if (activity.currentIndex != position) {
			// 切换题目的时候，停止试卷时间
			activity.titleCenterView.stopTime();
			
			// 停止时间后，记录当前题目的用时
			List<QuestionModel> questions = activity.paperData.getQuestionModel(activity.questionLists, activity.currentIndex);
			// currentIndex still points at the page being left here. get(0) needs that page to
			// hold at least one question, and only that question receives the time.
			QuestionModel question = questions.get(0);
			question.setExamUseTime((int) activity.titleCenterView.getTime());
		}
		// Assigned before the three refresh calls so they run against the new page.
		activity.currentIndex = position;
		
		// 题目切换之后，更新布局
		activity.updateExamVisibility();
		// 根据情况开始计时
		activity.updateTimer();
		// 根据当前所处题目的环境，更新导航的布局
		activity.updateNavButtons();
	}
}
