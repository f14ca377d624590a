package com.hb.wmgct.ui.paper;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views for SyllabusAdapter2, with a reference back to it.
 */
class SyllabusViewHolder2 {
    final SyllabusAdapter2 adapter;
    
    SyllabusViewHolder2(SyllabusAdapter2 adapter){
        this.adapter = adapter;
    }
    
    ImageView iconView;
    TextView nameView;

}
