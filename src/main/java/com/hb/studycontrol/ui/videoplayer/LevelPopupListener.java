/*
 * Hands the small control view's levelView to CheckedViewPopupListener.
 */
package com.hb.studycontrol.ui.videoplayer;

/**
 * 清晰度按钮随弹出窗口的打开、关闭而选中、取消
 */
class LevelPopupListener extends CheckedViewPopupListener
{
    LevelPopupListener(VideoPlayerSmallControlView view)
    {
        super(view.levelView);
    }
}
