/*
 * Adapter that draws each teacher in the grid as a square cell of 87dp. Each cell holds two
 * stacked circular pictures of the same image, the second drawn with a 3dp border. getView makes
 * exactly one of them visible, depending on whether the cell's position equals selectedPosition.
 * setSelectedPosition stores the new index and redraws all cells, so the old highlight is cleared.
 * The list itself is replaced through the inherited setData, because the header and footer add
 * methods do nothing.
 */
package com.hb.wmgct.ui.guidance;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.hb.common.android.util.DensityUtil;
import com.hb.common.android.util.ImageLoader2;
import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.basicdata.TeacherModel;
import com.hb.wmgct.ui.widget.CircleImageView;

import java.util.List;

/**
 * 老师列表适配器
 * 
 */
public class TeacherAdapter extends ListDataAdapter<TeacherModel> {
    /**
     * Defaults to 0, so the first cell is highlighted until set otherwise.
     */
    private int selectedPosition;
    
    private int itemSize;

    private int borderWidth;

    public TeacherAdapter(Context context) {
        super(context);
        
        itemSize = DensityUtil.dip2px(context, 87.0F);
        borderWidth = DensityUtil.dip2px(context, 3.0F);
    }

    /**
     * Appending and prepending are ignored. Data changes only through setData.
     */
    @Override
    public void addDataToFooter(List<TeacherModel> data) {
    }

    @Override
    public void addDataToHeader(List<TeacherModel> data) {
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TeacherViewHolder holder;

        if (convertView == null) {
            // Inflated without a parent, so cell size is set explicitly below through AbsListView
            // params.
            convertView = inflater.inflate(R.layout.teacher_item, null);
            holder = new TeacherViewHolder();
            holder.pictureView = (CircleImageView)convertView.findViewById(R.id.teacher_picture);
            holder.selectedPictureView = (CircleImageView)convertView.findViewById(R.id.selected_teacher_picture);
            holder.selectedPictureView.setBorder(borderWidth);
            convertView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
            convertView.setTag(holder);
        } else {
            holder = (TeacherViewHolder)convertView.getTag();
        }

        TeacherModel teacher = getItem(position);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.pictureView.getLayoutParams();

        // The selected cell shows the bordered picture and hides the plain one. Every other cell
        // does the reverse.
        if (getSelectedPosition() == position) {
            holder.pictureView.setVisibility(View.INVISIBLE);
            holder.selectedPictureView.setVisibility(View.VISIBLE);
        } else {
            holder.pictureView.setVisibility(View.VISIBLE);
            holder.selectedPictureView.setVisibility(View.INVISIBLE);
        }

        // Skips reloading images when a recycled view is rebound to the same position, such as
        // during the redraw after a selection change.
        if (holder.boundPosition != position) {
            ImageLoader2.displayImage(teacher.getTeacherPicPath(), holder.pictureView, R.drawable.teacher_default_picture);
            ImageLoader2.displayImage(teacher.getTeacherPicPath(), holder.selectedPictureView, R.drawable.teacher_default_picture);
        }

        holder.boundPosition = position;

        return convertView;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws every cell so the highlight moves to the new index.
        notifyDataSetChanged();
    }
}
