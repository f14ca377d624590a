/*
 * Cancel-button handler of the note delete dialog; it dismisses the fragment's delete dialog
 * without deleting anything.
 */
package com.hb.wmgct.ui.course;

import android.view.View;

class NoteDialogCancelListener implements View.OnClickListener {

    final NoteDeleteDialogListener parent;

    NoteDialogCancelListener(NoteDeleteDialogListener p) {
        this.parent = p;
    }

    @Override
    public void onClick(View view) {
        parent.fragment.deleteDialog.dismissDialog();
    }

}
