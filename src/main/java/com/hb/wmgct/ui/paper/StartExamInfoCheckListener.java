/*
 * Mirrors the notice checkbox into StartExamInfoActivity.noticeAgreed on every change, whether it
 * is checked or unchecked.
 */
package com.hb.wmgct.ui.paper;

import android.widget.CompoundButton;

class StartExamInfoCheckListener implements CompoundButton.OnCheckedChangeListener {

	final StartExamInfoActivity activity;

	StartExamInfoCheckListener(StartExamInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.noticeAgreed = isChecked;
	}
}
