package com.hb.wmgct.ui.question.strengthen;

import android.widget.ExpandableListView;

/**
 * Keeps the exam-point list to one open group: expanding a group records it as current and
 * collapses every other group.
 */
class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final StrengthenExaminePointFragment fragment;

    GroupExpandListener(StrengthenExaminePointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        fragment.currentGroup = groupPosition;
        int count = fragment.expandableList.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < count; i++) {
            if (groupPosition != i) {
                fragment.expandableList.collapseGroup(i);
            }
        }
    }
}
