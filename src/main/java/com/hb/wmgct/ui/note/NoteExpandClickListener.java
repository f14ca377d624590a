/*
 * Toggles one note row between folded and expanded, keeping the state in the row's holder.
 * Expanding raises the line limit to 1000, switches the label to the fold-up text and the time
 * background to the light drawable. Folding hands back to the holder's fold method.
 */
package com.hb.wmgct.ui.note;

import android.view.View;

import com.hb.wmgct.R;
import com.hb.wmgct.util.ToastUtil;

class NoteExpandClickListener implements View.OnClickListener {

    final NoteListAdapter adapter;
    final NoteViewHolder holder;

    NoteExpandClickListener(NoteListAdapter adapter, NoteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!holder.expanded) {
            ToastUtil.showToast(adapter.context, "查看全部");
            holder.expandButton.setText(adapter.context.getResources().getString(R.string.fold_up));
            holder.contentView.setMaxLines(1000);
            holder.createTimeView.setBackgroundResource(R.drawable.chk_light);
            holder.expanded = true;
        } else {
            ToastUtil.showToast(adapter.context, "收起");
            holder.fold(adapter.context);
        }

    }

}
