/*
 * Sizes the title center view to fill the space between the title bar's side buttons, reserving
 * the wider button's width on both sides so the center view stays centered.
 */
package com.hb.wmgct.ui.paper;

import com.hb.wmgct.ui.CustomTitleBar;

class PaperCoreTitleWidthUpdater implements Runnable {

    final PaperCoreTitleCenterView titleCenterView;
    final CustomTitleBar titleBar;

    PaperCoreTitleWidthUpdater(PaperCoreTitleCenterView titleCenterView, CustomTitleBar titleBar) {
        this.titleCenterView = titleCenterView;
        this.titleBar = titleBar;
    }

    @Override
    public void run() {
        // 更新当前视图的宽度
        int btnWidth = Math.max(titleBar.getLeftView().getMeasuredWidth(), titleBar.getRightView().getMeasuredWidth());
        // For example, bar 1080, left 150, right 200 gives 1080 - 2 * 200 = 680; the measured
        // widths are meaningful only after layout.
        int tvWidth = titleBar.getMeasuredWidth() - 2 * btnWidth;
        titleCenterView.getLayoutParams().width = tvWidth;
        // Reassigning the params makes the view request a new layout with the changed width.
        titleCenterView.setLayoutParams(titleCenterView.getLayoutParams());
    }

}
