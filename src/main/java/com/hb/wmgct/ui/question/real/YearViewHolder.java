/*
 * Caches one year row's views and its last bound position, shared through each label's tag.
 */
package com.hb.wmgct.ui.question.real;

import android.widget.TextView;

/**
 * 用于简单缓存性能优化
 */
class YearViewHolder {
	int position;
	TextView yearView;
	TextView countView;
	TextView typeView1;
	TextView typeView2;
	TextView typeView3;
	TextView typeView4;
}
