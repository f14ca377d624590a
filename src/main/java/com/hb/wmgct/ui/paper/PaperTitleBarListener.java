/*
 * Handles the detail activity's title bar: the left button finishes the activity, and the right
 * button opens ExamPointWarningActivity with param_from_type set to 4. Any other title child is
 * ignored.
 */
package com.hb.wmgct.ui.paper;

import android.content.Intent;
import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;
import com.hb.wmgct.ui.question.ExamPointWarningActivity;

class PaperTitleBarListener implements OnTitleClickListener{
    final ExamPaperDetailActivity activity;
    
    PaperTitleBarListener(ExamPaperDetailActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view, TITLE_CHILDVIEW_FLAG view_flag) {
        if(TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == view_flag){
            activity.finish();
        }else if(TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON == view_flag){
            Intent intent = new Intent(activity, ExamPointWarningActivity.class);
            intent.putExtra("param_from_type", 4);
            activity.startActivity(intent);
        }
    }
}
