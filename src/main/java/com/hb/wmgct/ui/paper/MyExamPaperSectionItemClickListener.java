/*
 * Handles a click in the subject drop-down list. It stores the chosen subject in the activity,
 * moves the menu check mark, sets the tab text and closes the menu. It then resets refresh modes
 * and reloads papers from the start.
 */
package com.hb.wmgct.ui.paper;

import android.view.View;
import android.widget.AdapterView;

class MyExamPaperSectionItemClickListener implements AdapterView.OnItemClickListener
{
	final MyExamPaperActivity activity;

	MyExamPaperSectionItemClickListener(MyExamPaperActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// Example: position 1 gives 0, which shows tabTitles[0] and is then stored as -1; position
		// 3 gives 2, which shows paperTypeNames[2] and stays 2.
		this.activity.subjectIndex = (position - 1);

		this.activity.paperTypeMenuAdapter.setCheckItem(this.activity.subjectIndex);
		this.activity.dropDownMenu
				.setTabText(this.activity.subjectIndex == 0 ? this.activity.tabTitles[0]
						: this.activity.paperTypeNames[this.activity.subjectIndex]);
		this.activity.dropDownMenu.closeMenu();
		if (this.activity.subjectIndex == 0)
			this.activity.subjectIndex = -1;
		this.activity.setRefreshModes();
		this.activity.loadExamPapers(false);
	}
}
