/*
 * Turns a tab choice into a ViewPager page by mirroring the page layout from refreshStages.
 * Late-year self-test plans send tabs 1 and 4 to pages 0 and 1, four-stage plans shift each tab
 * down one page, and otherwise the tab and page share an index.
 */
package com.hb.wmgct.ui.studyplan;

class TabCheckedChangeListener implements OnTabCheckedChangeListener {
	final StudyPlanActivity activity;

	TabCheckedChangeListener(StudyPlanActivity a) {
		activity = a;
	}
	
	@Override
	public void onCheckedChanged(StudyPlanTabbar tabbar, int index) {
		// With no plan yet the count stays 0, so tabs map straight to pages.
		int pageCount = 0;
		if (activity.studyPlan != null) {
			pageCount = activity.studyPlan.getStageList().size();
		}
		
		switch (index) {
		case 0:
			activity.viewPager.setCurrentItem(index);
			break;
		case 1:
			if (activity.isSelfTestInLateMonth()) {
				activity.viewPager.setCurrentItem(0);
			} else {
				if (pageCount == 4) {
					activity.viewPager.setCurrentItem(index - 1);
				} else {
					activity.viewPager.setCurrentItem(index);
				}
			}
			break;
		case 2:
			if (pageCount == 4) {
				activity.viewPager.setCurrentItem(index - 1);
			} else {
				activity.viewPager.setCurrentItem(index);
			}
			break;
		case 3:
			if (pageCount == 4) {
				activity.viewPager.setCurrentItem(index - 1);
			} else {
				activity.viewPager.setCurrentItem(index);
			}
			break;
		case 4:
			if (activity.isSelfTestInLateMonth()) {
				activity.viewPager.setCurrentItem(1);
			} else {
				if (pageCount == 4) {
					activity.viewPager.setCurrentItem(index - 1);
				} else {
					activity.viewPager.setCurrentItem(index);
				}
			}
			break;
		default:
			break;
		}
	}

}
