/*
 * Backs the courseware list for one course. It merges pages of CoursewareModel items into the
 * inherited list without duplicates, and binds each item to a recycled row with its name and note
 * count. Tapping a row opens the note details for that courseware. The page counter works as in
 * the course list: it starts at 1, addPageNumber raises it and cleanData resets it before
 * clearing. The tapped row is found through its holder tag, whose position is refreshed on every
 * bind.
 */
package com.hb.wmgct.ui.note;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.course.CoursewareModel;

import java.util.ArrayList;
import java.util.List;

public class CoursewareListAdapter extends ListDataAdapter<CoursewareModel> implements View.OnClickListener {

    private int pageNumber = 1;

    public CoursewareListAdapter(Context context) {
        super(context);
    }

    @Override
    public void addDataToFooter(List<CoursewareModel> results) {
        if (items == null) {
            items = new ArrayList<CoursewareModel>();
        }
        if (results == null) {
            return;
        }
        for (CoursewareModel element : results) {
            if (items.indexOf(element) < 0) {
                items.add(items.size(), element);
            }
        }

        this.notifyDataSetChanged();
    }

    @Override
    public void addDataToHeader(List<CoursewareModel> results) {
        if (items == null) {
            items = new ArrayList<CoursewareModel>();
        }
        if (results == null) {
            return;
        }
        int size = results.size();

        for (int i = size - 1; i >= 0; i--) {
            CoursewareModel element = results.get(i);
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
        CoursewareViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mycenter_note_courseware_item, null);
            holder = new CoursewareViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.txtCTitle2);
            holder.countView = (TextView) convertView.findViewById(R.id.txtCNoteCount2);
            // The listener and the tag are set only on inflation and survive recycling.
            convertView.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (CoursewareViewHolder) convertView.getTag();
        }

        CoursewareModel data = getItem(position);
        if (data == null) {
            data = new CoursewareModel();
        }

        // Refreshed on each bind, so a click on a recycled row resolves the item the row shows
        // now.
        holder.position = position;
        holder.titleView.setText(data.getCoursewareName());
        String count = context.getResources().getString(R.string.my_center_note_course_count2,
                String.valueOf(data.getNoteCount()));
        holder.countView.setText(Html.fromHtml(count));
        return convertView;

    }

    @Override
    public void onClick(View v) {

        Object tag = v.getTag();
        // The row tag is the holder set in getView. Anything else, or a position with no item, is
        // ignored.
        if ((tag != null) && (tag instanceof CoursewareViewHolder)) {
            CoursewareViewHolder holder = (CoursewareViewHolder) tag;
            CoursewareModel data = getItem(holder.position);

            if (data != null) {

                // Besides the courseware's own name, count and id, the course id is copied from
                // the intent that started the hosting screen, so context must be an Activity.
                Intent intent = new Intent(context,MyNoteInfoActivity.class);
                intent.putExtra(MyNoteCoursewareListActivity.COURSE_WARE_NAME, data.getCoursewareName());
                intent.putExtra(MyNoteCoursewareListActivity.COURSE_WARE_NOTE_COUNT,data.getNoteCount());
                // 课程id取自课件列表页面
                intent.putExtra(MyNoteCoursewareListActivity.COURSE_ID, ((Activity) context).getIntent().getStringExtra(MyNoteCoursewareListActivity.COURSE_ID));
                intent.putExtra(MyNoteInfoActivity.COURSE_WARE_ID, data.getCoursewareId());
                context.startActivity(intent);

            }
        }

    }

    public synchronized void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

}
