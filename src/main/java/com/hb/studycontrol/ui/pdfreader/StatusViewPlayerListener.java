/*
 * Adapts PdfPlayerListener callbacks from the PDF handler into updates of a
 * PdfReaderDefaultStatusView, reading its package-private fragment, errorView and
 * playerStateListener fields directly. onStateChanged first checks whether the fragment's activity
 * is gone or finishing and, if so, only stops the progress service. Otherwise it updates the
 * overlay and progress service for the status and forwards the event to the view's
 * PlayerStateChangeListener.
 */
package com.hb.studycontrol.ui.pdfreader;

import android.view.View;

import com.hb.pdfsdk.viewer.HBPdfView;
import com.hb.studycontrol.R;
import com.hb.studycontrol.progress.StudyProgressManager;
import com.hb.studycontrol.ui.StudyStatus;

class StatusViewPlayerListener implements PdfPlayerListener {
    final PdfReaderDefaultStatusView statusView;

    StatusViewPlayerListener(PdfReaderDefaultStatusView sv) {
        statusView = sv;
    }

    @Override
    public boolean onError(HBPdfView player) {
        // 不停止播放器
        if (statusView.playerStateListener != null)
            statusView.playerStateListener.onError(player);
        // Errors are only forwarded; the status view's own error view is not shown here.
        return false;
    }

    @Override
    public void onStateChanged(HBPdfView player, StudyStatus status, int percent) {
        if (statusView.isFragmentFinished()) {
            statusView.destroyPlay();
        } else {
            // PLAYING hides the loading overlay and the error view and makes the layer
            // transparent. The progress service starts only while courseware progress is not 100.
            if (status == StudyStatus.PLAYING) {

                statusView.unLockLoadData();
                statusView.setBackgroundColor(statusView.getResources().getColor(R.color.transparent));


                if (statusView.fragment.getCurrentCourseWareProgress() != 100) {
                    StudyProgressManager.getInstance().startService();
                }
                statusView.errorView.setVisibility(View.GONE);
            } else if (status == StudyStatus.PAUSE) {

                if (statusView.fragment.getCurrentCourseWareProgress() != 100) {
                    StudyProgressManager.getInstance().pauseService();
                }
            } else if (status == StudyStatus.LOADING) {
                // A zero percent shows no overlay text but still hides the error view and whitens
                // the layer. For percent 40, the load_file format string receives 40.
                if (percent != 0) {
                    String msg = String.format(statusView.fragment.getActivity().getResources().getString(R.string.load_file), percent);
                    statusView.lockLoadData(msg);
                }
                statusView.errorView.setVisibility(View.GONE);
                statusView.setBackgroundColor(statusView.getResources().getColor(R.color.white));
            }


            // Forwarded for every status, including those with no branch above, passing the
            // fragment's view core instead of player.
            if (statusView.playerStateListener != null)
                statusView.playerStateListener.onStateChanged((HBPdfView) statusView.fragment.getViewCore(), status, percent);
        }
    }

}
