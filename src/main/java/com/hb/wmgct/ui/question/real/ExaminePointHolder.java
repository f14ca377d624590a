/*
 * Caches the views of one exam point row with its group and child indices, which the adapter's
 * click handler reads to find the data behind a tapped row.
 */
package com.hb.wmgct.ui.question.real;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ExaminePointHolder {
	final RealExaminePointAdapter adapter;

	int groupPosition;
	
	int childPosition;
	
	LinearLayout container;
	
	TextView nameView;
	
	TextView countView;
	
	ImageView masterIcon;
	
	View leftLine;
	
	View rightLine;
	
	
	ExaminePointHolder(RealExaminePointAdapter adapter) {
		this.adapter = adapter;
	}
}
