/*
 * Closes the comprehensive evaluation screen when the title bar's left button is clicked; clicks
 * on any other part of the title bar are ignored.
 */
package com.hb.wmgct.ui.evaluation;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.OnTitleClickListener;

class ComprehensiveTitleListener implements OnTitleClickListener {
    final ComprehensiveEvaluationActivity activity;

    ComprehensiveTitleListener(ComprehensiveEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v, CustomTitleBar.TITLE_CHILDVIEW_FLAG flag) {
        if (CustomTitleBar.TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == flag)
            activity.finish();
    }
}
