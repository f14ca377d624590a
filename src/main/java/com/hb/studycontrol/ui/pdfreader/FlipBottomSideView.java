/*
 * Page bar of the PDF reader: a seek bar and a page label built in code, tied to the fragment that
 * setFragment supplies. Progress is zero-based while the label is one-based. onBottomChange syncs
 * the bar to the fragment's page, and dragging only relabels. Releasing the thumb seeks the
 * fragment and calls notifyPageNoChange on its touch view.
 */
package com.hb.studycontrol.ui.pdfreader;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hb.studycontrol.ui.StudyViewBaseFragment;

/**
 * 翻页底栏：拖动进度条跳到某一页，右侧显示"当前页/总页数"
 */
public class FlipBottomSideView extends PageBottomSideBaseView implements SeekBar.OnSeekBarChangeListener {
    private SeekBar seekBar;
    private TextView pageText;

    public FlipBottomSideView(Context context) {
        super(context);
        initView(context);
    }

    public FlipBottomSideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlipBottomSideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(this);
        // Zero width with weight 1 lets the bar fill whatever the label leaves.
        layout.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        pageText = new TextView(context);
        pageText.setTextColor(Color.WHITE);
        layout.addView(pageText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Set so that the base class's contentView names this row.
        contentView = layout;
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    /**
     * 显示时按当前页刷新进度条(进度从0开始，即页码减1)
     */
    public void onBottomChange() {
        if (fragment != null) {
            // For example, 10 pages give max 9 and page 1 gives progress 0; the max(..., 0) keeps
            // an empty document at 0 rather than -1.
            seekBar.setMax(Math.max(fragment.getLength() - 1, 0));
            seekBar.setProgress(Math.max(fragment.getCurPosition() - 1, 0));
            // Refreshes the label directly from the progress just set.
            showPage(seekBar.getProgress());
        }
    }

    private void showPage(int progress) {
        if (fragment != null) {
            // For example, progress 4 with 10 pages shows 5/10.
            pageText.setText(String.format("%d/%d", progress + 1, fragment.getLength()));
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Runs for drags and for setProgress alike, so the label tracks the thumb while the page
        // itself only moves on release.
        showPage(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (fragment != null) {
            // The zero-based progress is passed to seek unchanged.
            fragment.seek(bar.getProgress());
            ((PdfReaderDefaultTouchView) fragment.getTouchView()).notifyPageNoChange();
        }
    }

    @Override
    public void setFragment(StudyViewBaseFragment fragment) {
        // A null fragment is ignored, keeping the previous one.
        if (fragment != null) {
            this.fragment = fragment;
        }
    }
}
