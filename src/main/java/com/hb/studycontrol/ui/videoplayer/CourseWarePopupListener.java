/*
 * Hands the small control view's courseWareText to CheckedViewPopupListener, which supplies all of
 * the behaviour.
 */
package com.hb.studycontrol.ui.videoplayer;

/**
 * 课件按钮随弹出窗口的打开、关闭而选中、取消
 */
class CourseWarePopupListener extends CheckedViewPopupListener
{
    CourseWarePopupListener(VideoPlayerSmallControlView view)
    {
        super(view.courseWareText);
    }
}
