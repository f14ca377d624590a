/*
 * Handles a quality row click in the full-screen control view: it closes the combo box, shows the
 * level name and calls switchResource, which LevelItemClickListener also uses. switchResource
 * saves the playing position, stops the player, sets the new address, seeks back to the saved
 * position and then calls startStudy.
 */
package com.hb.studycontrol.ui.videoplayer;

import android.view.View;

import com.hb.studycontrol.net.model.course.CourseWareModel;
import com.hb.studycontrol.net.model.course.ResourceModel;
import com.hb.studycontrol.ui.StudyViewBaseFragment;
import com.hb.vplayer.VideoPlayer;

/**
 * 清晰度列表的点击：换成选中的资源，从当前位置继续播放
 */
class ResourceItemClickListener implements OnListItemClickListener
{
    final VideoPlayerDefaultControlView view;
    final CourseWareModel courseWare;

    ResourceItemClickListener(VideoPlayerDefaultControlView view, CourseWareModel courseWare)
    {
        this.view = view;
        this.courseWare = courseWare;
    }

    /**
     * Reloads the player with the chosen resource, the same way loadCourseWare picks the address:
     * resUrl online, resUrl2 with the vsid for a downloaded copy.
     */
    static void switchResource(StudyViewBaseFragment fragment, CourseWareModel courseWare, int position)
    {
        // Only a VideoPlayer core can switch; for any other core the call returns without changing
        // anything.
        if (!(fragment.getViewCore() instanceof VideoPlayer))
            return;
        ResourceModel res = courseWare.getResList().get(position);
        VideoPlayer player = (VideoPlayer) fragment.getViewCore();
        // Saved before stopping so playback resumes at the same point in the new resource.
        int current = player.getCurrentPosition();
        player.pause();
        player.stop();
        // getVsid must not be null, or equals throws here.
        if (courseWare.getVsid().equals(""))
        {
            player.setVideoUrl(res.getResUrl());
        }
        else
        {
            player.setVideoUrl(res.getResUrl2(), "", courseWare.getVsid());
        }
        // The seek is issued right after the new address is set and before startStudy.
        player.seek(current);
        fragment.startStudy();
    }

    @Override
    public void onListItemClick(View itemView, int position)
    {
        view.videoLevelCombo.closeDropDownView();
        view.videoLevelView.setText(courseWare.getResList().get(position).getResLevelName());
        switchResource(view.fragment, courseWare, position);
    }
}
