/*
 * Keeps the dot indicator of a ViewPager_Help in step with the selected page and forwards the
 * selection to the host's OnPageSelectedListener. It reads the host's package-private fields
 * directly.
 */
package com.hb.common.android.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.hb.common.android.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final ViewPager_Help host;
	PageChangeListener(ViewPager_Help host) {
		this.host = host;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// All dots are reset first, so exactly one dot ends up highlighted at most.
		if (host.pointContainer != null && host.pointContainer.getChildCount() > 0) {
			for(int i=0;i<host.pointContainer.getChildCount();i++) {
				View temp = host.pointContainer.getChildAt(i);
				if (temp != null) {
					temp.setBackgroundResource(R.drawable.point_normal);
				}
			}
			// In loop mode the raw page index is wrapped onto the dots, e.g. page 7 with 3 dots
			// selects dot 1.
			if (host.loop) {
				position = position
						% host.pointContainer.getChildCount();
			}
			// Without looping, the filler page's index equals the dot count, so this returns null
			// and no dot is lit.
			View view = host.pointContainer.getChildAt(position);
			if (view != null) {
				view.setBackgroundResource(R.drawable.point_selected);
			}
		}
		if (host.pageListener != null && host.adapter != null) {
			// The count passed on is the adapter's: Integer.MAX_VALUE when looping, otherwise
			// images plus the filler page.
			host.pageListener.onPageSelected(position,host.adapter.getCount());
		}
	}
}
