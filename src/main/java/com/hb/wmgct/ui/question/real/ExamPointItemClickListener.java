/*
 * When a chapter is picked from the popup list, marks it checked in the adapter, stores it as the
 * activity's selected chapter, closes the popup, moves the pager to the same index and restyles
 * the tabs.
 */
package com.hb.wmgct.ui.question.real;

import android.view.View;
import android.widget.AdapterView;

import com.hb.wmgct.ui.question.ChapterAdapter;

class ExamPointItemClickListener implements AdapterView.OnItemClickListener {
	final RealExaminePointActivity activity;
	final ChapterAdapter adapter;
	ExamPointItemClickListener(RealExaminePointActivity activity,
			ChapterAdapter adapter) {
		super();
		this.activity = activity;
		this.adapter = adapter;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		adapter.setCheckItem(position);
		activity.selectedChapter = position;
		activity.chapterPopup.dismiss();
		activity.viewPager.setCurrentItem(position);
		activity.tabStrip.updateTabStyles();
	}
}
