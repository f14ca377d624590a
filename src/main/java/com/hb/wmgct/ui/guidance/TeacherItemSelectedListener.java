/*
 * When a teacher cell gets selection focus, highlights it and shows its details, the same as a
 * tap. Losing the selection leaves the last teacher shown.
 */
package com.hb.wmgct.ui.guidance;

import android.view.View;
import android.widget.AdapterView;

import com.hb.wmgct.net.model.basicdata.TeacherModel;

// 老师条目选择监听器
class TeacherItemSelectedListener implements AdapterView.OnItemSelectedListener{
    private final GuidanceActivity activity;

    TeacherItemSelectedListener(GuidanceActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
        activity.teacherAdapter.setSelectedPosition(position);
        activity.showTeacher(activity.teacherAdapter.getData().get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapter) {
    }
    
}
