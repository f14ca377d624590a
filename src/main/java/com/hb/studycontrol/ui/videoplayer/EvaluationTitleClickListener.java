package com.hb.studycontrol.ui.videoplayer;

import android.widget.CheckedTextView;

import com.hb.common.android.view.ListDataAdapter;

/**
 * View holder of a drop-down list row. position is reset on every bind, so the click handler reads
 * the row that the view shows now.
 */
class EvaluationTitleClickListener
{
    final ListDataAdapter<?> adapter;
    CheckedTextView checkedText;
    int position;

    EvaluationTitleClickListener(ListDataAdapter<?> adapter)
    {
        this.adapter = adapter;
    }
}
