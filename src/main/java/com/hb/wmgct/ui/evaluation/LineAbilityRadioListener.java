/*
 * Switches the trend screen between two data types when its radio group changes: the left button
 * sets the activity's type to 1, the right one sets it to 0, and either then asks the activity to
 * request data again.
 */
package com.hb.wmgct.ui.evaluation;

import android.widget.RadioGroup;

import com.hb.wmgct.R;

class LineAbilityRadioListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final LineAbilityTrendEvaluationActivity activity;

    LineAbilityRadioListener(LineAbilityTrendEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves type unchanged and sends no request.
        switch (checkedId) {
        case R.id.btn_left:
            activity.type = 1;
            activity.requestData();
            break;

        case R.id.btn_right:
            activity.type = 0;
            activity.requestData();
            break;
        }
    }
}
