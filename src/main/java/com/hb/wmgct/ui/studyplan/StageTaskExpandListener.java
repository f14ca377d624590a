/*
 * Callback that tells a listener when a StageTaskView expands or collapses.
 */
package com.hb.wmgct.ui.studyplan;

public interface StageTaskExpandListener {
	void onChanged(StageTaskView taskView, boolean isExpand);
}
