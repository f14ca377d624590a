/*
 * When run, moves the list view below the drop-down menu by setting its top margin to the menu's
 * current height. The cast fails unless the list's layout params are FrameLayout params.
 */
package com.hb.wmgct.ui.paper;

import android.widget.FrameLayout;

class MyExamPaperTopMarginRunnable implements Runnable
{
	final MyExamPaperActivity activity;

	MyExamPaperTopMarginRunnable(MyExamPaperActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.activity.listView
				.getLayoutParams();
		params.topMargin = this.activity.dropDownMenu.getMenuViewHeight();
		this.activity.listView.setLayoutParams(params);
	}
}
