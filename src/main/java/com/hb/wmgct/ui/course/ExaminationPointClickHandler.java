/*
 * On an exam point tap, locks the fragment's data loading and then asks QuestionApi whether that
 * exam point is exchanged, with the reply going to the fragment's network handler.
 */
package com.hb.wmgct.ui.course;

import com.hb.wmgct.net.model.course.ExaminationPointModel;
import com.hb.wmgct.net.interfaces.QuestionApi;

class ExaminationPointClickHandler implements OnExaminationPointClickListener {

	final CourseStrengthenExamPointFragment fragment;

	ExaminationPointClickHandler(CourseStrengthenExamPointFragment p) {
		this.fragment = p;
	}

	@Override
	public void onClickItem(int postion, Object item) {
		ExaminationPointModel ep = (ExaminationPointModel) item;

		fragment.lockLoadData();
		// The tapped model itself is passed as the last argument, after its id and types.
		QuestionApi.judgeIsExchanged(fragment.networkHandler, ep.getExaminationPointId(), ep.getExaminationPointType(), 2, ep.getQuestionObjectType(), ep);

	}

}
