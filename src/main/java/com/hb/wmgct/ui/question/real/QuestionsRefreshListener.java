/*
 * Pull-to-refresh handler for the questions fragment: a top pull reloads the adapter's currently
 * selected question type and name, and a bottom pull does nothing.
 */
package com.hb.wmgct.ui.question.real;

import com.hb.common.android.view.widget.OnRefreshListener;

class QuestionsRefreshListener implements OnRefreshListener {
	final MyRealQuestionQuestionsFragment fragment;
	QuestionsRefreshListener(MyRealQuestionQuestionsFragment fragment) {
		super();
		this.fragment = fragment;
	}
	@Override
	public void onRefreshTop() {
		// Before the adapter exists there is no selection to reload.
		if (null != fragment.adapter) {
			fragment.selectQuestionType(fragment.adapter.getCurrentSelectQuestionType(), fragment.adapter.getCurrentSelectQuestionTypeName());
		}
	}
	@Override
	public void onRefreshBottom() {}
}
