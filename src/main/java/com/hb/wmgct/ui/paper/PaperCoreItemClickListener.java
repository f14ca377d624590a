/*
 * Jumps PaperCoreActivity to the question tapped on the answer card. The row's PaperItemTag
 * position becomes the current page, the pager moves there and the answer-card panel is closed.
 */
package com.hb.wmgct.ui.paper;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

class PaperCoreItemClickListener implements AdapterView.OnItemClickListener {
    final PaperCoreActivity activity;

    PaperCoreItemClickListener(PaperCoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View convertView, int position,
                            long id) {
        // Uses the tag's position, not the adapter position; the row must be a LinearLayout tagged
        // with a PaperItemTag, or the casts throw.
        final PaperItemTag tag = (PaperItemTag) ((LinearLayout) convertView).getTag();
        activity.currentPageIndex = tag.getPosition();
        activity.viewPager.setCurrentItem(activity.currentPageIndex);
        activity.answerCardPanel.setOpen(false, false);
    }

}
