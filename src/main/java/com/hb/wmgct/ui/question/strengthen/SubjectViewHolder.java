/*
 * Caches a subject row's icon, title and count views and the list position it currently shows.
 */
package com.hb.wmgct.ui.question.strengthen;

import android.widget.ImageView;
import android.widget.TextView;

class SubjectViewHolder {
	
	/** 索引位置 */
	int position;
	/** 图标 */
	ImageView iconView;
	/** 标题 */
	TextView titleView;
	/** 强化试题数量 */
	TextView countView;
	
}
