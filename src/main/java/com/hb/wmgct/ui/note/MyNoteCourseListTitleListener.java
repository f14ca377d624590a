/*
 * Handles title-bar clicks for the note course list: a left-button click finishes the held
 * activity, and other flags cause no action.
 */
package com.hb.wmgct.ui.note;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;

class MyNoteCourseListTitleListener implements OnTitleClickListener
{
	
	final MyNoteCourseListActivity activity;
	
	MyNoteCourseListTitleListener(MyNoteCourseListActivity act)
	{
		this.activity = act;
	}
	
	@Override
	public void onClick(View v, TITLE_CHILDVIEW_FLAG flag)
	{
		if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == flag)
		{
			activity.finish();
		}
		else if (TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON == flag)
		{
			
		}
	}
	
}
