/*
 * Holds the icon and text views of a RecommendCourseAdapter row plus the adapter that made it.
 */
package com.hb.wmgct.ui.paper;

import android.widget.ImageView;
import android.widget.TextView;

class RecommendCourseViewHolder {
    final RecommendCourseAdapter adapter;
    
    RecommendCourseViewHolder(RecommendCourseAdapter adapter){
        this.adapter = adapter;
    }
    
    ImageView iconView;
    TextView nameView;

}
