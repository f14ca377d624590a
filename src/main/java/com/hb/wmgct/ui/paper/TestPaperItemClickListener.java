/*
 * Jumps TestPaperCoreActivity to the question tapped on the answer card, using the row's
 * PaperItemTag position, then closes the answer panel.
 */
package com.hb.wmgct.ui.paper;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

class TestPaperItemClickListener implements AdapterView.OnItemClickListener {
    final TestPaperCoreActivity activity;

    TestPaperItemClickListener(TestPaperCoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View convertView, int position,
                            long id) {
        // The row must be a LinearLayout tagged with a PaperItemTag; the adapter position argument
        // is not used.
        final PaperItemTag tag = (PaperItemTag) ((LinearLayout) convertView).getTag();
        activity.pagerIndex = tag.getPosition();
        activity.viewPager.setCurrentItem(activity.pagerIndex);
        activity.answerPanel.setOpen(false, false);
    }

}
