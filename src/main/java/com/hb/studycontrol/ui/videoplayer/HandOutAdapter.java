/*
 * Fills the hand-out drop-down: each HandOutModel becomes one text row, while checking and clicks
 * come from DropDownListAdapter.
 */
package com.hb.studycontrol.ui.videoplayer;

import android.content.Context;

import com.hb.studycontrol.net.model.course.HandOutModel;
import com.hb.studycontrol.ui.StudyViewBaseFragment;

/**
 * 讲义目录适配器，每行显示讲义序号和它对应的视频时间点
 */
public class HandOutAdapter extends DropDownListAdapter<HandOutModel>
{
    private StudyViewBaseFragment fragment;

    public HandOutAdapter(Context context)
    {
        super(context);
    }

    public void setFragment(StudyViewBaseFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    String getItemText(int position, HandOutModel item)
    {
        // Rows are numbered from 1, so position 0 reads 讲义1, followed by the time point as
        // CatalogAdapter.formatSecode renders it.
        return String.format("讲义%d  %s", position + 1, CatalogAdapter.formatSecode(item.getTimePoint()));
    }
}
