/*
 * Click listener that closes the exam-point warning page it was built with; that page uses it for
 * its close button.
 */
package com.hb.wmgct.ui.question;

import android.view.View;

/**
 * 
 * 点击后关闭考点警示页面
 * 
 */
class FinishOnClickListener implements View.OnClickListener {
	final ExamPointWarningActivity activity;

	FinishOnClickListener(ExamPointWarningActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
