/*
 * Confirm-dialog callback for the Wi-Fi-only switches on the settings screen. option selects which
 * switch it belongs to: 1 for play and 2 for download.
 */
package com.hb.wmgct.ui.home;

import android.app.Dialog;

import com.hb.wmgct.config.ConfigModel;
import com.hb.wmgct.ui.widget.ConfirmDialogCallback;

class SettingWifiDialogListener implements ConfirmDialogCallback {
    final SettingActivity activity;

    final int option;

    SettingWifiDialogListener(SettingActivity activity, int option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        // which 1 accepts the change and turns the Wi-Fi-only restriction off in ConfigModel.
        // which 0 sets the switch back to checked and leaves ConfigModel untouched. Any other
        // value changes nothing, and the dialog is dismissed in every case.
        if (which == 1) {
            if (option == 1) {
                ConfigModel.getInstance().setOnlyWifiPlay(false);
            } else if (option == 2) {
                ConfigModel.getInstance().setOnlyWifiDownload(false);
            }
        } else if (which == 0) {
            if (option == 1) {
                activity.wifiPlayToggle.setChecked(true);
            } else if (option == 2) {
                activity.wifiDownloadToggle.setChecked(true);
            }
        }
        dialog.dismiss();
    }
}
