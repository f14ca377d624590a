/*
 * Caches one course row's views and the position it currently shows.
 */
package com.hb.wmgct.ui.note;

import android.widget.ImageView;
import android.widget.TextView;

class CourseViewHolder {

    TextView titleView;
    TextView noteCountView;
    ImageView thumbnail;
    int position;
}
