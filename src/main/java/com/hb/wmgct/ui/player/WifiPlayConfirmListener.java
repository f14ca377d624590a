package com.hb.wmgct.ui.player;

import android.app.Dialog;

import com.hb.wmgct.config.ConfigModel;
import com.hb.wmgct.ui.widget.ConfirmDialogCallback;

class WifiPlayConfirmListener implements ConfirmDialogCallback {
    final VideoPlayerActivity activity;
    
    WifiPlayConfirmListener(VideoPlayerActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(Dialog dialog, int which) {
        // Button 0 closes the player. Button 1 clears the only-Wi-Fi setting in ConfigModel and
        // starts playback. The dialog is dismissed in every case.
        if (which == 0) {
            activity.finish();
        } else if (which == 1) {
            ConfigModel.getInstance().setOnlyWifiPlay(false);
            activity.startPlayback();
        }
        dialog.dismiss();
    }
}
