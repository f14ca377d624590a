package com.hb.wmgct.ui.paper;

import com.hb.common.android.view.widget.OnRefreshListener;

/**
 * A bottom refresh calls loadExamPapers(true). A top refresh resets refresh modes first, then calls
 * loadExamPapers(false).
 */
class MyExamPaperRefreshListener implements OnRefreshListener
{
	final MyExamPaperActivity activity;

	MyExamPaperRefreshListener(MyExamPaperActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRefreshBottom()
	{
		this.activity.loadExamPapers(true);
	}

	@Override
	public void onRefreshTop()
	{
		this.activity.setRefreshModes();
		this.activity.loadExamPapers(false);
	}
}
