/*
 * When a teacher cell is tapped, marks that position selected in the adapter and shows that
 * teacher's details in the activity's detail panel.
 */
package com.hb.wmgct.ui.guidance;

import android.view.View;
import android.widget.AdapterView;

import com.hb.wmgct.net.model.basicdata.TeacherModel;

// 老师条目点击监听器
class TeacherItemClickListener implements AdapterView.OnItemClickListener{
    private final GuidanceActivity activity;

    TeacherItemClickListener(GuidanceActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        activity.teacherAdapter.setSelectedPosition(position);
        activity.showTeacher(activity.teacherAdapter.getData().get(position));
    }
}
