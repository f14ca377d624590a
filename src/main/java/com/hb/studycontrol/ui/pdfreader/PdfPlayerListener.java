package com.hb.studycontrol.ui.pdfreader;

import com.hb.pdfsdk.viewer.HBPdfView;
import com.hb.studycontrol.ui.StudyStatus;

/**
 * PDF阅读器的状态监听
 */
public interface PdfPlayerListener {
    public boolean onError(HBPdfView player);

    /**
     * @param percent LOADING时的下载百分比，其它状态为0
     */
    public void onStateChanged(HBPdfView player, StudyStatus status, int percent);
}
