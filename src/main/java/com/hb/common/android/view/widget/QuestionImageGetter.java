/*
 * Supplies images for Html-parsed text in QuestionTextView. Each image tag gets a placeholder
 * drawable right away, sized from the view's placeholder settings, and the real image is loaded
 * asynchronously. ImageLoadListener later swaps the loaded bitmap into that same drawable.
 */
package com.hb.common.android.view.widget;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.hb.common.android.util.ImageLoader2;
import com.nostra13.universalimageloader.core.ImageLoader;

class QuestionImageGetter implements Html.ImageGetter {

	final QuestionTextView view;

	QuestionImageGetter(QuestionTextView view) {
		this.view = view;
	}

	@Override
	public Drawable getDrawable(String source) {
		ResizableImageDrawable holder = new ResizableImageDrawable(view,
				view.getContext());
		Drawable draw = view.getResources().getDrawable(view.placeholderResId);
		holder.setDrawable(draw);
		// Placeholder size until the bitmap arrives and setBitmap resizes it.
		holder.setBounds(0, 0, view.placeholderWidth, view.placeholderHeight);
		holder.view = view;
		// The extra parameters are appended with '&', so sources are expected to already carry a
		// query string.
		ImageLoader.getInstance().loadImage(
				source + "&tbtId=0&type=Mobile",
				ImageLoader2.getDisplayImageOptions(),
				new ImageLoadListener(this, holder));
		// Returned before loading finishes; the text shows the placeholder until the callback
		// refreshes it.
		return holder;
	}
}
