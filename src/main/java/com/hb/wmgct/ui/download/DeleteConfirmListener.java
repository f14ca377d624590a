/*
 * Handles the delete confirmation dialog of HaveDownloadedFragment. Button position 1 hands the
 * adapter's selected courseware to DownloadTaskManager for background deletion, with a
 * DeleteCoursewareCallback for the result.
 */
package com.hb.wmgct.ui.download;

import android.app.Dialog;

import com.hb.wmgct.sqlite.model.DBDownloadCourseWare;
import com.hb.wmgct.ui.widget.ConfirmDialogCallback;

import java.util.List;

class DeleteConfirmListener implements ConfirmDialogCallback{
	
	DeleteConfirmListener(HaveDownloadedFragment haveDownloadedFragment){
		this.fragment = haveDownloadedFragment;
	}
	
	final HaveDownloadedFragment fragment;

	@Override
	public void onClick(Dialog dlg, int pos) {
		if (pos == 1) {

			List<DBDownloadCourseWare> selectedLst = fragment.adapter.getSelectedCourseWareList();
			
			DeleteCoursewareCallback callback = new DeleteCoursewareCallback(this);
			DownloadTaskManager.deleteCoursewareList(selectedLst, callback);
		}
		// Every other position only closes the dialog, which is dismissed in both cases.
		dlg.dismiss();
	}
	
}
