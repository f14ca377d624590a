package com.hb.studycontrol.ui.videoplayer;

import android.view.View;

import com.hb.studycontrol.net.model.course.CourseWareModel;
import com.hb.studycontrol.ui.StudyViewBaseFragment;

/**
 * 竖屏控制栏课件列表的点击：播放选中的课件
 */
class CourseWareItemClickListener implements OnListItemClickListener
{
    final VideoPlayerSmallControlView view;

    CourseWareItemClickListener(VideoPlayerSmallControlView view)
    {
        this.view = view;
    }

    /**
     * Starts a courseware the way playNext does: its first resource URL, "" when null. The
     * fragment's current courseware id must already be set to it.
     */
    static void startCourseWare(StudyViewBaseFragment fragment, CourseWareModel model)
    {
        String url = model.getResList().get(0).getResUrl() == null ? "" : model.getResList().get(0).getResUrl();
        fragment.initStudyPlay(model.getCoursewareId(), fragment.getmPlatformCourseId(), model.getType(), url);
    }

    @Override
    public void onListItemClick(View itemView, int position)
    {
        view.courseWareBox.closeDropDownView();
        CourseWareModel model = view.fragment.getParamCoursewareListResultData().getCoursewarePlayList().get(position);
        // Courseware without resources is skipped, as in playNext.
        if (model.getResList().size() == 0)
            return;
        view.fragment.setParamCourseWareId(model.getCoursewareId());
        view.updatePlayIndex(0);
        startCourseWare(view.fragment, model);
    }
}
