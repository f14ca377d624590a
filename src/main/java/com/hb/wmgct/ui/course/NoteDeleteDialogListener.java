/*
 * Sets up the note delete dialog for one note id. It wires the confirm and cancel views to
 * listeners that reach back to this object for the fragment and the id, and it closes the dialog
 * when Back is pressed.
 */
package com.hb.wmgct.ui.course;

import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.hb.wmgct.R;
import com.hb.wmgct.ui.widget.DialogWindowListener;

class NoteDeleteDialogListener implements DialogWindowListener {

    final CourseNoteFragment fragment;

    final String noteId;

    NoteDeleteDialogListener(CourseNoteFragment cf, String id) {
        this.fragment = cf;
        this.noteId = id;
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent ev) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the Back key acts; other keys are ignored.
            fragment.deleteDialog.dismissDialog();
        }
    }

    @Override
    public void showWindowDetail(Window win) {
        View confirmBtnView = win.findViewById(R.id.note_item_delete_btn);
        View cancelBtnView = win.findViewById(R.id.note_delete_dialog_cancel_btn);

        confirmBtnView.setOnClickListener(new NoteDeleteClickListener(this));
        cancelBtnView.setOnClickListener(new NoteDialogCancelListener(this));
    }

}
