package com.hb.studycontrol.ui.pdfreader;

import com.hb.pdfsdk.viewer.HBPdfView;
import com.hb.studycontrol.ui.StudyStatus;

/**
 * 状态层处理完阅读器事件后，再通知给界面的监听
 */
public interface PlayerStateChangeListener {
    public void onError(HBPdfView player);

    public void onStateChanged(HBPdfView player, StudyStatus status, int percent);

    /**
     * @param duration 总页数
     * @param position 当前页(从0开始)
     */
    public void onPlayProgressUpdate(HBPdfView player, int duration, int position);
}
