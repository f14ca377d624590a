/*
 * Handles a tap on a group header. Tapping a group other than the selected one sets that group's
 * enumeration id as the request key and requests its examination points. Tapping the selected
 * group toggles its expansion. Returning true stops the list from expanding the group itself.
 */
package com.hb.wmgct.ui.question.strengthen;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {
	
	
	final StrengthenExaminePointFragment fragment;

	GroupClickListener(StrengthenExaminePointFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		fragment.currentGroup = groupPosition;
		
		if (fragment.selectedGroup != groupPosition) {
			fragment.requestKey = fragment.enumerations.get(groupPosition).getEnumerationId();
			fragment.requestExamPoints();
		}
		else {
			fragment.toggleGroup(fragment.currentGroup);
		}
		
		return true;
	}
}
