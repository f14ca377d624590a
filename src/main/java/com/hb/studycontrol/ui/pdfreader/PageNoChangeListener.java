package com.hb.studycontrol.ui.pdfreader;

import com.hb.pdfsdk.viewer.HBPdfView;

/**
 * A page change is reading progress: the status view records it and tells the fragment.
 */
class PageNoChangeListener implements PdfReaderDefaultTouchView.OnPageNoChangeListener {
    final PdfReaderDefaultStatusView statusView;

    PageNoChangeListener(PdfReaderDefaultStatusView statusView) {
        this.statusView = statusView;
    }

    @Override
    public void onPageNoChange(HBPdfView view, int pageNo) {
        statusView.onPlayProgressUpdate(view, view.getPageCount(), pageNo);
    }
}
