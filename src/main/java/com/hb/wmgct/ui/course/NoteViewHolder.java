/*
 * Holds one note row's views, its current group and child positions, and whether its content is
 * currently shown in full.
 */
package com.hb.wmgct.ui.course;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 笔记视图加载器
 *
 */
public class NoteViewHolder {

    /** 内容展开标记  */
    boolean expanded =false;


    int groupPosition = 0;


    int childPosition = 0;


   TextView titleView;


    TextView contentView;


    TextView timeView;


    ImageView deleteButton;


    Button expandButton;

    protected NoteViewHolder() {
    }

}
