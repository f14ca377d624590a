package com.hb.wmgct.ui.note;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.wmgct.R;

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

    /**
     * Shows the note in two lines, with the expand label and the plain time background.
     */
    void fold(Context context) {
        contentView.setMaxLines(2);
        expandButton.setText(context.getResources().getString(R.string.expand_all));
        createTimeView.setBackgroundResource(R.drawable.chk_nor);
        expanded = false;
    }
}
