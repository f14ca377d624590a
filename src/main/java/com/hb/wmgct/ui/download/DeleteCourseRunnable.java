/*
 * Carries a delete result and, when run, passes it to deleteCourse on the fragment reached through
 * the callback's parent listener.
 */
package com.hb.wmgct.ui.download;

class DeleteCourseRunnable implements Runnable {
	final DeleteCallbackAdapter callback;

	final boolean success;

	DeleteCourseRunnable(DeleteCallbackAdapter callback, boolean success) {
		this.callback = callback;
		this.success = success;
	}

	@Override
	public void run() {
		callback.parentListener.fragment.deleteCourse(success);
	}
}
