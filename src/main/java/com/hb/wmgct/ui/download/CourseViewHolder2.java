package com.hb.wmgct.ui.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 课程视图容器
 */
class CourseViewHolder2 {
	/**
	 * Set only when the row is first inflated. getGroupView does not update it when a view is
	 * reused.
	 */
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
	
	final DownloadCourseAdapter2 adapter;
	
	CourseViewHolder2(final DownloadCourseAdapter2 adapter) {
		this.adapter = adapter;
	}
}
