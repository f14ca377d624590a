/*
 * Stores the current user, class, course, courseware and study fragment through setData and
 * setFragment. These calls touch no views, so they work before the view exists. The view is an
 * empty FrameLayout created hidden.
 */
package com.hb.studycontrol.ui.antifakeview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hb.studycontrol.ui.StudyViewBaseFragment;

/**
 * 防作弊检查层，放在学习界面的R.id.fl_antifake_content中。每次切换课件时记下当前用户、班级、
 * 课程、课件和播放界面。检查题没有任何来源(没有接口、没有触发点)，所以这一层一直隐藏。
 */
public class AntiFakeFragment extends Fragment {

    private String userId;
    private String classId;
    private String courseId;
    private String courseWareId;
    private StudyViewBaseFragment studyFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout contentView = new FrameLayout(getActivity());
        // GONE rather than INVISIBLE, so the container lays out as if this layer were absent.
        contentView.setVisibility(View.GONE);
        return contentView;
    }

    public void setData(String userId, String classId, String courseId, String courseWareId) {
        this.userId = userId;
        this.classId = classId;
        this.courseId = courseId;
        this.courseWareId = courseWareId;
    }

    public void setFragment(StudyViewBaseFragment fragment) {
        this.studyFragment = fragment;
    }
}
