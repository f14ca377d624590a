/*
 * Overrides the two ViewAware hooks, so the loader sets the view's background and leaves any
 * ImageView content untouched.
 */
package com.hb.common.android.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.imageaware.ViewAware;

/**
 * Lets the image loader put its drawables and bitmaps into a view's background.
 */
class BackgroundViewAware extends ViewAware {

	BackgroundViewAware(View view) {
		super(view);
	}

	@Override
	protected void setImageDrawableInto(Drawable drawable, View view) {
		view.setBackgroundDrawable(drawable);
	}

	@Override
	protected void setImageBitmapInto(Bitmap bitmap, View view) {
		// The bitmap is wrapped with the view's resources, so it is scaled for the screen density.
		view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), bitmap));
	}
}
