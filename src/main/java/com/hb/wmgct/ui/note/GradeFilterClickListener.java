/*
 * Applies a choice from the grade drop-down on the course list screen. The clicked position minus
 * one becomes courseType, the menu marks that item and the tab shows its title. The course list is
 * then cleared, which resets its page to 1, and reloaded.
 */
package com.hb.wmgct.ui.note;

import android.view.View;
import android.widget.AdapterView;

import com.hb.wmgct.util.ToastUtil;

class GradeFilterClickListener implements AdapterView.OnItemClickListener {

    final MyNoteCourseListActivity activity;

    GradeFilterClickListener(MyNoteCourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        activity.courseAdapter.cleanData();
        String curTitle = null;

        activity.courseType = position - 1;
        // Type 0 shows the menu's own title, menuTitles[0]. Position 3 gives type 2 and the title
        // typeOptions[2].
        curTitle = (activity.courseType == 0) ? activity.menuTitles[0]
                : activity.typeOptions[activity.courseType];
        activity.typeMenuAdapter.setCheckItem(activity.courseType);

        activity.dropDownMenu.setTabText(curTitle);
        activity.dropDownMenu.closeMenu();

        activity.enableRefresh();
        activity.loadCourses(false);
        ToastUtil.showToast(activity, String.valueOf(activity.courseType)
                + String.valueOf(activity.sortType) + activity.subjectId);
    }

}
