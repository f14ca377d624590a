/*
 * Receives timer ticks and writes the elapsed time onto each question of the current page that has
 * not been submitted yet.
 */
package com.hb.wmgct.ui.question.strengthen;

import com.hb.wmgct.net.model.paper.QuestionModel;
import com.hb.wmgct.ui.question.OnTimeChangeListener;

import java.util.List;

class ExamTimeListener implements OnTimeChangeListener {
	final StrengthenQuestionCoreActivity activity;
	
	ExamTimeListener(StrengthenQuestionCoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onChanged(long timeMillis) {
		List<QuestionModel> questions = activity.paperData.getQuestionModel(activity.questionLists, activity.currentIndex);
		QuestionModel question = null;
		
		// The long millisecond value is cast to int, which keeps only the low 32 bits, so values
		// above Integer.MAX_VALUE would wrap.
		for (int i = 0; i < questions.size(); i++) {
			question = questions.get(i);
			
			if (!question.isAnswerSubmited()) {
				// 只有在试题没有提交的时候，才记录考试的时间
				question.setExamUseTime((int) timeMillis);
			}
		}
	}
}
