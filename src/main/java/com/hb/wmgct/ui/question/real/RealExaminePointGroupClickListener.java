/*
 * Handles group taps itself: tapping a group other than the expanded one takes that group's
 * enumeration id as the fragment's point id and loads its exam points, while tapping the expanded
 * group toggles it.
 */
package com.hb.wmgct.ui.question.real;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;

import com.hb.wmgct.net.model.course.EnumerationModel;

class RealExaminePointGroupClickListener implements OnGroupClickListener {
	
	final RealExaminePointFragment fragment;

	RealExaminePointGroupClickListener(RealExaminePointFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		fragment.currentGroup = groupPosition;

		if (fragment.expandedGroup != groupPosition) {

			fragment.pointId = fragment.enumerations
					.get(groupPosition).getEnumerationId();
			fragment.loadExamPoints();
		} else {
			fragment.toggleGroup(fragment.currentGroup);
		}

		// Returning true consumes the tap, so the list never expands or collapses a group by
		// itself.
		return true;
	}

}
