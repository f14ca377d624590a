/*
 * Receives a deletion result and posts it in a DeleteResultTask to the handler from
 * WmgctApplication.getHandler, so the fragment is updated on that handler's thread.
 */
package com.hb.wmgct.ui.download;

import android.os.Handler;

import com.hb.wmgct.WmgctApplication;

class DeleteCoursewareCallback implements DeleteCoursewareListener {
	
	DeleteCoursewareCallback(DeleteConfirmListener listener){
		this.confirmListener = listener;
	}
	
	final DeleteConfirmListener confirmListener;

	@Override
	public void onDeleteCourseware(boolean isSuccess) {
		Handler mainHandler = WmgctApplication.getHandler();
		DeleteResultTask task = new DeleteResultTask(this, isSuccess);
		mainHandler.post(task);
	}
	
}
