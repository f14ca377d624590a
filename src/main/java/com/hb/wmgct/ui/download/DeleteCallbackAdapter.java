/*
 * Takes the result of a courseware delete and posts it to the application's handler, so that
 * DeleteCourseRunnable calls the owning fragment's deleteCourse on that handler's thread.
 */
package com.hb.wmgct.ui.download;

import com.hb.wmgct.WmgctApplication;

class DeleteCallbackAdapter implements DeleteCoursewareListener {
	final DownloadingDeleteConfirmListener parentListener;

	DeleteCallbackAdapter(DownloadingDeleteConfirmListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void onDeleteCourseware(boolean success) {
		WmgctApplication.getHandler().post(new DeleteCourseRunnable(this, success));
	}
}
