/*
 * Holds the views of one course row, looked up once when getGroupView inflates the row and kept as
 * the row's tag so recycled rows skip the lookups; groupPosition is set only at inflation.
 */
package com.hb.wmgct.ui.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CourseViewHolder {
	final CourseDownloadAdapter adapter;

	int groupPosition;// 课程 的  位置

	ImageView coverImage;// 课程 的  封面

	ImageView leftIcon;

	ImageView rightIcon;

	ImageView indicatorImage;

	TextView titleView;

	RelativeLayout contentLayout;

	TextView subtitleView;

	TextView countView;

	RelativeLayout actionLayout;

	ProgressBar progressBar;

	TextView statusView;

	TextView sizeView;

	View dividerView;

	CourseViewHolder(CourseDownloadAdapter adapter) {
		this.adapter = adapter;
	}
}
