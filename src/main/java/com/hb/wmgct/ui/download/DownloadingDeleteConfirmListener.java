/*
 * Handles the delete confirmation dialog: button id 1 deletes every item selected in the
 * fragment's adapter, with the result sent back through DeleteCallbackAdapter, and any button
 * dismisses the dialog.
 */
package com.hb.wmgct.ui.download;

import android.app.Dialog;

import com.hb.wmgct.ui.widget.ConfirmDialogCallback;

//------------- 点击  删除下载后的处理
class DownloadingDeleteConfirmListener implements ConfirmDialogCallback {
	final DownloadingFragment fragment;

	DownloadingDeleteConfirmListener(DownloadingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(Dialog dialog, int id) {
		if (id == 1) {
			DownloadTaskManager.deleteCoursewareList(fragment.adapter.getSelectedCourseWareList(), new DeleteCallbackAdapter(this));
		}
		dialog.dismiss();
	}
}
