package com.hb.studycontrol.ui.videoplayer;

import android.view.View;

/**
 * 课程目录中课件(子条目)的点击
 */
public interface ChildClickListener
{
    public void onChildClick(View view, int groupPosition, int childPosition);
}
