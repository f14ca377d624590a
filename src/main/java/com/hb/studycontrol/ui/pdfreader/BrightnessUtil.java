/*
 * Converts between the 0..255 scale and the window's screenBrightness, a 0..1 float in
 * WindowManager.LayoutParams. setBrightness and getScreenBrightness divide or multiply by 255. The
 * auto-mode helpers read and write Settings.System directly.
 */
package com.hb.studycontrol.ui.pdfreader;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 屏幕亮度工具，亮度取值0~255。界面亮度只改当前窗口，不改系统设置。
 */
public class BrightnessUtil {

    /**
     * 系统是否开着自动亮度
     */
    public static boolean isAutoBrightness(ContentResolver resolver) {
        // A missing mode setting counts as manual, not automatic.
        try {
            return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE)
                    == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    /**
     * 关闭系统自动亮度。没有修改系统设置的权限时不做改动。
     */
    public static void stopAutoBrightness(Context context) {
        // The SecurityException is only printed, so callers cannot tell that the mode stayed
        // automatic.
        try {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置当前窗口的亮度(0~255)，context不是Activity时不做改动
     */
    public static void setBrightness(Context context, int brightness) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Float division keeps the fraction: 128 becomes 128/255, about 0.502.
        lp.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 当前窗口的亮度；窗口没设过亮度时为系统亮度
     */
    public static int getScreenBrightness(Activity activity) {
        float windowBrightness = activity.getWindow().getAttributes().screenBrightness;
        // A negative value such as BRIGHTNESS_OVERRIDE_NONE means no override; 0.5 gives (int)
        // 127.5 = 127.
        if (windowBrightness >= 0) {
            return (int) (windowBrightness * 255);
        }
        // The fallback 255 is used when the system setting is absent.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    /**
     * 窗口亮度恢复为跟随系统
     */
    public static void clearBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // After this, getScreenBrightness falls back to the system value.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        activity.getWindow().setAttributes(lp);
    }
}
