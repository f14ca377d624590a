/*
 * Holds a chapter row's name view and the position it last showed.
 */
package com.hb.wmgct.ui.question;

import android.widget.TextView;

/**
 * 章节列表项View Holder
 * 
 */
class ChapterViewHolder {
	TextView nameText;
	int position;
}
