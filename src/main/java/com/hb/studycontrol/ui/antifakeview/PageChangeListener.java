package com.hb.studycontrol.ui.antifakeview;

import android.widget.RadioGroup;

/**
 * Stores the checked button's id as the answer. The ids are 0 for "true" and 1 for "false", the
 * values isRight compares with.
 */
class PageChangeListener implements RadioGroup.OnCheckedChangeListener {
    final StudyJudgmentQuestionView questionView;

    PageChangeListener(StudyJudgmentQuestionView questionView) {
        this.questionView = questionView;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (questionView.questionModel != null) {
            questionView.questionModel.setAnswerContentBool(checkedId);
        }
    }
}
