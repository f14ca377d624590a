/*
 * Callback told the outcome of a batch of courseware deletions.
 */
package com.hb.wmgct.ui.download;

public interface DeleteCoursewareListener {

	public void onDeleteCourseware(boolean result);
	
}
