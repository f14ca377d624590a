/*
 * View holder that caches one group row's name text, expand arrow and mastered icon, together with
 * its group position.
 */
package com.hb.wmgct.ui.question.wrong;

import android.widget.ImageView;
import android.widget.TextView;

class WrongExaminePointGroupHolder {

	final WrongExaminePointListAdapter adapter;

	TextView nameText; // 大类的名字
	int groupPosition;
	ImageView arrowIcon; // 展开状态箭头图标
	ImageView masterIcon; // 已掌握的图标

	WrongExaminePointGroupHolder(WrongExaminePointListAdapter adapter) {
		this.adapter = adapter;
	}
}
