/*
 * Switches PaperCoreActivity to the tapped section. It reads the BigQuestionModel from the
 * TextView's tag and stores its position as the current index. It then reloads the answer card
 * with that section's questions and recolors the tabs.
 */
package com.hb.wmgct.ui.paper;

import android.view.View;
import android.widget.TextView;

import com.hb.wmgct.net.model.paper.BigQuestionModel;

class PaperCoreBigQuestionClickListener implements View.OnClickListener {
    final PaperCoreActivity activity;

    PaperCoreBigQuestionClickListener(PaperCoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must be a TextView tagged with a BigQuestionModel, or the casts throw.
        TextView tv = (TextView) v;

        // 获取新的大题索引
        BigQuestionModel tag = (BigQuestionModel) tv.getTag();
        activity.currentBigQuestionIndex = tag.getPosition();

        // 更新答题卡数据
        if (activity.answerCardAdapter != null) {
            activity.answerCardAdapter.setData(tag.getAnswerQuestionDtos());
        }

        // 更新选中控件
        activity.setSelectTextViewColor(activity.currentBigQuestionIndex);
    }
}
