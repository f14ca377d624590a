/*
 * Moves the ViewPager to page 0, 1 or 2 when the matching tab is checked, and ignores unknown ids.
 * The resulting page change reaches OrderListPageChangeListener, which checks the same tab again
 * and notifies the selected fragment.
 */
package com.hb.wmgct.ui.order;

import android.widget.RadioGroup;

import com.hb.wmgct.R;

class OrderListTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    /** 管理的Activity。 */
    final OrderListActivity	activity;

    OrderListTabCheckListener(OrderListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.order_tab_tv_all:
                activity.viewPager.setCurrentItem(0);
                break;
            case R.id.order_tab_tv_daifk:
                activity.viewPager.setCurrentItem(1);
                break;
            case R.id.order_tab_tv_daipj:
                activity.viewPager.setCurrentItem(2);
                break;
        }
    }
}
