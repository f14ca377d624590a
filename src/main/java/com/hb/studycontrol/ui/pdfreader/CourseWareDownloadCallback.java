package com.hb.studycontrol.ui.pdfreader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Download result of the PDF file, on the main thread: what 1 carries the saved file path and opens
 * it (downloadState 2 lets the same URL skip the next download); what 0 is a failed download and
 * shows the error view; what 3 (paused) changes nothing.
 */
class CourseWareDownloadCallback extends Handler {
    final PdfViewerFragment fragment;

    CourseWareDownloadCallback(PdfViewerFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            fragment.pdfPath = (String) msg.obj;
            fragment.downloadState = 2;
            fragment.startStudy();
        } else if (msg.what == 0) {
            fragment.downloadState = 0;
            fragment.handler.noticeError();
        }
    }
}
