/*
 * Listens to title bar clicks. Only the left button reacts, by finishing the activity; every other
 * child view flag is ignored.
 */
package com.hb.wmgct.ui.paper;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.OnTitleClickListener;

class MyExamPaperTitleBarListener implements OnTitleClickListener
{
	final MyExamPaperActivity activity;

	MyExamPaperTitleBarListener(MyExamPaperActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v, CustomTitleBar.TITLE_CHILDVIEW_FLAG TitleChildViewFlag)
	{
		if (CustomTitleBar.TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == TitleChildViewFlag)
			this.activity.finish();
	}
}
