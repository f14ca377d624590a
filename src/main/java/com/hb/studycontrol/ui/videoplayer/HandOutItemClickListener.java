/*
 * Handles a click in the hand-out list of either control view. It closes that view's combo box,
 * gives the chosen HandOutModel to the fragment and seeks the video to the model's time point.
 */
package com.hb.studycontrol.ui.videoplayer;

import android.view.View;

import com.hb.studycontrol.net.model.course.HandOutModel;
import com.hb.studycontrol.ui.StudyViewBaseFragment;
import com.hb.studycontrol.ui.widget.BaseComboBox;

/**
 * 讲义目录的点击：显示该讲义，视频跳到它的时间点。
 * 不跳转的话，下一次进度更新会按播放时间把讲义选回去。
 */
class HandOutItemClickListener implements OnListItemClickListener
{
    final StudyViewBaseFragment fragment;
    final BaseComboBox comboBox;

    /**
     * Both constructors copy the fragment and the combo box at construction, so the view must have
     * them set before this listener is created.
     */
    HandOutItemClickListener(VideoPlayerDefaultControlView view)
    {
        this.fragment = view.fragment;
        this.comboBox = view.handOutDirCombo;
    }

    HandOutItemClickListener(VideoPlayerSmallControlView view)
    {
        this.fragment = view.fragment;
        this.comboBox = view.handOutDirBox;
    }

    @Override
    public void onListItemClick(View itemView, int position)
    {
        comboBox.closeDropDownView();
        // The item is read back through the combo box's adapter, so position must index that
        // adapter's list.
        HandOutModel model = (HandOutModel) comboBox.getAdapter().getItem(position);
        fragment.onHandOutSelected(model);
        fragment.seek(model.getTimePoint());
    }
}
