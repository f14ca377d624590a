/*
 * Holds the views of one examination-point child row and the group and child positions it
 * currently shows, so a button click can find its model.
 */
package com.hb.wmgct.ui.question.strengthen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ChildViewHolder {
	
	final ExaminePointExpandableAdapter owner;
	
	ChildViewHolder(ExaminePointExpandableAdapter owner) {
		this.owner = owner;
	}
	
	/** 父级位置 */
	int groupPosition;
	/** 子级位置 */
	int childPosition;
	/** 分割线 */
	View divider;
	/** 名称文本 */
	TextView nameView;
	/** 数量文本 */
	TextView countView;
	/** 添加按钮 */
	ImageView addButton;
	/** 开始练习按钮 */
	ImageView practiceButton;
}
