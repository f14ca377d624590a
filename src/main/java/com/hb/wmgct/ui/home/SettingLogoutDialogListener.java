/*
 * Handles the logout confirmation dialog. When which is 1, it logs out through LoginManager and
 * posts "2" on the login-state topic. The dialog is dismissed whichever button was pressed.
 */
package com.hb.wmgct.ui.home;

import android.app.Dialog;

import com.hb.wmgct.account.LoginManager;
import com.hb.wmgct.ui.widget.ConfirmDialogCallback;

import org.android.eventbus.eventbus.EventBus;

class SettingLogoutDialogListener implements ConfirmDialogCallback {
    final SettingActivity activity;

    SettingLogoutDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        if (which == 1) {
            LoginManager.logout(activity, activity.networkHandler);
            EventBus.getDefault().post("2", ".LOGIN_STATE");
        }
        dialog.dismiss();
    }
}
