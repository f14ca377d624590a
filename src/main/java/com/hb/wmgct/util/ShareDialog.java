/*
 * show builds a new Dialog on each call, with one clickable row per platform from the three
 * parallel arrays and a cancel row. A platform click dismisses the dialog and passes its index to
 * share. share fills ShareSDK params from data and routes that platform's completion, error and
 * cancel to afterShareListener, together with the code at the same index in PLATFORM_CODES.
 * Cancelling the dialog reaches beforeShareListener through its OnCancelListener.
 */
package com.hb.wmgct.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.hb.wmgct.net.model.basicdata.GetShareContentResultData;

import java.util.HashMap;

/**
 * 分享对话框: lists the share platforms. Picking one shares the content (name as title, content as text, url as
 * link) through ShareSDK and reports the outcome to the after-share listener with that platform's code; closing the
 * dialog without a pick (cancel button, back key, touch outside) calls the before-share listener. Listeners are read
 * when the event happens, so they may be set after the dialog is shown.
 */
public class ShareDialog {

    /**
     * Platform codes handed to ShareResultCallback (and sent to the server as sharePlatForm): QQ and Sina Weibo use
     * the app's third-party login codes 21 and 31; WeChat takes 11.
     */
    public static final int PLATFORM_WECHAT = 11;
    public static final int PLATFORM_QQ = 21;
    public static final int PLATFORM_SINA_WEIBO = 31;

    /**
     * Position i in all three arrays is the same platform: its ShareSDK name, the label shown and
     * the code reported. A platform added to only one array breaks the index lookups in share.
     */
    private static final String[] PLATFORM_NAMES = { Wechat.NAME, QQ.NAME, SinaWeibo.NAME };
    private static final String[] PLATFORM_LABELS = { "微信", "QQ", "新浪微博" };
    private static final int[] PLATFORM_CODES = { PLATFORM_WECHAT, PLATFORM_QQ, PLATFORM_SINA_WEIBO };

    private final Context context;
    private final GetShareContentResultData data;
    /**
     * Either listener may be null. Each callback checks for null when its event fires, not when
     * the dialog is built.
     */
    private ShareCallback beforeShareListener;
    private ShareResultCallback afterShareListener;

    public ShareDialog(Context context, GetShareContentResultData data) {
        this.context = context;
        this.data = data;
    }

    /**
     * 竖向列出分享平台
     */
    public void showChices() {
        show(LinearLayout.VERTICAL);
    }

    /**
     * 横向列出分享平台
     */
    public void showChoicesH() {
        show(LinearLayout.HORIZONTAL);
    }

    public void setBeforeShareListener(ShareCallback listener) {
        this.beforeShareListener = listener;
    }

    public void setAfterShareListener(ShareResultCallback listener) {
        this.afterShareListener = listener;
    }

    private void show(int orientation) {
        final Dialog dialog = new Dialog(context);
        dialog.setTitle("分享到");
        // 12dp in pixels, e.g. 12 × 2.0 = 24px on a screen of density 2.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout choices = new LinearLayout(context);
        choices.setOrientation(orientation);
        for (int i = 0; i < PLATFORM_NAMES.length; i++) {
            // The loop variable is copied into a final local because the anonymous click listener
            // can only capture a final value.
            final int index = i;
            TextView item = new TextView(context);
            item.setText(PLATFORM_LABELS[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss, not cancel: a pick does not count as cancelling before the share.
                    dialog.dismiss();
                    share(index);
                }
            });
            if (orientation == LinearLayout.HORIZONTAL) {
                // Horizontally, width 0 with weight 1 splits the row evenly among the items.
                // Vertically, each item fills the width.
                choices.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            } else {
                choices.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        root.addView(choices);

        TextView cancelButton = new TextView(context);
        cancelButton.setText("取消");
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setPadding(padding, padding, padding, padding);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel rather than dismiss, so the OnCancelListener runs and beforeShareListener
                // is told. The back key and a touch outside cancel the Dialog the same way.
                dialog.cancel();
            }
        });
        root.addView(cancelButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (beforeShareListener != null) {
                    beforeShareListener.cancel();
                }
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private void share(int index) {
        // Boxed because ShareResultCallback takes an Integer, and final so the three callbacks
        // below can capture it.
        final Integer shareType = PLATFORM_CODES[index];
        Platform platform = ShareSDK.getPlatform(context, PLATFORM_NAMES[index]);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(data.getName());
        params.setText(data.getContent());
        params.setUrl(data.getUrl());
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> res) {
                if (afterShareListener != null) {
                    afterShareListener.success(shareType);
                }
            }

            @Override
            public void onError(Platform p, int action, Throwable t) {
                if (afterShareListener != null) {
                    afterShareListener.error(shareType);
                }
            }

            @Override
            public void onCancel(Platform p, int action) {
                if (afterShareListener != null) {
                    afterShareListener.cancel(shareType);
                }
            }
        });
        // The result reaches the caller only through the listener set above, which is why it is
        // attached before this call.
        platform.share(params);
    }
}
