/*
 * Feeds a Gallery from the items list of a HorizontalDisplayView so that it appears to loop
 * without end. With two or more items it reports a count near Integer.MAX_VALUE and maps every
 * position back onto the list with a modulo. The list is read from the display view on each call,
 * not copied. getView builds full-size FIT_XY ImageView cells, keeps a GalleryViewHolder in each
 * cell's tag, and sets the background from the item's drawable or its image URL.
 */
package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hb.common.android.util.ImageLoader2;

public class GalleryAdapter extends BaseAdapter {
	private Context context;
	final HorizontalDisplayView view;

	public GalleryAdapter(HorizontalDisplayView displayView, Context c) {
		super();
		view = displayView;
		context = c;
	}

	@Override
	public int getCount() {
		if (view.items != null) {
			if (view.items.size() > 1) {
				// Rounds the count down to a multiple of the size, so the last position maps to
				// the last item. For example, with 3 items, 2147483647 % 3 is 1, so the count is
				// 2147483646 and position 2147483645 maps to index 2.
				return Integer.MAX_VALUE - Integer.MAX_VALUE % view.items.size();
			} else {
				// With zero or one item there is no looping, so a single item is shown once rather
				// than repeated.
				return view.items.size();
			}
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (view.items != null && view.items.size() > 0) {
			return view.items.get(position % view.items.size());
		}
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		if (view.items != null && view.items.size() > 0) {
			return position % view.items.size();
		}
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GalleryViewHolder holder = null;
		
		int prevPosition = position;
		// Adding one list size brings positions from -size to -1 into range before the modulo.
		// getView expects a non-empty list, which getCount ensures by reporting 0 otherwise.
		if (prevPosition < 0) {
			prevPosition += view.items.size();
		}
		prevPosition = prevPosition % view.items.size();
		
		if (convertView == null) {
			holder = new GalleryViewHolder(this);
			convertView = new ImageView(context);
			((ImageView)convertView).setScaleType(ImageView.ScaleType.FIT_XY);
			convertView.setLayoutParams(new Gallery.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
			convertView.setTag(holder);
		} else {
			holder = (GalleryViewHolder)convertView.getTag();
		}
		holder.position = prevPosition;
		
		GalleryItem curItem = view.items.get(prevPosition);
		// A drawable wins over a URL. A URL is used only when it is non-empty. A backgroundResId
		// of 0 means no placeholder; any other value is set as the background first and also
		// handed to the loader.
		if (curItem.background != null) {
			convertView.setBackgroundDrawable(curItem.background);
		} else if (curItem.imageUrl != null && !"".equals(curItem.imageUrl)) {
			if (curItem.backgroundResId == 0) {
				ImageLoader2.displayBackgroundImage(curItem.imageUrl, (ImageView)convertView);
			} else {
				convertView.setBackgroundResource(curItem.backgroundResId);
				ImageLoader2.displayBackgroundImage(curItem.imageUrl, (ImageView)convertView, curItem.backgroundResId);
			}
		}
		return convertView;
	}
}
