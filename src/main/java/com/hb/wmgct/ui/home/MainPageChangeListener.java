/*
 * Keeps MainActivity's tab bar in step with the ViewPager. The selected page's tab is checked, the
 * ad image is visible only on page 0, and the fragments are then told about the selection. The
 * scroll callbacks are left empty.
 */
package com.hb.wmgct.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.hb.wmgct.R;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0Z) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int index) {
        // Pages outside 0–3 leave the tabs and ad image unchanged, but the fragments are still
        // notified.
        switch (index) {
            case 0:
                activity.tabGroup.check(R.id.tab_buttion_home);
                activity.adImage.setVisibility(View.VISIBLE);
                break;
            case 1:
                activity.tabGroup.check(R.id.tab_buttion_home2);
                activity.adImage.setVisibility(View.GONE);
                break;
            case 2:
                activity.tabGroup.check(R.id.tab_buttion_news);
                activity.adImage.setVisibility(View.GONE);
                break;
            case 3:
                activity.tabGroup.check(R.id.tab_buttion_mine);
                activity.adImage.setVisibility(View.GONE);
                break;
        }

        activity.notifyFragmentSelection();
    }
}
