/*
 * Keeps the tab bar in step with swipes by mapping each selected page back to its tab, the inverse
 * of TabCheckedChangeListener. Every page is then told whether it is the selected one.
 */
package com.hb.wmgct.ui.studyplan;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class ViewPagerPageListener implements OnPageChangeListener {
	
	final StudyPlanActivity activity;
	
	ViewPagerPageListener(StudyPlanActivity a) {
		activity = a;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int index, float off, int offPixel) {
	}

	@Override
	public void onPageSelected(int index) {
		int pageCount = 0;
		if (activity.studyPlan != null) {
			pageCount = activity.studyPlan.getStageList().size();
		}
		
		switch (index) {
		case 0:
			// Late-year plans hold only two pages, shown under tabs 1 and 4.
			if (activity.isSelfTestInLateMonth()) {
				activity.tabbar.setCheckedIndex(1);
			} else {
				if (pageCount == 4) {
					activity.tabbar.setCheckedIndex(index + 1);
				} else {
					activity.tabbar.setCheckedIndex(index);
				}
			}
			break;
		case 1:
			if (activity.isSelfTestInLateMonth()) {
				activity.tabbar.setCheckedIndex(4);
			} else {
				if (pageCount == 4) {
					activity.tabbar.setCheckedIndex(index + 1);
				} else {
					activity.tabbar.setCheckedIndex(index);
				}
			}
			break;
		case 2:
		case 3:
		case 4:
			// Four-stage plans start at tab 1, so page n selects tab n + 1; for example, page 2
			// selects tab 3.
			if (pageCount == 4) {
				activity.tabbar.setCheckedIndex(index + 1);
			} else {
				activity.tabbar.setCheckedIndex(index);
			}
			break;
		}
		
		activity.updateFragmentSelection();
	}

}
