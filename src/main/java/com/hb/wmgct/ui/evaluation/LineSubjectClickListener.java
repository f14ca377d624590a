/*
 * Toggles one subject in the trend chart. The clicked view's tag holds the subject's index into
 * the activity's abilityValues, and each click flips the held CheckedTextView, adds or removes
 * that subject's score list in selectedData, marks or clears the index, and then redraws the chart
 * from the whole current selection.
 */
package com.hb.wmgct.ui.evaluation;

import android.view.View;
import android.widget.CheckedTextView;

import com.hb.wmgct.R;
import com.hb.wmgct.net.model.evaluation.DataModel;

import java.util.List;

class LineSubjectClickListener implements android.view.View.OnClickListener {
    final LineAbilityTrendEvaluationActivity activity;
    final CheckedTextView checkedView;

    LineSubjectClickListener(LineAbilityTrendEvaluationActivity activity, CheckedTextView checkedView) {
        this.activity = activity;
        this.checkedView = checkedView;
    }

    @Override
    public void onClick(View view) {
        // The view's tag must hold an Integer index that is valid for abilityValues.
        int i = ((Integer) view.getTag()).intValue();
        List<Integer> scoreList = activity.abilityValues.get(i).getData();

        checkedView.setChecked(!checkedView.isChecked());
        if (checkedView.isChecked()) {
            // Legend icons repeat every six subjects, so index 7 uses legendIcons[1].
            checkedView.setCompoundDrawablesWithIntrinsicBounds(activity.legendIcons[i % 6], 0, 0, 0);
            activity.selectedData.add(scoreList);
            activity.selectIndex(i);
        } else {
            checkedView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_statistics_selected_nocolor, 0, 0, 0);
            // List.remove(Object) drops the first entry equal to this score list, matching the add
            // made when it was checked.
            activity.selectedData.remove(scoreList);
            activity.deselectIndex(i);
        }
        activity.updateChart(activity.selectedData);
    }
}
