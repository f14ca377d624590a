/*
 * View holder for one child row of the expandable examine-point list. It caches the row's views
 * and the group and child positions that the click handler reads back to find the row's model.
 */
package com.hb.wmgct.ui.question.wrong;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class WrongExaminePointChildHolder {

	final WrongExaminePointListAdapter adapter;

	View divider; // 分隔符视图

	TextView nameText; // 小类的名字
	TextView countText; // 小类的答题总数文本
	TextView wrongCountText; // 小类的错题数文本
	TextView notMasterCountText; // 小类的未掌握题目数
	int groupPosition;
	int childPosition;

	ImageView startIcon; //小类的开始答题
	ImageView reviewIcon; //小类的错题回顾
	ImageView masterIcon; // 已掌握的图标

	WrongExaminePointChildHolder(WrongExaminePointListAdapter adapter) {
		this.adapter = adapter;
	}

}
