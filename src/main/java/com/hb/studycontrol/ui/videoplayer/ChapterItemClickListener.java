package com.hb.studycontrol.ui.videoplayer;

import android.view.View;

import com.hb.studycontrol.net.model.course.CourseWareModel;

/**
 * 课程目录中课件的点击：播放该课件
 */
class ChapterItemClickListener implements ChildClickListener
{
    final VideoPlayerDefaultControlView view;

    ChapterItemClickListener(VideoPlayerDefaultControlView view)
    {
        this.view = view;
    }

    @Override
    public void onChildClick(View itemView, int groupPosition, int childPosition)
    {
        CourseWareModel ware = (CourseWareModel) view.courseCatalogCombo.getAdapter()
                .getChild(groupPosition, childPosition);
        if (ware == null)
            return;
        // The catalog comes from the course outline; the playable model with its resources is the
        // one in the play list. Coursewares missing there, or without resources, are not played.
        CourseWareModel model = view.fragment.getParamCoursewareListResultData().getCourseWareModelById(ware.getCoursewareId());
        if (model == null || model.getResList().size() == 0)
            return;
        view.courseCatalogCombo.closeDropDownView();
        // Manual choice, like the previous and next buttons.
        view.autoChange = false;
        view.fragment.setParamCourseWareId(model.getCoursewareId());
        view.switchCourseWare(0);
        CourseWareItemClickListener.startCourseWare(view.fragment, model);
    }
}
