package com.hb.wmgct.ui.download;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches a courseware row's views. groupPosition and childPosition are rewritten on each bind and
 * read by the adapter's onClick.
 */
class CoursewareViewHolder {
	final CourseDownloadAdapter adapter;

	int groupPosition;// 一级

	int childPosition;// 二级

	RelativeLayout checkLayout;

	CheckedTextView checkBox;// 课程包 的  展示框

	TextView nameView;// 课程包 的  标题

	TextView hintView;

	ProgressBar progressBar;// 课程包 的  下载进度

	TextView statusView;// 课程包 的  下载状态

	TextView sizeView;// 课程包 的  大小

	View dividerView;

	CoursewareViewHolder(CourseDownloadAdapter adapter) {
		this.adapter = adapter;
	}
}
