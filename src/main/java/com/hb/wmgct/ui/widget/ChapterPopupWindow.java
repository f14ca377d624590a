package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Popup that lists the chapters of a subject. The caller sets content, size, focus and the
 * dismiss listener, then shows it below the filter button.
 */
public class ChapterPopupWindow extends PopupWindow {

	public ChapterPopupWindow(Context context) {
		super(context);
	}
}
