/*
 * Row holder that pairs a row's name view with its current list position.
 */
package com.hb.wmgct.ui.course;

import android.widget.TextView;

class ExaminationPointViewHolder {

	int position = 0;

	TextView nameView;
}
