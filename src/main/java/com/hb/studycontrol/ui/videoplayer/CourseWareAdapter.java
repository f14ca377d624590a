package com.hb.studycontrol.ui.videoplayer;

import android.content.Context;

import com.hb.studycontrol.net.model.course.CourseWareModel;

/**
 * 课件列表适配器(竖屏控制栏的课件选择)
 */
public class CourseWareAdapter extends DropDownListAdapter<CourseWareModel>
{
    public CourseWareAdapter(Context context)
    {
        super(context);
    }

    @Override
    String getItemText(int position, CourseWareModel item)
    {
        return item.getCoursewareName() == null ? "" : item.getCoursewareName();
    }
}
