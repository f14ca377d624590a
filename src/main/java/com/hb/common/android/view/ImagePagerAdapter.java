/*
 * Displays a list of ImageViews as pages of the ViewPager held by a ViewPager_Help. It has two
 * modes, chosen by the owner's isLoop(), which is read on every call. Without looping it shows the
 * images followed by one extra black page. With looping it reports an effectively endless count
 * and maps each page index onto the list by modulo. instantiateItem adds the page's view to the
 * container and returns that view as the page key, and destroyItem removes views using the same
 * index mapping.
 */
package com.hb.common.android.view;

import android.graphics.Color;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
	/**
	 * List index last computed by instantiateItem, either the raw index or the index after modulo
	 * wrapping.
	 */
	int position = 1;
	/**
	 * Filler page shown after the last image when looping is off; created once and reused for that
	 * slot.
	 */
	private ImageView img;
	private List<ImageView> images;
	final ViewPager_Help owner;

	public ImagePagerAdapter(ViewPager_Help owner, List<ImageView> images) {
		this.owner = owner;
		this.images = images;
		// Needs the owner's context, which the owner sets in initViews during its own
		// construction.
		img = new ImageView(owner.context);
		img.setBackgroundColor(Color.BLACK);
		ViewPager.LayoutParams params = new ViewPager.LayoutParams();
		params.width = ViewPager.LayoutParams.MATCH_PARENT;
		params.height = ViewPager.LayoutParams.MATCH_PARENT;
		img.setLayoutParams(params);
		notifyDataSetChanged();
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		// Without looping, positions 0..size-1 are images and position size is the black filler
		// page.
		if (!owner.isLoop()) {
			if (position < images.size()) {
				((ViewPager) container).removeView(this.images.get(position));
			} else {
				((ViewPager) container).removeView(img);
			}
		} else {
			// Looping maps large indices back onto the list, e.g. position 7 with 3 images gives
			// pos 1.
			int pos = position;
			if (pos >= this.images.size()) {
				pos = position % this.images.size();
			}
			if (position < 0) {
				pos = -position;
			}
			if (position < images.size()) {
				((ViewPager) container).removeView(this.images.get(pos));
			} else {
				((ViewPager) container).removeView(img);
			}
		}
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		// Looping reports Integer.MAX_VALUE pages. Otherwise the count is size+1 to include the
		// filler page, or 0 with no list.
		return owner.isLoop() ? Integer.MAX_VALUE : images != null ? images.size() + 1 : 0;
	}

	@Override
	public Object instantiateItem(View container, int index) {
		Object obj = null;
		if (owner.isLoop()) {
			// Looping needs a non-empty list, because the modulo on the next line throws
			// ArithmeticException for size 0.
			if (index < 0) {
				index = -index;
			}
			// Example: index 5 with 3 images maps to image 2.
			position = (index % this.images.size());
			// Android throws when adding a view that already has a parent. With few images, nearby
			// loop pages share one ImageView, so that failure is ignored and the shared view is
			// still returned as the key.
			try {
				((ViewPager) container).addView(
						this.images.get(position), 0);
			} catch (Exception e) {
			}
			obj = this.images.get((index % this.images.size()));
			return obj;
		} else {
			position = index;
			if (index < images.size()) {
				((ViewPager) container).addView(this.images.get(index));
				obj = this.images.get(index);
			} else {
				((ViewPager) container).addView(img);
				obj = this.img;
			}
		}
		return obj;
	}

	@Override
	public boolean isViewFromObject(View container, Object object) {
		// Keys are the page views themselves, so an identity comparison is enough.
		return container == object;
	}

	@Override
	public Parcelable saveState() {
		// Returning null means no pager state survives recreation.
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public void startUpdate(View container) {

	}
}
