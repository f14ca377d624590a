/*
 * Writes each timer tick into the questions of the activity's current page. Every question there
 * whose answer is not yet submitted gets the tick value, cast to int, as its used time.
 */
package com.hb.wmgct.ui.question.wrong;

import com.hb.wmgct.net.model.paper.QuestionModel;
import com.hb.wmgct.ui.question.OnTimeChangeListener;

import java.util.List;

class WrongQuestionTimeListener implements OnTimeChangeListener {
	final WrongQuestionCoreActivity activity;

	WrongQuestionTimeListener(WrongQuestionCoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(long time) {
		List<QuestionModel> questionList = activity.contentResult.getQuestionModel(activity.bigQuestionList, activity.currentIndex);
		for (int i = 0; i < questionList.size(); i++) {
			QuestionModel q = questionList.get(i);
			// Submitted questions keep their last value, so their recorded time stops at
			// submission.
			if (!q.isAnswerSubmited()) {
				q.setExamUseTime( (int) time);
			}
		}
	}
}
