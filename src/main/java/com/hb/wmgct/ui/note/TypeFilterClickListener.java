/*
 * Applies a choice from the sort drop-down on the course list screen. The clicked position minus
 * one becomes sortType, the menu marks that item and the tab shows its title. The course list is
 * then cleared, which resets its page to 1, and reloaded.
 */
package com.hb.wmgct.ui.note;

import android.view.View;
import android.widget.AdapterView;

import com.hb.wmgct.util.ToastUtil;

class TypeFilterClickListener implements AdapterView.OnItemClickListener {

    final MyNoteCourseListActivity activity;

    TypeFilterClickListener(MyNoteCourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        activity.courseAdapter.cleanData();
        String curTitle = null;

        activity.sortType = position - 1;
        // Sort 0 shows the menu's own title, menuTitles[1]. Position 4 gives sort 3 and the title
        // sortOptions[3].
        curTitle = (activity.sortType == 0) ? activity.menuTitles[1]
                : activity.sortOptions[activity.sortType];
        activity.sortMenuAdapter.setCheckItem(activity.sortType);

        activity.dropDownMenu.setTabText(curTitle);
        activity.dropDownMenu.closeMenu();
        activity.enableRefresh();
        activity.loadCourses(false);
        ToastUtil.showToast(activity, String.valueOf(activity.courseType)
                + String.valueOf(activity.sortType) + activity.subjectId);
    }

}
