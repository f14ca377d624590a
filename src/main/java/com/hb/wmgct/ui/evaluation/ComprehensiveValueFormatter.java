/*
 * Formats each chart value label as the number passed through NumberFormatUtil.doubleTrans
 * followed by a percent sign. The entry, the data set index, the view port and the held activity
 * play no part in the result.
 */
package com.hb.wmgct.ui.evaluation;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.hb.wmgct.util.NumberFormatUtil;

class ComprehensiveValueFormatter implements ValueFormatter {
    final ComprehensiveEvaluationActivity activity;

    ComprehensiveValueFormatter(ComprehensiveEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float f, Entry entry, int i, ViewPortHandler viewportHandler) {
        return (new StringBuilder()).append(NumberFormatUtil.doubleTrans(f)).append("%").toString();
    }

}
