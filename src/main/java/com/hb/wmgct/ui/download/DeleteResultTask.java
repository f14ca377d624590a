/*
 * Passes the posted deletion result to the fragment's deteleCourse, reached through the callback
 * and its confirm listener.
 */
package com.hb.wmgct.ui.download;

class DeleteResultTask implements Runnable {
	
	DeleteResultTask(DeleteCoursewareCallback parent, boolean isSuccess){
		this.parentCallback = parent;
		this.success = isSuccess;
	}
	
	final DeleteCoursewareCallback parentCallback;
	final boolean success;

	@Override
	public void run() {
		parentCallback.confirmListener.fragment.deteleCourse(this.success);
		
	}
	
}
