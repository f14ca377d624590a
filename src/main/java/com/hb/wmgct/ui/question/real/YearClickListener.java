/*
 * Opens SingleRealQuestionCoreActivity for one question tapped in the year list, with exam mode
 * off and enter type 1.
 */
package com.hb.wmgct.ui.question.real;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hb.wmgct.net.model.question.real.YearPositionModel;

class YearClickListener implements View.OnClickListener {
	final YearListAdapter adapter;
	final String year;
	YearClickListener(YearListAdapter adapter, String year) {
		super();
		this.adapter = adapter;
		this.year=year;
	}
	@Override
	public void onClick(View v) {
		// The view must be a TextView tagged with a YearPositionModel by YearListAdapter.getView;
		// only the question id is read from the tag.
		TextView tv=(TextView)v;
		YearPositionModel tag = (YearPositionModel)tv.getTag();
		Intent intent = new Intent();
		intent.setClass(adapter.context, SingleRealQuestionCoreActivity.class);
		intent.putExtra("param_is_exam", false);
		intent.putExtra("param_year", year);
		intent.putExtra("param_question_id", tag.getQuestionId());
		// Syllabus id, type and name are read from the adapter at click time, so they reflect its
		// latest setSyallbusData call, not the values present when the row was bound.
		intent.putExtra(".PARAM_SYLLABUSID",adapter.syllabusId);  
		intent.putExtra(".PARAM_SYLLABUSTYPE",adapter.syllabusType);
		intent.putExtra(".PARAM_SYLLABUSNAME",adapter.syllabusName);
		intent.putExtra(".ENTER_TYPE",1);
		adapter.context.startActivity(intent);
	}
}
