/*
 * Handles picking a chapter in the filter popup. It checks the item in the adapter, stores it as
 * the activity's selected index and closes the popup, then moves the pager and restyles the tab
 * strip so all of them show the same chapter.
 */
package com.hb.wmgct.ui.question.strengthen;

import android.view.View;
import android.widget.AdapterView;

import com.hb.wmgct.ui.question.ChapterAdapter;

class ExamPointItemClickListener implements AdapterView.OnItemClickListener {
	
	
	final StrengthenExaminePointActivity activity;
	final ChapterAdapter adapter;
	
	ExamPointItemClickListener(StrengthenExaminePointActivity activity, ChapterAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		adapter.setCheckItem(position);
		activity.selectedIndex = position;
		activity.filterPopup.dismiss();
		// The list position is used as the page index, so the popup list and the pager must order
		// chapters the same way.
		activity.viewPager.setCurrentItem(position);
		activity.tabStrip.updateTabStyles();
	}
}
