/*
 * Routes title-bar taps for StudyPlanActivity: the left button finishes the activity, the right
 * button opens the tips screen, and any other child is ignored.
 */
package com.hb.wmgct.ui.studyplan;

import android.content.Intent;
import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;

class ActivityTitleClickListener implements OnTitleClickListener {
	final StudyPlanActivity activity;

	ActivityTitleClickListener(StudyPlanActivity a) {
		activity = a;
	}
	
	@Override
	public void onClick(View v, TITLE_CHILDVIEW_FLAG flag) {
		switch (flag) {
		case CHILD_LEFT_BUTTON:
			activity.finish();
			break;
		case CHILD_RIGHT_BUTTON:
			// The activity itself serves as the Context for this explicit intent.
			Intent intent = new Intent(activity, StudyPlanTipsActivity.class);
			activity.startActivity(intent);
			break;
		default:
			break;
		}
	}
	
}
