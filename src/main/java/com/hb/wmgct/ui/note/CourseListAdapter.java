/*
 * Backs the course list of the notes screen. It merges pages of CourseModel items into the
 * inherited item list without duplicates, and binds each item to a recycled row that shows the
 * picture, name and note count. Tapping a row opens the courseware list for that course. A page
 * counter starts at 1, addPageNumber raises it and cleanData sets it back to 1, so a load after
 * clearing starts from the first page again. Row clicks find their course through the holder
 * stored as the row tag, whose position is refreshed on every bind.
 */
package com.hb.wmgct.ui.note;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.common.android.util.ImageLoader2;
import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.course.CourseModel;

import java.util.ArrayList;
import java.util.List;

public class CourseListAdapter extends ListDataAdapter<CourseModel> implements View.OnClickListener {

    private int pageNumber = 1;

    public CourseListAdapter(Context context) {
        super(context);
    }

    @Override
    public void addDataToFooter(List<CourseModel> results) {
        if (this.items == null) {
            this.items = new ArrayList<CourseModel>();
        }

        if (results == null) {
            return;
        }

        int size = results.size();
        for (int i = 0; i < size; i++) {

            CourseModel element = results.get(i);

            if (items.indexOf(element) < 0) {
                items.add(items.size(), element);

            }
        }

        this.notifyDataSetChanged();

    }

    /**
     * Inserts results at the top while keeping their order. Walking backwards and inserting each
     * at index 0 turns items [X] plus results [A, B, C] into [A, B, C, X]. Duplicates are skipped
     * as in addDataToFooter.
     */
    @Override
    public void addDataToHeader(List<CourseModel> results) {
        if (this.items == null) {
            this.items = new ArrayList<CourseModel>();
        }
        if (results == null) {
            return;
        }

        int size = results.size();

        for (int i = size - 1; i >= 0; i--) {

            CourseModel element = results.get(i);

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
        CourseViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mycenter_note_course_item, null);
            holder = new CourseViewHolder();
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.imgCIcon);
            holder.titleView = (TextView) convertView.findViewById(R.id.txtCTitle);
            holder.noteCountView = (TextView) convertView.findViewById(R.id.txtCNoteCount);
            // The click listener and the holder tag are set only when the row is inflated, and
            // recycled rows keep both.
            convertView.setOnClickListener(this);
            convertView.setTag(holder);

        } else {
            holder = (CourseViewHolder) convertView.getTag();
        }

        CourseModel data = getItem(position);

        // Updated on every bind, because a recycled row can show a different position than the one
        // it was created for.
        holder.position = position;

        if (data == null) {
            data = new CourseModel();
        }

        ImageLoader2.displayBackgroundImage(data.getCoursePicPath(), holder.thumbnail, R.drawable.default_big);
        holder.titleView.setText(data.getCourseName());

        String count = context.getResources().getString(R.string.my_center_note_course_count1,
                String.valueOf(data.getNoteCount()));

        holder.noteCountView.setText(Html.fromHtml(count));
        return convertView;
    }

    @Override
    public void onClick(View v) {
        CourseViewHolder holder = (CourseViewHolder) v.getTag();
        if (holder != null) {
            CourseModel course = getData().get(holder.position);
            Intent intent = new Intent(context, MyNoteCoursewareListActivity.class);
            intent.putExtra(MyNoteCoursewareListActivity.COURSE_ID, course.getCourseId());
            intent.putExtra(MyNoteCoursewareListActivity.COURSE_NAME, course.getCourseName());
            context.startActivity(intent);
        }
    }

    public synchronized void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

}
