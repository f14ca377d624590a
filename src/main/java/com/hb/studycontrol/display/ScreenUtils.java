/*
 * Reads the default display's pixel size and orders its two sides by the screen orientation that
 * DensityUtil reports.
 */
package com.hb.studycontrol.display;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.hb.common.android.util.DensityUtil;

public class ScreenUtils {

	/**
	 * Return screen dimensions matching the current screen orientation
	 * 
	 * @param context
	 * @return
	 */
	public static int[] getScreenPixels(Context context) {
		int width, height;
		boolean isLandscapeForScreen = DensityUtil.isLandscapeForScreen(context);
		DisplayMetrics recentMetrics = new DisplayMetrics();
		WindowManager systemService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display defaultDisplay = systemService.getDefaultDisplay();
		defaultDisplay.getMetrics(recentMetrics);
		width = recentMetrics.widthPixels;
		height = recentMetrics.heightPixels;
		// Swap whenever the sides disagree with the orientation, so landscape ends with height >=
		// width and otherwise width >= height; 1280x720 metrics in landscape become width 720,
		// height 1280.
		if ((isLandscapeForScreen && !(height > width)) || (!isLandscapeForScreen && !(width > height))) {
			int temp = width;
			width = height;
			height = temp;
		}
		// Height goes first, so landscape yields {1280, 720} and portrait with 720x1280 metrics
		// yields {720, 1280}.
		int[] pixels = new int[] { height, width };
		return pixels;
	}

}
