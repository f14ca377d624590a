package com.hb.wmgct.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * @ClassName: ToastUtil
 * @Description: Toast工具类，只显示一个toast
 *
 */
public class ToastUtil {
    /**
     * Toast in all platforms ,prompt information to user
     * Simply this class, the message will be refresh if the toast is in the screen.
     */
    private static Toast toast = null;

    /**
     * show in the middle of the bottom
     *
     * @param context
     * @param resId
     *            resId
     */
    public static void showToast(Context context, int resId) {
        // resId must name a string resource. The text then follows the same rules as the String
        // overload.
        String message = context.getResources().getString(resId);
        showToast(context, message);
    }

    /**
     * show in the middle of the bottom
     *
     * @param message
     *            message
     */
    public static void showToast(Context c, String message) {
        // Null, empty or whitespace-only messages show nothing.
        if (message == null || message.trim().equals("") == true) {
            return;
        }

        // One Toast is reused, so a new message replaces the text of the toast on screen instead
        // of queuing another. The context is used only to create it the first time; after that, c
        // is ignored, even when null.
        if (toast == null) {
            if (c == null) {
                return;
            } else if ((c instanceof Activity) && ((Activity) c).isFinishing()) {
                return;
            }

            toast = Toast.makeText(c.getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
            // Set on every call because the shared toast keeps whatever duration was set last.
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Show with the given duration
     *
     * @param context
     * @param message
     *            message
     * @param duration
     *            duration
     * @see {@link Toast#LENGTH_LONG}<br>
     *      {@link Toast#LENGTH_SHORT}
     */
    public static void showToast(Context c, String message, int duration) {
        if (message == null || message.trim().equals("") == true) {
            return;
        }

        if (toast == null) {
            if (c == null) {
                return;
            } else if ((c instanceof Activity) && ((Activity) c).isFinishing()) {
                return;
            }

            // duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
            toast = Toast.makeText(c.getApplicationContext(), message, duration);
        } else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        toast.show();
    }

}
