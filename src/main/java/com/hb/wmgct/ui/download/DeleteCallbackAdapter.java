package com.hb.wmgct.ui.download;

import com.hb.wmgct.WmgctApplication;

class DeleteCallbackAdapter implements DeleteCoursewareListener {
	final DeleteConfirmListener2 parentListener;

	DeleteCallbackAdapter(DeleteConfirmListener2 parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void onDeleteCourseware(boolean success) {
		// Hands the result to WmgctApplication's handler instead of calling deleteCourse directly.
		WmgctApplication.getHandler().post(new DeleteCourseRunnable(this, success));
	}
}
