/*
 * Handles the two buttons of a dialog built from a GetLastTimeExaminePointResultData. The negative
 * button only closes the dialog. The positive button closes it and, when the result has an answer
 * log, opens SingleRealQuestionCoreActivity with extras chosen by the result's enter type.
 */
package com.hb.wmgct.ui.question.real;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.hb.wmgct.R;
import com.hb.wmgct.net.model.question.GetLastTimeExaminePointResultData;

class ExamPointDialogClickListener implements View.OnClickListener {
	final MyRealQuestionActivity activity;
	final Dialog dialog;
	final GetLastTimeExaminePointResultData result;
	ExamPointDialogClickListener(MyRealQuestionActivity activity, Dialog dialog,
			GetLastTimeExaminePointResultData result) {
		super();
		this.activity = activity;
		this.dialog = dialog;
		this.result = result;
	}
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.div_dialog_btn_negative:
			// Dismisses only a dialog that exists and is still showing.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			break;
		case R.id.div_dialog_btn_positive:
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			intent = new Intent();
			intent.setClass(activity, SingleRealQuestionCoreActivity.class);
			intent.putExtra("param_question_id",result.getQuestionId());
			// The activity starts only when getQuestionIsAnswerLog() is 1; otherwise the positive
			// button just closes the dialog.
			if (result != null && result.getQuestionIsAnswerLog() == 1) {
				// Enter type 1 forwards the result's own syllabus type and enter type 1. Types 2
				// and 3 instead fix the syllabus type at 1 and add the question type and the enter
				// type itself. Any other enter type starts the activity with only the question id
				// set.
				if (result.getEnterType() == 1) {
					intent.putExtra("param_is_exam", true);
					intent.putExtra("param_year", result.getYear());
					intent.putExtra("param_question_id", result.getQuestionId());
					intent.putExtra(".PARAM_SYLLABUSID",result.getSyllabusId());
					intent.putExtra(".PARAM_SYLLABUSTYPE",result.getSyllabusType());
					intent.putExtra(".PARAM_SYLLABUSNAME",result.getSyllabusName());
					intent.putExtra(".ENTER_TYPE",1);
				} else if (result.getEnterType() == 2|| result.getEnterType() == 3) {
					intent.putExtra("param_is_exam", true);
					intent.putExtra("param_year", result.getYear());
					intent.putExtra(".PARAM_SYLLABUSID",result.getSyllabusId());
					intent.putExtra(".PARAM_SYLLABUSNAME",result.getSyllabusName());
					intent.putExtra(".PARAM_SYLLABUSTYPE",1);
					intent.putExtra(".QUESTION_TYPE", result.getQuestionType());
					intent.putExtra(".ENTER_TYPE", result.getEnterType());
				}
				activity.startActivity(intent);
			}
			break;
		default:
			break;
		}
	}
}
