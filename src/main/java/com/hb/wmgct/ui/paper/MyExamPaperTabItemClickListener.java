/*
 * Handles a click in the second drop-down list, the same way the subject list does. It updates the
 * check mark, tab text and menu, then resets refresh modes and reloads papers from the start.
 */
package com.hb.wmgct.ui.paper;

import android.view.View;
import android.widget.AdapterView;

class MyExamPaperTabItemClickListener implements AdapterView.OnItemClickListener
{
	final MyExamPaperActivity activity;

	MyExamPaperTabItemClickListener(MyExamPaperActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The check mark and tab text use position minus one, but the stored index is shifted
		// again. Position 1 shows tabTitles[1] and stores -1; position 3 shows progressNames[2]
		// and stores 1.
		this.activity.paperTypeIndex = (position - 1);
		this.activity.progressMenuAdapter.setCheckItem(this.activity.paperTypeIndex);
		this.activity.dropDownMenu.setTabText((this.activity.paperTypeIndex == 0) ? this.activity.tabTitles[1] : this.activity.progressNames[this.activity.paperTypeIndex]);
		this.activity.dropDownMenu.closeMenu();
		if (this.activity.paperTypeIndex == 0)
		{
			this.activity.paperTypeIndex = -1;
		}else{
			this.activity.paperTypeIndex = (this.activity.paperTypeIndex - 1);
		}
		this.activity.setRefreshModes();
		this.activity.loadExamPapers(false);
	}
}
