package com.hb.studycontrol.ui.videoplayer;

/**
 * 课程目录按钮随弹出窗口的打开、关闭而选中、取消
 */
class CatalogPopupListener extends CheckedViewPopupListener
{
    CatalogPopupListener(VideoPlayerDefaultControlView view)
    {
        super(view.courseWareView);
    }
}
