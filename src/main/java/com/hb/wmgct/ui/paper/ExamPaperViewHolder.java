/*
 * Holds the text views of one ExamPaperAdapter row and the position it last showed.
 */
package com.hb.wmgct.ui.paper;

import android.widget.TextView;

class ExamPaperViewHolder {
    TextView nameView;
    TextView typeView;
    TextView scoreView;
    TextView winRateView;
    TextView statusView;
    int position;
}
