/*
 * Handles a tap on a chapter in the popup list by marking that row checked, recording it as the
 * selected tab, closing the popup, and moving the pager and tab strip to it. The same position
 * indexes both the popup list and the pager.
 */
package com.hb.wmgct.ui.question.wrong;

import android.view.View;
import android.widget.AdapterView;

import com.hb.wmgct.ui.question.ChapterAdapter;

class WrongExaminePointItemClickListener implements AdapterView.OnItemClickListener {

	final WrongExaminePointActivity activity;
	final ChapterAdapter popupAdapter;

	WrongExaminePointItemClickListener(WrongExaminePointActivity activity,
			ChapterAdapter popupAdapter) {
		this.activity = activity;
		this.popupAdapter = popupAdapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		popupAdapter.setCheckItem(position);
		//刷新上面view的位置
		activity.selectedTabIndex = position;
		activity.chapterPopup.dismiss();
		activity.viewPager.setCurrentItem(position);
		activity.tabStrip.updateTabStyles();
	}

}
