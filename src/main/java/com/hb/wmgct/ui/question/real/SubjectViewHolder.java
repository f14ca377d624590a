/*
 * Caches one subject row's name, progress bar and count views, with the position last bound by
 * getView.
 */
package com.hb.wmgct.ui.question.real;

import android.widget.TextView;

import com.hb.wmgct.ui.widget.cornerprogressbar.RoundCornerProgressBar;

class SubjectViewHolder {
	TextView subjectName;
	RoundCornerProgressBar progressBar;
	TextView completeCountView;
	TextView totalCountView;
	int position;
}
