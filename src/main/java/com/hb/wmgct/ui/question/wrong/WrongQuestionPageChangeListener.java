package com.hb.wmgct.ui.question.wrong;

import android.support.v4.view.ViewPager;

import com.hb.wmgct.net.model.paper.QuestionModel;

import java.util.List;

/**
 * Listener bound to one activity whose pager state it reads and writes.
 */
class WrongQuestionPageChangeListener implements ViewPager.OnPageChangeListener {
	final WrongQuestionCoreActivity activity;

	WrongQuestionPageChangeListener(WrongQuestionCoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int positon) {
		// Selecting the page that is already current skips the time save.
		if (activity.currentIndex != positon) {
			// 关闭定时器
			activity.titleCenterView.stopTime();
			// 保存当前page的用时
			List<QuestionModel> questionList = activity.contentResult.getQuestionModel(activity.bigQuestionList, activity.currentIndex);
			// Only the first question of the page being left receives the title-bar time.
			QuestionModel q = questionList.get(0);
			q.setExamUseTime((int) activity.titleCenterView.getTime());
		}
		activity.currentIndex = positon;

		// 交卷按钮更新
		activity.updateExamButton();
		// 更新时间线
		activity.updateTimer();
		// 左右按钮更新
		activity.updateNavButtons();
	}
}
