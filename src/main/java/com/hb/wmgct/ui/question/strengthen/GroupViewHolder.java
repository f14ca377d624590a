/*
 * Holds the title, arrow and badge views of a group row and the group position it currently shows.
 */
package com.hb.wmgct.ui.question.strengthen;

import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder {
	
	final ExaminePointExpandableAdapter owner;
	
	GroupViewHolder(ExaminePointExpandableAdapter owner) {
		this.owner = owner;
	}
	
	/** 父级位置 */
	int groupPosition;
	/** 名称文本 */
	TextView titleView;
	/** 箭头视图 */
	ImageView arrowView;
	/** 角标 */
	ImageView badgeView;
}
