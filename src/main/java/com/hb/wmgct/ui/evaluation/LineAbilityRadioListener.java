package com.hb.wmgct.ui.evaluation;

import android.widget.RadioGroup;

class LineAbilityRadioListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final LineAbilityTrendEvaluationActivity activity;

    LineAbilityRadioListener(LineAbilityTrendEvaluationActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i) {
        // Each of the two radio ids sets type and fetches again. Any other checked id changes
        // nothing and sends no request.
        switch (i) {
        case 2131492874:
            activity.type = 1;
            activity.requestData();
            break;

        case 2131492875:
            activity.type = 0;
            activity.requestData();
            break;
        }
    }
}
