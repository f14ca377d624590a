/*
 * Handles a tap on a big-question tab, a TextView tagged with its BigQuestionModel. It stores that
 * model's position as the activity's current index, loads the model's answer questions into
 * answerAdapter when one exists, then recolors the tabs for the new index.
 */
package com.hb.wmgct.ui.paper;

import android.view.View;
import android.widget.TextView;

import com.hb.wmgct.net.model.paper.BigQuestionModel;

class BigQuestionClickListener implements View.OnClickListener {
    final TestPaperCoreActivity activity;

    BigQuestionClickListener(TestPaperCoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BigQuestionModel dtoFragment = (BigQuestionModel) ((TextView) view).getTag();
        int pos = dtoFragment.getPosition();
        activity.bigQuestionIndex = pos;
        if (activity.answerAdapter != null) {
            activity.answerAdapter.setData(dtoFragment.getAnswerQuestionDtos());
        }
        activity. setSelectTextViewColor(activity.bigQuestionIndex);
    }
}
