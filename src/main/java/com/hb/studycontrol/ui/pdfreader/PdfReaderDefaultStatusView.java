/*
 * Status layer laid over the PDF fragment: shows an error view and a loading overlay, and turns
 * playback progress into study-progress records. The fragment constructor inflates pdf_status_view
 * and registers a StatusViewPlayerListener on the fragment's PdfPlayerHandler and a
 * PageNoChangeListener on its touch view, both holding this view. onPlayProgressUpdate records
 * progress through StudyProgressManager and forwards the event to the PlayerStateChangeListener.
 * Once the fragment's activity is gone or finishing, it stops the progress service instead.
 */
package com.hb.studycontrol.ui.pdfreader;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.hb.common.android.util.Logger;
import com.hb.pdfsdk.viewer.HBPdfView;
import com.hb.studycontrol.R;
import com.hb.studycontrol.progress.StudyProgressManager;
import com.hb.studycontrol.ui.StudyStatus;
import com.hb.studycontrol.ui.StudyStatusBaseView;
import com.hb.studycontrol.ui.StudyViewBaseFragment;
import com.hb.studycontrol.ui.widget.LoadDataProgressView;

public class PdfReaderDefaultStatusView extends StudyStatusBaseView {
    /**
     * Read and hidden directly by StatusViewPlayerListener.
     */
    View errorView;
    private View loadView;
    private LoadDataProgressView loadDataView;

    /**
     * Set only by the constructor that takes a fragment.
     */
    StudyViewBaseFragment fragment;
    PlayerStateChangeListener playerStateListener;
    private Context context;

    private int loadCount = 0;
    protected StudyViewBaseFragment dependView;

    protected StudyStatus studyStatus;

    public void findControl(View view) {
        errorView = view.findViewById(R.id.layout_error);
        loadView = view.findViewById(R.id.layout_loadview);
        loadDataView = (LoadDataProgressView) view.findViewById(R.id.loadview);
    }

    private void initView(Context context, StudyViewBaseFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        findControl(LayoutInflater.from(context).inflate(R.layout.pdf_status_view, this));
        initControl();
    }

    /**
     * True when the fragment's activity is detached (null) or finishing. False when there is no
     * fragment at all, so a view built without a fragment is never treated as finished.
     */
    final boolean isFragmentFinished() {
        if (fragment != null) {
            Activity a = fragment.getActivity();
            if (a == null || a.isFinishing())
                return true;
        }
        return false;
    }

    public void destroyPlay() {
        if (fragment != null) {
            StudyProgressManager.getInstance().stopService();
        }
    }

    /**
     * The three standard view constructors skip initView, so no layout is inflated and the view
     * fields stay null; the null checks in the lock methods cover that case.
     */
    public PdfReaderDefaultStatusView(Context context) {
        super(context);
    }

    public PdfReaderDefaultStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PdfReaderDefaultStatusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PdfReaderDefaultStatusView(Context context, StudyViewBaseFragment fragment) {
        super(context);
        initView(context, fragment);
    }

    @Override
    public StudyStatus getStudyStatus() {
        // Lazily defaults to NODATA, so callers never receive null.
        if (studyStatus == null) {
            studyStatus = StudyStatus.NODATA;
        }
        return studyStatus;
    }

    @Override
    public void setStudyStatus(StudyStatus sStatus) {
        studyStatus = sStatus;
    }

    @Override
    public void setDependView(StudyViewBaseFragment fragment){
        dependView = fragment;
    }

    public void initControl() {
        // Needs the fragment to be a PdfViewerFragment whose handler and PdfReaderDefaultTouchView
        // already exist; PdfViewerFragment.initControl creates both before constructing this view.
        if (fragment != null) {
            ((PdfViewerFragment) fragment).getHandler().setHBPDFPlayerListener(new StatusViewPlayerListener(this));
            ((PdfReaderDefaultTouchView) fragment.getTouchView()).setOnPageNoChangeListener(new PageNoChangeListener(this));
        }
    }

    public boolean isLockLoadData() {
        return loadDataView != null && loadDataView.isLockLoadData();
    }

    /**
     * Unlike the overload that takes text, this leaves loadView's visibility unchanged.
     */
    public void lockLoadData() {
        if (loadDataView != null)
            loadDataView.lockLoadData();
    }

    public void lockLoadData(String text) {
        if (loadDataView != null) {
            loadDataView.lockLoadData(text);
            loadView.setVisibility(View.VISIBLE);
        }
    }

    public void onPlayProgressUpdate(HBPdfView player, int duration, int position) {

        // Once the activity is gone, the progress service is stopped and nothing is recorded or
        // forwarded.
        if (isFragmentFinished()) {
            destroyPlay();
            return;
        }

        if (fragment != null) {

            // Progress is recorded only for non-handout documents whose courseware progress is not
            // yet 100. The value passed is position + 1, so position 4 with duration 10 is
            // recorded as 5 of 10, with isFinish false.
            if (!(((PdfViewerFragment) fragment).isHandOutType()) && fragment.getCurrentCourseWareProgress() != 100) {
                recordStudyPlay(position + 1, duration, false);
            }

            if (playerStateListener != null) {
                // The listener receives the fragment's view core, not the player argument.
                playerStateListener.onPlayProgressUpdate((HBPdfView) fragment.getViewCore(), duration, position);
            }

            if (!(((PdfViewerFragment) fragment).isHandOutType())) {
                fragment.onCourseWareProgressUpdateSeparator();
            }
        }
    }

    public void recordStudyPlay(long currentplayPos, long totalLength, boolean isFinish) {
        // Every id is read from fragment, so this must only be called when a fragment was given.
        String mPlatformCourseId = fragment.getParamCoursewareListResultData().getCourseId();
        if (mPlatformCourseId == null){
            mPlatformCourseId = "";
        }

        Logger.d("record1","recordStudyPlay:" + totalLength);
        StudyProgressManager.getInstance().recordStudyPlay(fragment.getParamUserId(), fragment.getParamClassId(), fragment.getParamCourseId(), fragment.getParamCourseWareId(), mPlatformCourseId, currentplayPos, totalLength, isFinish);
    }

    public void setOnPlayerStateChangeListener(PlayerStateChangeListener listener) {
        this.playerStateListener = listener;
    }

    /**
     * Hides the overlay that lockLoadData(String) made visible.
     */
    public void unLockLoadData() {
        if (loadDataView != null) {
            loadDataView.unLockLoadData();
            loadView.setVisibility(View.GONE);
        }
    }
}
