/*
 * Handles title-bar clicks on the download manager screen. The left button closes the activity.
 * The right button flips the activity's editing flag and passes the new value to the fragment for
 * the current tab: tab 1 goes to the downloading fragment, any other tab to the downloaded one. It
 * then asks the activity to refresh its UI for that editing state.
 */
package com.hb.wmgct.ui.download;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;

class ManagerTitleClickListener implements OnTitleClickListener {

	final DownloadManagerActivity activity;

	ManagerTitleClickListener(DownloadManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view, TITLE_CHILDVIEW_FLAG flag) {
		// 点击返回
		if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == flag) {
			activity.finish();
		}
		// 点击了编辑按钮
		if (TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON == flag) {
			// 标记当前的编辑状态
			if (activity.editing) {
				activity.editing = false;
			} else {
				activity.editing = true;
			}
			// 通知下载列表编辑状态已经变化
			if (activity.currentTab == 1) {
				activity.downloadingFragment.onEditstateChanged(activity.editing);
			} else {
				activity.haveDownloadedFragment.onEditstateChanged(activity.editing);
			}
			// 刷新相关视图和事件
			activity.refrenshUiWhenEditstateChanged(activity.editing);
		}
	}

}
