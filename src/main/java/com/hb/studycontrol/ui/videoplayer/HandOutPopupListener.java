/*
 * Hands the hand-out button of either control view, handOutDirView or handOutDirText, to
 * CheckedViewPopupListener.
 */
package com.hb.studycontrol.ui.videoplayer;

/**
 * 讲义目录按钮随弹出窗口的打开、关闭而选中、取消
 */
class HandOutPopupListener extends CheckedViewPopupListener
{
    HandOutPopupListener(VideoPlayerDefaultControlView view)
    {
        super(view.handOutDirView);
    }

    HandOutPopupListener(VideoPlayerSmallControlView view)
    {
        super(view.handOutDirText);
    }
}
