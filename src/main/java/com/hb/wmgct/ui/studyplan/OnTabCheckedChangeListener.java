/*
 * Callback that StudyPlanTabbar fires when its checked tab index changes.
 */
package com.hb.wmgct.ui.studyplan;

public interface OnTabCheckedChangeListener {
	void onCheckedChanged(StudyPlanTabbar tabbar, int index);
}
