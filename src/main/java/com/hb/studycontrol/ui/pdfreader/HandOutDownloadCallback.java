package com.hb.studycontrol.ui.pdfreader;

/**
 * Download result of a PDF hand-out; handled like a PDF courseware download.
 */
class HandOutDownloadCallback extends CourseWareDownloadCallback {

    HandOutDownloadCallback(PdfViewerFragment fragment) {
        super(fragment);
    }
}
