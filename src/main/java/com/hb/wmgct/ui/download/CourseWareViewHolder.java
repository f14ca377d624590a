/*
 * Holds the views of one downloaded-courseware row plus its group and child positions, which the
 * adapter rewrites on each bind and reads back in onClick.
 */
package com.hb.wmgct.ui.download;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 课件视图容器
 */
class CourseWareViewHolder {
	RelativeLayout container;
	CheckedTextView checkBox;
	TextView nameText;
	TextView sizeText;
	ProgressBar progressBar;
	TextView statusText;
	TextView actionText;
	View divider;
	int groupPosition;
	int childPosition;
	final DownloadedCourseAdapter adapter;
	
	CourseWareViewHolder(final DownloadedCourseAdapter adapter) {
		this.adapter = adapter;
	}
	
}
