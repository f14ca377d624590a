/*
 * Caches the title, divider and arrow views of one chapter row, so the adapter can rebind a reused
 * row without looking up its views again.
 */
package com.hb.wmgct.ui.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 下载课程内容列表视图分组视图缓存类
 * 
 * @see {@link android.widget.ExpandableListView}
 */
class GroupViewHolder {

	final DownloadCourseAdapter adapter;

	GroupViewHolder(DownloadCourseAdapter adapter) {
		this.adapter = adapter;
	}

	/** 分组名称 */
	TextView titleText;
	/** 分隔视图 */
	View divider;
	/** 分组箭头，根据分组展开与折叠显示不同图片资源 */
	ImageView arrowIcon;

	/** 组位置 */
	int groupPosition;
}
