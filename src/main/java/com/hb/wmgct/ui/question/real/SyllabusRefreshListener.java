/*
 * Pull-to-refresh handler for the syllabus fragment: a top pull requests the syllabus list again,
 * and a bottom pull is ignored.
 */
package com.hb.wmgct.ui.question.real;

import com.hb.common.android.view.widget.OnRefreshListener;

class SyllabusRefreshListener implements OnRefreshListener {
	final MyRealQuestionSyllabusFragment fragment;
	SyllabusRefreshListener(MyRealQuestionSyllabusFragment fragment) {
		super();
		this.fragment = fragment;
	}
	@Override
	public void onRefreshTop() {
		fragment.requestSyllabusList();
	}
	@Override
	public void onRefreshBottom() {}
}
