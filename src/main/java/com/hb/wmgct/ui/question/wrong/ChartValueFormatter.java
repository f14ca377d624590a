/*
 * Chart value formatter that returns an empty string for every entry, dataset index and viewport,
 * so the chart draws no value labels at all.
 */
package com.hb.wmgct.ui.question.wrong;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

class ChartValueFormatter implements ValueFormatter {

	final MyWrongQuestionActivity activity;

	ChartValueFormatter(MyWrongQuestionActivity activity) {
		this.activity = activity;
	}

	/**
	 * 不显示数值标签。
	 */
	@Override
	public String getFormattedValue(float value, Entry entry, int dataSetIndex,
			ViewPortHandler viewPortHandler) {
		return "";
	}

}
