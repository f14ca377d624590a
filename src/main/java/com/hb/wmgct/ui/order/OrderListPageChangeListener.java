/*
 * Keeps the tab group in step with the ViewPager. Selecting page 0, 1 or 2 checks the matching
 * tab, and every selection then calls notifySelectedFragment; scroll callbacks are ignored.
 */
package com.hb.wmgct.ui.order;

import android.support.v4.view.ViewPager;

import com.hb.wmgct.R;

class OrderListPageChangeListener implements ViewPager.OnPageChangeListener {
    final OrderListActivity activity;

    OrderListPageChangeListener(OrderListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A page beyond 2 checks no tab but still notifies the selected fragment.
        switch (position) {
            case 0:
                activity.tabGroup.check(R.id.order_tab_tv_all);
                break;
            case 1:
                activity.tabGroup.check(R.id.order_tab_tv_daifk);
                break;
            case 2:
                activity.tabGroup.check(R.id.order_tab_tv_daipj);
                break;
        }
        activity.notifySelectedFragment();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
