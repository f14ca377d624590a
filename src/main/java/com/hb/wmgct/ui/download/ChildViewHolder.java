/*
 * Caches the name and state-icon views of one courseware row, so the adapter can rebind a reused
 * row without looking up its views again.
 */
package com.hb.wmgct.ui.download;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 下载课程内容列表视图子视图缓存视图
 * 
 * @see {@link android.widget.ExpandableListView}
 */
class ChildViewHolder {

	final DownloadCourseAdapter adapter;

	ChildViewHolder(DownloadCourseAdapter adapter) {
		this.adapter = adapter;
	}

	/** 子课件名称 */
	TextView nameText;
	/** 子课件下载状态视图，按下载状态显示不同图片 */
	ImageView stateIcon;

	/** 分组位置 */
	int groupPosition;
	/** 子项位置 */
	int childPosition;
}
