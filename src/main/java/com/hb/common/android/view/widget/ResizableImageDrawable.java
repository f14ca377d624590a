/*
 * Drawable that stands in for an inline image in QuestionTextView text. It draws an inner
 * drawable, first the placeholder and later the loaded bitmap, and keeps that drawable's bounds
 * equal to its own. setBitmap scales the bitmap by screen density and shrinks it to the host
 * view's content width while keeping the aspect ratio.
 */
package com.hb.common.android.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.hb.common.android.image.BitmapUtil;
import com.hb.common.android.util.Logger;

public class ResizableImageDrawable extends BitmapDrawable {
	/**
	 * Host whose measured width limits the image; the resize in setBitmap is skipped while this is
	 * null.
	 */
	public View view;
	private Context context;
	public Drawable drawable;
	final QuestionTextView owner;

	public ResizableImageDrawable(QuestionTextView owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void draw(Canvas canvas) {
		// The inner drawable takes priority; the BitmapDrawable's own drawing only runs when none
		// is set.
		if (drawable != null) {
			drawable.draw(canvas);
		}
		else {
			super.draw(canvas);
		}
	}

	public void setBitmap(Bitmap bitmap) {
		setDrawable(BitmapUtil.bitmapToDrawable(context, bitmap));
		Rect rect = getBounds();
		int startX = rect.left;
		int startY = rect.top;
		float density = owner.getResources().getDisplayMetrics().density;
		// Example: a 300x200 bitmap at density 2 becomes 600x400 before any clamping.
		int width = (int) (bitmap.getWidth() * density);
		int height = (int) (bitmap.getHeight() * density);
		if (null != view) {
			int padding = view.getPaddingLeft() + view.getPaddingRight();
			int max = view.getMeasuredWidth() - padding;
			// A width of 0 means the view has not been measured. The bounds keep the placeholder
			// size, and a reload is scheduled after 200 ms, but only while the owner is shown.
			if (0 == max) {
				// the view has not been measured yet, retry later
				if (owner.isShown()) {
					Logger.i("", "reloading ...");
					owner.postDelayed(owner.reloadTask, 200);
				}
			}
			else {
				if (width > max) {
					// Keeps the aspect ratio: with a limit of 480, the 600x400 example becomes
					// 480x320.
					height = (int) (height * max * 1.0f / (bitmap.getWidth() * density));
					width = max;
				}
				setBounds(startX, startY, startX + width, startY + height);
			}
		}
	}

	@Override
	public void setBounds(int left, int top, int right, int bottom) {
		super.setBounds(left, top, right, bottom);
		if (drawable != null) {
			Rect rect = getBounds();
			drawable.setBounds(rect.left, rect.top, rect.right, rect.bottom);
		}
	}

	/**
	 * Gives a newly set drawable the current bounds right away.
	 */
	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
		Rect rect = getBounds();
		setBounds(rect.left, rect.top, rect.right, rect.bottom);
	}
}
