package com.hb.wmgct.ui.course;

import android.view.View;

import com.hb.wmgct.R;

/**
 * Switches one note row between a two-line preview and its full text, changes the button label to
 * match and flips the holder's expanded flag.
 */
class NoteExpandToggleListener implements View.OnClickListener {

    final NoteExpandableAdapter adapter;

    final NoteViewHolder holder;

    NoteExpandToggleListener(NoteExpandableAdapter a, NoteViewHolder vh) {
        this.adapter = a;
        this.holder = vh;
    }

    @Override
    public void onClick(View view) {
        if (this.holder.expanded) {
            this.holder.contentView.setMaxLines(2);
            this.holder.expandButton.setText(this.adapter.context.getResources().getString(R.string.note_expand_btn_text));
        }
        else {
            // A note of fewer than three lines already fits the preview, so only the label
            // changes. A five-line note instead gets a 500-line limit and is shown whole.
            if (this.holder.contentView.getLineCount() < 3) {
                this.holder.expandButton.setText(this.adapter.context.getResources().getString(R.string.note_expand_btn_shrink_text));

            }
            else {
                this.holder.contentView.setMaxLines(500);
                this.holder.expandButton.setText(this.adapter.context.getResources().getString(R.string.note_expand_btn_shrink_text));
            }
        }

        this.holder.expanded = !this.holder.expanded;
    }

}
