package com.hb.studycontrol.ui.pdfreader;

import android.view.View;

/**
 * A tap on the page first brings the full control bar back to its default bottom bar; otherwise it
 * shows or hides the control view.
 */
class PageSizeAndTapChangeHandler implements PdfReaderDefaultTouchView.OnPageSizeAndTapChangeListener {
    final PdfViewerFragment fragment;

    PageSizeAndTapChangeHandler(PdfViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTap() {
        View controlView = fragment.getControlView();
        if (controlView == null) {
            return;
        }
        if (controlView == fragment.defaultControlView && controlView.getVisibility() == View.VISIBLE
                && BottomSideView.BOTTOM_STATUS != 0) {
            fragment.defaultControlView.showDefaultBottom();
            return;
        }
        controlView.setVisibility(controlView.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }
}
