/*
 * Starts the course unlock flow when a syllabus entry is tapped. It copies the entry's name, id
 * and type onto the widget and sets initialValue to 1 so replies lead to the course page. It then
 * locks loading and asks whether the entry is already exchanged; AnswerWidgetHandler's 788 branch
 * opens the course or starts the exchange. The list is untyped and must match the list widget's
 * positions.
 */
package com.hb.wmgct.ui.paper;

import android.view.View;
import android.widget.AdapterView;

import com.hb.wmgct.net.interfaces.QuestionApi;
import com.hb.wmgct.net.model.paper.SyllabusModel;

import java.util.List;

class SyllabusFirstClickListener implements AdapterView.OnItemClickListener {
    final AnswerWidgetView view;
    final List syllabusList;
    
    SyllabusFirstClickListener(AnswerWidgetView view,List list){
        this.view = view;
        this.syllabusList = list;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		SyllabusModel syllabusDto = (SyllabusModel) syllabusList.get(position);
		view.syllabusName = syllabusDto.getSyllabusName();
		view.syllabusId = syllabusDto.getSyllabusId();
		view.syllabusType = syllabusDto.getSyllabusType();
		view.initialValue = 1;
		view.lockLoading();
		QuestionApi.judgeIsExchanged(view.requestCallback, view.syllabusId, view.syllabusType, view.initialValue, view.question.getQuestionObjectType());
	}

}
