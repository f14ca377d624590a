/*
 * On each timer tick, writes the elapsed seconds into every question on the page now shown,
 * skipping questions already submitted so their recorded time stays fixed.
 */
package com.hb.wmgct.ui.question.real;

import com.hb.common.android.util.Logger;
import com.hb.wmgct.net.model.paper.QuestionModel;
import com.hb.wmgct.ui.question.OnTimeChangeListener;

import java.util.List;

class RealQuestionElapsedListener implements OnTimeChangeListener {
	final RealQuestionCoreActivity activity;

	RealQuestionElapsedListener(RealQuestionCoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(long elapsedSecond) {
		Logger.d("real-elapsedSecond:", elapsedSecond + "秒");
		// Ticks that arrive before any content is loaded are ignored.
		if (activity.contentResult != null) {
			// 当前显示页面所对应的一组题
			List<QuestionModel> questionItems = activity.contentResult
					.getQuestionModel(activity.questionLists,
							activity.currentIndex);

			for (int i = 0; i < questionItems.size(); i++) {
				QuestionModel questionItem = questionItems.get(i);
				if (!questionItem.isAnswerSubmited()) {
					// The cast keeps only the low 32 bits of the long second count.
					questionItem.setExamUseTime((int) elapsedSecond);
				}
			}
		}
	}
}
