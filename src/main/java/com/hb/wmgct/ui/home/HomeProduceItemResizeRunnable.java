/*
 * Resizes the item image to a 338:210 width-to-height ratio based on its measured width. A
 * 676-pixel width gives a 420-pixel height, and an unmeasured width of 0 gives 0.
 */
package com.hb.wmgct.ui.home;

import android.widget.LinearLayout;

class HomeProduceItemResizeRunnable implements Runnable {
    final HomeProduceItemView itemView;

    HomeProduceItemResizeRunnable(HomeProduceItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void run() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) itemView.image.getLayoutParams();
        lp.height = (int) (210f * itemView.image.getMeasuredWidth() / 338f);
        itemView.image.setLayoutParams(lp);
    }
}
