package com.hb.studycontrol.ui.pdfreader;

import com.hb.pdfsdk.viewer.HBPdfView;
import com.hb.studycontrol.ui.StudyStatus;

/**
 * 把阅读器的状态和错误通知给监听(状态层)
 */
public class PdfPlayerHandler {
    private final HBPdfView pdfView;
    private PdfPlayerListener listener;

    public PdfPlayerHandler(HBPdfView pdfView) {
        this.pdfView = pdfView;
    }

    public void setHBPDFPlayerListener(PdfPlayerListener listener) {
        this.listener = listener;
    }

    public void noticeStateChanged(StudyStatus status, int percent) {
        if (listener != null) {
            listener.onStateChanged(pdfView, status, percent);
        }
    }

    public void noticeError() {
        if (listener != null) {
            listener.onError(pdfView);
        }
    }
}
