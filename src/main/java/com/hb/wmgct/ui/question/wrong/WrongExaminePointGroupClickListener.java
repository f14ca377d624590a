package com.hb.wmgct.ui.question.wrong;

import android.view.View;
import android.widget.ExpandableListView;

import com.hb.wmgct.net.model.course.EnumerationModel;

class WrongExaminePointGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final WrongExaminePointFragment fragment;

	WrongExaminePointGroupClickListener(WrongExaminePointFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onGroupClick(ExpandableListView paramExpandableListView, View paramView, int paramInt, long paramLong) {
		fragment.currentGroup = paramInt;
		// Clicking a different group first loads that enumeration's exam points. Clicking the
		// group that is already expanded only toggles it open or closed.
		if (fragment.expandedGroup != paramInt) {
			// 请求当前的Enumerationd的examPoint
			fragment.enumerationId = ((EnumerationModel) fragment.enumerations.get(paramInt)).getEnumerationId();
			fragment.loadExamPoints();
		} else
			fragment.toggleGroup(fragment.currentGroup);

		return true;// 返回true,不会伸开或关闭组
	}
}
