/*
 * Caches the looked-up views of one course group row so getGroupView can reuse them from the row's
 * tag; the adapter fills title, counts, size, cover, arrow and divider, and keeps the icon,
 * progress and action views hidden.
 */
package com.hb.wmgct.ui.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 课程视图容器
 */
class DownloadedCourseViewHolder {
	int groupPosition;
	ImageView coverImage;
	ImageView firstIcon;
	ImageView secondIcon;
	TextView titleText;
	ImageView arrowIcon;
	RelativeLayout infoLayout;
	TextView countText;
	TextView sizeText;
	RelativeLayout actionLayout;
	ProgressBar progressBar;
	TextView percentText;
	TextView statusText;
	View divider;
	
	final DownloadedCourseAdapter adapter;
	
	DownloadedCourseViewHolder(final DownloadedCourseAdapter adapter) {
		this.adapter = adapter;
	}
}
