/*
 * Caches the views of one inflated group row, plus the group index it currently shows, so the row
 * can be reused.
 */
package com.hb.wmgct.ui.question.real;

import android.widget.ImageView;
import android.widget.TextView;

class EnumerationHolder {
	final RealExaminePointAdapter adapter;
	
	int groupPosition;
	
	TextView nameView;
	
	ImageView arrowIcon;
	
	ImageView trailingIcon;

	EnumerationHolder(RealExaminePointAdapter adapter) {
		this.adapter = adapter;
	}
}
