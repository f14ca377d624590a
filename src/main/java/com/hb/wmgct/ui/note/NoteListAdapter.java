/*
 * Backs the list of notes on the note details screen. It merges pages of NoteModel items into the
 * inherited list without duplicates, and binds each item to a recycled row with an index, content,
 * creation time, an expand button and a delete icon. The page counter starts at 1, rises through
 * addPageNumber and returns to 1 in cleanData. Each inflated row gets its own
 * NoteExpandClickListener tied to its holder. The delete icon routes to this adapter's onClick,
 * which finds the note through the holder tag and switches on the view id.
 */
package com.hb.wmgct.ui.note;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.note.NoteModel;
import com.hb.wmgct.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class NoteListAdapter extends ListDataAdapter<NoteModel> implements View.OnClickListener {

    private int pageNumber = 1;

    public NoteListAdapter(Context context) {
        super(context);
    }

    @Override
    public void addDataToFooter(List<NoteModel> results) {
        if (this.items == null) {
            this.items = new ArrayList<NoteModel>();
        }

        if (results == null) {
            return;
        }

        int size = results.size();
        for (int i = 0; i < size; i++) {

            NoteModel element = results.get(i);

            if (items.indexOf(element) < 0) {
                items.add(items.size(), element);

            }
        }

        this.notifyDataSetChanged();

    }

    @Override
    public void addDataToHeader(List<NoteModel> results) {
        if (this.items == null) {
            this.items = new ArrayList<NoteModel>();
        }
        if (results == null) {
            return;
        }

        int size = results.size();

        for (int i = size - 1; i >= 0; i--) {

            NoteModel element = results.get(i);

            if (items.indexOf(element) < 0) {

                items.add(0, element);
            }
        }

        this.notifyDataSetChanged();

    }

    public void addPageNumber() {
        setPageNumber(getPageNumber() + 1);
    }

    @Override
    public void cleanData() {
        this.setPageNumber(1);
        super.cleanData();
    }

    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoteViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mycenter_note_info_note_item, null);
            holder = new NoteViewHolder();
            holder.indexView = (TextView) convertView.findViewById(R.id.txtNIndex);
            holder.contentView = (TextView) convertView.findViewById(R.id.txtNContent);
            holder.createTimeView = (TextView) convertView.findViewById(R.id.txtNTime);
            holder.expandButton = (Button) convertView.findViewById(R.id.btnNDetail);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.imgNDelete);
            // Each inflated row gets one expand listener bound to its holder, so the listener
            // keeps working after the row is recycled for another note.
            holder.expandButton.setOnClickListener(new NoteExpandClickListener(this, holder));
            holder.deleteButton.setOnClickListener(this);
            // The holder is tagged on the icon itself, because onClick receives the icon, not the
            // row.
            holder.deleteButton.setTag(holder);
            convertView.setTag(holder);
        } else {
            holder = (NoteViewHolder) convertView.getTag();
        }

        NoteModel data = getItem(position);

        if (data == null) {
            data = new NoteModel();
        }

        // A bound row starts folded, as its expand listener's collapse branch leaves it.
        holder.position = position;
        holder.fold(context);
        // Shows the zero-based position padded to two digits: 0 shows 00, 7 shows 07 and 123 shows
        // 123.
        holder.indexView.setText(String.format("%02d", position));
        holder.contentView.setText(data.getNoteContent());
        holder.createTimeView.setText(data.getNoteCreateTime());

        return convertView;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag != null && tag instanceof NoteViewHolder) {
            NoteViewHolder holder = (NoteViewHolder) tag;
            NoteModel data = getItem(holder.position);

            if (data != null) {
                // Only the delete icon is matched here, and it only shows a toast.
                switch (v.getId()) {
                case R.id.imgNDelete:
                    ToastUtil.showToast(context, "删除");
                    break;

                default:
                    break;
                }
            }
        }

    }

    public synchronized void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

}
