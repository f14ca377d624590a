/*
 * Holds the views of one group row in the note list (courseware name, expand arrow and divider)
 * together with its adapter.
 */
package com.hb.wmgct.ui.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class NoteGroupViewHolder {

    final NoteExpandableAdapter adapter;

    TextView nameView;


    ImageView arrowView;


    View divider;

    NoteGroupViewHolder(NoteExpandableAdapter a) {
        this.adapter = a;
    }

}
