/*
 * Handles taps on a group header of the fragment's expandable list. Tapping a group other than
 * fragment.expandedGroup loads that group's exam points, and tapping the expanded group toggles
 * it.
 */
package com.hb.wmgct.ui.question.wrong;

import android.view.View;
import android.widget.ExpandableListView;

class WrongExaminePointGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final WrongExaminePointFragment fragment;

	WrongExaminePointGroupClickListener(WrongExaminePointFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		fragment.currentGroup = groupPosition;
		// Returning true below suppresses the list's own expand and collapse, so any change to the
		// list is left to the fragment's calls.
		if (fragment.expandedGroup != groupPosition) {
			// 请求当前的Enumerationd的examPoint
			fragment.enumerationId = fragment.enumerations.get(groupPosition).getEnumerationId();
			fragment.loadExamPoints();
		} else
			fragment.toggleGroup(fragment.currentGroup);

		return true;// 返回true,不会伸开或关闭组
	}
}
