/*
 * On a quality row click in the small control view, closes levelBox, shows the chosen level name
 * on levelView and reloads the video through ResourceItemClickListener.switchResource.
 */
package com.hb.studycontrol.ui.videoplayer;

import android.view.View;

import com.hb.studycontrol.net.model.course.CourseWareModel;

/**
 * 竖屏控制栏清晰度列表的点击
 */
class LevelItemClickListener implements OnListItemClickListener
{
    final VideoPlayerSmallControlView view;
    final CourseWareModel courseWare;

    LevelItemClickListener(VideoPlayerSmallControlView view, CourseWareModel courseWare)
    {
        this.view = view;
        this.courseWare = courseWare;
    }

    @Override
    public void onListItemClick(View itemView, int position)
    {
        view.levelBox.closeDropDownView();
        // Position indexes courseWare's resource list directly, so the rows must be listed in that
        // same order.
        view.levelView.setText(courseWare.getResList().get(position).getResLevelName());
        ResourceItemClickListener.switchResource(view.fragment, courseWare, position);
    }
}
