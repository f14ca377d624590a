/*
 * Caches a text view and a position for one item, plus the RealQuestionGridAdapter given at
 * construction.
 */
package com.hb.wmgct.ui.question.real;

import android.widget.TextView;

/**
 * 
 * 用于简单缓存性能优化
 */
class ItemViewHolder {
	public TextView textView;
	public int position;
	final RealQuestionGridAdapter adapter;

	ItemViewHolder(RealQuestionGridAdapter adapter) {
		this.adapter = adapter;
	}
}
