/*
 * Title-bar handler for UserInfoManagerActivity that toggles the activity's loaded flag and calls
 * switchEditMode to match.
 */
package com.hb.wmgct.ui.account;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;

class UserInfoManagerTitleClickListener implements OnTitleClickListener {

    final UserInfoManagerActivity activity;

    UserInfoManagerTitleClickListener(UserInfoManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v, TITLE_CHILDVIEW_FLAG action) {

        if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == action) {
        	// While loaded is true, the left button resets it and calls switchEditMode(false,
        	// false) instead of finishing; the activity closes only when loaded is false.
        	if(this.activity.loaded) {
        		this.activity.loaded = !this.activity.loaded;
        		this.activity.switchEditMode(false, false);
        	} else {
        		this.activity.finish();
        	}

        }

        if (TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON == action) {
        	// Example: false becomes true and switchEditMode(true, true) runs; a second click
        	// gives switchEditMode(false, true).
        	this.activity.loaded = !this.activity.loaded;
        	this.activity.switchEditMode(this.activity.loaded, true);

        }
    }
}
