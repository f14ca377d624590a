package com.hb.wmgct.ui.paper;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views for SyllabusQuestionAdapter, with a reference back to it.
 */
class SyllabusQuestionViewHolder {
    final SyllabusQuestionAdapter adapter;
    
    SyllabusQuestionViewHolder(SyllabusQuestionAdapter adapter){
        this.adapter = adapter;
    }
    
    ImageView iconView;
    TextView nameView;

}
