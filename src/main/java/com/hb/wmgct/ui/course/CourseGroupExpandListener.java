/*
 * When a courseware group is expanded in the note list, asks the fragment to load that
 * courseware's notes, but only when the adapter returns no note list for it.
 */
package com.hb.wmgct.ui.course;

import android.widget.ExpandableListView.OnGroupExpandListener;

import com.hb.studycontrol.net.model.course.CourseWareModel;
import com.hb.wmgct.net.model.note.NoteModel;

import java.util.List;

class CourseGroupExpandListener implements OnGroupExpandListener {

    final CourseNoteFragment fragment;

    CourseGroupExpandListener(CourseNoteFragment csf) {
        this.fragment = csf;
    }

    @Override
    public void onGroupExpand(int group) {
        CourseWareModel cw = (CourseWareModel) fragment.noteAdapter.getGroup(group);
        List<NoteModel> notes = fragment.noteAdapter.getNoteData(cw.getCoursewareId());

        // 获取该课件下面的笔记
        if (notes == null) {
            // A non-null list means notes were already stored for this courseware, so expanding
            // the group again sends no new request.
            fragment.loadNoteList(cw.getCoursewareId());
        }
    }

}
