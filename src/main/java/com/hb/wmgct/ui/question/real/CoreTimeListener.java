/*
 * Copies each timer tick into every question model on the activity's current page as exam use
 * time, narrowed from long to int. Nothing happens until the activity's resultData is set, and the
 * page is looked up again by paperSections and pageNo on every tick.
 */
package com.hb.wmgct.ui.question.real;

import com.hb.wmgct.net.model.paper.QuestionModel;
import com.hb.wmgct.ui.question.OnTimeChangeListener;

import java.util.List;

class CoreTimeListener implements OnTimeChangeListener {
	final SingleRealQuestionCoreActivity activity;
	
	CoreTimeListener(SingleRealQuestionCoreActivity a){
		activity = a;
	}
	
	@Override
	public void onChanged(long time) {
		if (activity.resultData != null) {
			// 更新答题时间
			List<QuestionModel> questionModel = activity.resultData.getQuestionModel(
					activity.paperSections, activity.pageNo);
			for (int i = 0; i < questionModel.size(); i++) {
				questionModel.get(i).setExamUseTime((int) time);
			}
		}
	}
}
