package com.hb.wmgct.ui.note;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one note row, its bound position, and its fold state.
 */
public class NoteViewHolder {
    int position;
    TextView indexView;
    TextView contentView;
    TextView createTimeView;
    ImageView deleteButton;
    Button expandButton;
    /**
     * The fold state belongs to the holder, not the note; each bind folds the row again.
     */
    boolean expanded = false;

    protected NoteViewHolder() {

    }
}
