/*
 * Opens a URL in whichever app handles ACTION_VIEW for it, and logs rather than throws when
 * nothing can open it.
 */
package com.hb.wmgct.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hb.common.android.util.Logger;

public class BrowserUtil {

    /**
     * 
     * 功能描述:Goto Brower<br>
     * @param context
     * @param url
     *            void
     */
    public static void goToBrower(Context context, String url) {
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(Intent.ACTION_VIEW);
            // NEW_TASK is required when the context is not an Activity, such as an application or
            // service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e("", "浏览器类型错误", e);
        }
    }

}
