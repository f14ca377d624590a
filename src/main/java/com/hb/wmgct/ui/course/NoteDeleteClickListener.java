/*
 * Confirm-button handler of the note delete dialog; it asks the fragment to delete the note id
 * held by its dialog listener.
 */
package com.hb.wmgct.ui.course;

import android.view.View;

class NoteDeleteClickListener implements View.OnClickListener {

    final NoteDeleteDialogListener parent;

    NoteDeleteClickListener(NoteDeleteDialogListener p) {
        this.parent = p;
    }

    @Override
    public void onClick(View view) {
        parent.fragment.delCourseNote(parent.noteId);
    }

}
