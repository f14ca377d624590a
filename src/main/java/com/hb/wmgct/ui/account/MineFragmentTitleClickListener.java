/*
 * Handles MineFragment's title bar: a right-button click opens SettingActivity, using the
 * fragment's activity as the context.
 */
package com.hb.wmgct.ui.account;

import android.content.Intent;
import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;
import com.hb.wmgct.ui.home.SettingActivity;

class MineFragmentTitleClickListener implements OnTitleClickListener {

    final MineFragment fragment;

    MineFragmentTitleClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v, TITLE_CHILDVIEW_FLAG action) {

        if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == action) {
        }

        if (TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON == action) {
            Intent intent = new Intent(this.fragment.getActivity(), SettingActivity.class);
            // The fragment itself starts the activity, and nothing is finished, so the fragment
            // stays beneath the settings screen.
            this.fragment.startActivity(intent);
        }
    }
}
