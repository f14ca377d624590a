/*
 * Opens GuidanceActivity when a tap on the home list works out to index 0; other indexes do
 * nothing.
 */
package com.hb.wmgct.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hb.wmgct.ui.guidance.GuidanceActivity;

class HomeFragmentItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment fragment;

    HomeFragmentItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        int index = 0;
        if (fragment.activityList != null) {
            // Positions wrap in a cycle of activityList.size()+1 slots, so with 3 activities,
            // positions 0, 4 and 8 give index 0. With a null list, index stays 0 and every tap
            // opens guidance.
            index = position % (fragment.activityList.size() + 1);
        }

        if (index == 0) {
            Intent intent = new Intent(fragment.getActivity(), GuidanceActivity.class);
            fragment.startActivity(intent);
        }

    }
}
