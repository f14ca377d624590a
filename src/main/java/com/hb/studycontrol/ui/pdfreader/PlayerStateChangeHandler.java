package com.hb.studycontrol.ui.pdfreader;

import android.view.View;

import com.hb.pdfsdk.viewer.HBPdfView;
import com.hb.studycontrol.ui.StudyStatus;

/**
 * The fragment's side of the status view: shows the error view, reports the open page once the
 * document plays (so the first page counts as read), and keeps both control views' page display in
 * step.
 */
class PlayerStateChangeHandler implements PlayerStateChangeListener {
    final PdfViewerFragment fragment;

    PlayerStateChangeHandler(PdfViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(HBPdfView player) {
        PdfReaderDefaultStatusView statusView = (PdfReaderDefaultStatusView) fragment.getStatusView();
        statusView.unLockLoadData();
        statusView.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStateChanged(HBPdfView player, StudyStatus status, int percent) {
        if (status == StudyStatus.PLAYING) {
            ((PdfReaderDefaultTouchView) fragment.getTouchView()).notifyPageNoChange();
        }
    }

    @Override
    public void onPlayProgressUpdate(HBPdfView player, int duration, int position) {
        if (fragment.smallControlView != null) {
            fragment.smallControlView.showPageNo(position, duration);
        }
        if (fragment.defaultControlView != null) {
            fragment.defaultControlView.updatePage(position);
        }
    }
}
