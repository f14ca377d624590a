package com.hb.studycontrol.ui.pdfreader;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.hb.pdfsdk.viewer.HBPdfView;

/**
 * PDF触屏层：左右滑动翻页，点击交给界面(显示/隐藏控制栏)。翻页后通知页码监听(状态层记录进度)。
 */
public class PdfReaderDefaultTouchView extends FrameLayout {

    /**
     * 页码变化，pageNo从0开始
     */
    public interface OnPageNoChangeListener {
        void onPageNoChange(HBPdfView view, int pageNo);
    }

    /**
     * 点击阅读区域
     */
    public interface OnPageSizeAndTapChangeListener {
        void onTap();
    }

    private final PdfViewerFragment fragment;
    private final GestureDetector gestureDetector;
    private OnPageNoChangeListener pageNoChangeListener;
    private OnPageSizeAndTapChangeListener tapChangeListener;

    public PdfReaderDefaultTouchView(Context context, PdfViewerFragment fragment) {
        super(context);
        this.fragment = fragment;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapChangeListener != null) {
                    tapChangeListener.onTap();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // Swiping left shows the next page, right the previous one.
                turnPage(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
    }

    public void setOnPageNoChangeListener(OnPageNoChangeListener listener) {
        this.pageNoChangeListener = listener;
    }

    public void setOnPageSizeAndTapChangeListener(OnPageSizeAndTapChangeListener listener) {
        this.tapChangeListener = listener;
    }

    /**
     * 按阅读器的当前页通知页码监听
     */
    public void notifyPageNoChange() {
        HBPdfView pdfView = (HBPdfView) fragment.getViewCore();
        if (pdfView != null && pageNoChangeListener != null && pdfView.getPageCount() > 0) {
            pageNoChangeListener.onPageNoChange(pdfView, pdfView.getCurrentPageNo());
        }
    }

    private void turnPage(int delta) {
        HBPdfView pdfView = (HBPdfView) fragment.getViewCore();
        if (pdfView == null) {
            return;
        }
        int pageNo = pdfView.getCurrentPageNo();
        pdfView.moveToPage(pageNo + delta);
        if (pdfView.getCurrentPageNo() != pageNo) {
            notifyPageNoChange();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
