/*
 * Keeps at most one group open: when a group expands it becomes the fragment's current group and
 * every other group is collapsed.
 */
package com.hb.wmgct.ui.question.real;

import android.widget.ExpandableListView.OnGroupExpandListener;

import com.hb.common.android.util.Logger;

class ExclusiveGroupExpandListener implements OnGroupExpandListener {

	final RealExaminePointFragment fragment;
	
	ExclusiveGroupExpandListener(RealExaminePointFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onGroupExpand(int groupPosition) {

		fragment.currentGroup = groupPosition;

		// The group count is read from the list's adapter on each expansion, so groups appended
		// later are covered by the next expand.
		int count = fragment.expandableList
				.getExpandableListAdapter().getGroupCount();
		for (int i = 0; i < count; i++) {

			Logger.d("groupPosition", groupPosition + "");

			if (groupPosition != i) {// 关闭其他分组
				fragment.expandableList.collapseGroup(i);
			}
		}
	}
}
