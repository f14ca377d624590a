/*
 * Called by DropDownListAdapter.onClick with the clicked row view and its position.
 */
package com.hb.studycontrol.ui.videoplayer;

import android.view.View;

/**
 * 下拉列表条目点击
 */
public interface OnListItemClickListener
{
    public void onListItemClick(View view, int position);
}
