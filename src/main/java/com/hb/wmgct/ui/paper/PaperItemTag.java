/*
 * View tag for an answer-card row, holding its checkable text view and the pager position that a
 * tap jumps to.
 */
package com.hb.wmgct.ui.paper;

import android.widget.CheckedTextView;

public class PaperItemTag {

    CheckedTextView checkedTextView;

    int position;

    protected PaperItemTag() {
        super();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
