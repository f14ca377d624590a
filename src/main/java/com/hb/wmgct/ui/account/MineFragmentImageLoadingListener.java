/*
 * Puts the avatar loaded by the image loader into MineFragment's image view, and falls back to the
 * default_avatar drawable when the load fails or yields no bitmap. It writes the fragment's
 * avatarBitmap, avatarBackup and imgAvatar only while the fragment's activity exists and is not
 * finishing.
 */
package com.hb.wmgct.ui.account;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.hb.wmgct.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class MineFragmentImageLoadingListener extends SimpleImageLoadingListener {

    final MineFragment fragment;

    MineFragmentImageLoadingListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);

        Activity activity = this.fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            this.fragment.avatarBitmap = loadedImage;

            // avatarBackup receives the loaded bitmap before the default is substituted, so it
            // stays null when nothing was loaded.
            this.fragment.avatarBackup = this.fragment.avatarBitmap;

            if (this.fragment.avatarBitmap == null) {
                this.fragment.avatarBitmap = BitmapFactory.decodeResource(activity.getResources(),
                        R.drawable.default_avatar);
            }
            this.fragment.imgAvatar.setImageBitmap(this.fragment.avatarBitmap);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        Activity activity = this.fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            // On failure, avatarBackup is left unchanged and only the displayed bitmap is
            // replaced.
            this.fragment.avatarBitmap = BitmapFactory
                    .decodeResource(activity.getResources(), R.drawable.default_avatar);
            this.fragment.imgAvatar.setImageBitmap(this.fragment.avatarBitmap);
        }
    }
}
