/*
 * Keeps at most one group open in the fragment's expandable list. When a group expands, it records
 * that position as currentGroup and collapses every other group.
 */
package com.hb.wmgct.ui.question.wrong;

import android.widget.ExpandableListView;

import com.hb.common.android.util.Logger;

class WrongExaminePointGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	final WrongExaminePointFragment fragment;

	WrongExaminePointGroupExpandListener(WrongExaminePointFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		fragment.currentGroup = groupPosition;
		int groupCount = fragment.expandableList.getExpandableListAdapter().getGroupCount();
		for (int i = 0; i < groupCount; i++) {
			// Logs the expanded position once per loop pass, not the loop index i.
			Logger.d("groupPosition", "" + groupPosition);// list位置
			if (groupPosition != i)
				fragment.expandableList.collapseGroup(i);
		}
	}
}
