/*
 * Sets StartExamInfoActivity's answer-display mode from the chosen radio button and rewrites the
 * notice text to name that mode.
 */
package com.hb.wmgct.ui.paper;

import android.text.Html;
import android.widget.RadioGroup;

import com.hb.wmgct.R;

class StartExamInfoRadioListener implements RadioGroup.OnCheckedChangeListener {

	final StartExamInfoActivity activity;

	StartExamInfoRadioListener(StartExamInfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		String type = "";
		// After-submit sets paperModel to 0 and after-choose sets it to 1; any other id keeps
		// paperModel and formats an empty type into the notice.
		switch (checkedId) {
		case R.id.rb_showAnswerAfterSubmit:
			activity.paperModel = 0;
			type = activity.getString(R.string.tip_show_kaoshi);
			break;
		case R.id.rb_showAnswerAfterChoose:
			activity.paperModel = 1;
			type = activity.getString(R.string.tip_show_xuexi);
			break;
		}

		activity.noticeText.setText(Html.fromHtml(activity.getString(R.string.tip_with_wDefaults, type, activity.getString(R.string.analysis_of_uncollected_question_))));

	}
}
