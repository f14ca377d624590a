/*
 * Links tabs to pages: checking a tab moves the ViewPager to that tab's page (home 0, home2 1,
 * news 2, mine 3), the same order MainPageChangeListener uses. Unknown ids leave the pager where
 * it is.
 */
package com.hb.wmgct.ui.home;

import android.widget.RadioGroup;

import com.hb.wmgct.R;

class MainRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;

    MainRadioCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {

            case R.id.tab_buttion_home:
                activity.viewPager.setCurrentItem(0);
                break;
            case R.id.tab_buttion_home2:
                activity.viewPager.setCurrentItem(1);
                break;
            case R.id.tab_buttion_news:
                activity.viewPager.setCurrentItem(2);
                break;
            case R.id.tab_buttion_mine:
                activity.viewPager.setCurrentItem(3);
                break;
            default:
                break;
        }
    }
}
