/*
 * Applies a choice from the subject drop-down on the course list screen. It sets or clears
 * subjectId, marks the menu item and puts the chosen subject name, or the menu's own title, on the
 * tab. It then clears and reloads the course list.
 */
package com.hb.wmgct.ui.note;

import android.view.View;
import android.widget.AdapterView;

import com.hb.wmgct.net.model.basicdata.SubjectModel;
import com.hb.wmgct.util.ToastUtil;

class SubjectFilterClickListener implements AdapterView.OnItemClickListener {

    final MyNoteCourseListActivity activity;

    SubjectFilterClickListener(MyNoteCourseListActivity activity) {
        this.activity = activity;
        
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // If subjects are not loaded, or are loaded but empty, a click changes nothing, not even
        // the list.
        if (activity.subjects == null) {
            return;
        }
        if (activity.subjects.size() != 0) {
            activity.courseAdapter.cleanData();
            String curTitle = null;
            // Positions above 1 map to subjects.get(position - 2). For example, position 3 selects
            // subjects.get(1). Position 1 clears the subject filter.
            if (position > 1) {
                activity.subjectId = activity.subjects.get(position-2)
                        .getSubjectId();
            } else {
                activity.subjectId = "";
            }
            // The check index is position minus one, so position 1 marks item 0 and position 3
            // marks item 2.
            activity.subjectMenuAdapter.setCheckItem(position - 1);

            // Position 1 shows menuTitles[2]. Any other position shows the name of the same
            // subject whose id was taken above.
            curTitle = position - 1 == 0 ? activity.menuTitles[2] : activity.subjects.get(position-2).getSubjectName();

            activity.dropDownMenu.setTabText(curTitle);
            activity.dropDownMenu.closeMenu();
            activity.enableRefresh();
            activity.loadCourses(false);
            ToastUtil.showToast(activity, String.valueOf(activity.courseType)
                    + String.valueOf(activity.sortType) + activity.subjectId);
        }
    }

}
