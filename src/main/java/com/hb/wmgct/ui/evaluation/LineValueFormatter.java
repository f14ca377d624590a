/*
 * Formats chart value labels with at least one integer digit, exactly one decimal place and a
 * percent sign, so 72.46 becomes "72.5%" and 0.04 becomes "0.0%". The entry, the data set index
 * and the view port are ignored.
 */
package com.hb.wmgct.ui.evaluation;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

class LineValueFormatter implements ValueFormatter {
    final LineAbilityTrendEvaluationActivity activity;

    LineValueFormatter(LineAbilityTrendEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float f, Entry entry, int i, ViewPortHandler viewportHandler) {
        DecimalFormat df = new DecimalFormat("###0.0");
        return (new StringBuilder()).append(df.format(f)).append("%").toString();
    }
}
