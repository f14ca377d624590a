/*
 * Updates the caption and the page indicators when the gallery selection changes. The position is
 * reduced modulo the item count, so repeating gallery positions map back to real items; for
 * example, 3 items and position 7 give index 1. Every indicator is first reset to the deselected
 * background, and then only the one at that index is marked as selected.
 */
package com.hb.wmgct.ui.widget;

import android.view.View;
import android.widget.AdapterView;

import com.hb.wmgct.R;

class HorizontalItemSelectedListener implements
		AdapterView.OnItemSelectedListener {

	final HorizontalDisplayView display;

	HorizontalItemSelectedListener(HorizontalDisplayView display) {
		this.display = display;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		final int index = position % display.items.size();
		GalleryItem item = display.items.get(index);
		display.titleText.setText(item.subtitle);
		if (display.indicatorContainer != null 
				&& display.indicatorContainer.getChildCount() > 0) {
			for (int j = 0; j < display.indicatorContainer.getChildCount(); j++) {
				final View current = display.indicatorContainer.getChildAt(j);
				if (current != null) {
					current.setBackgroundResource(R.drawable.gallery_indicator_deselected_bg);
				}
			}

			View selected =display.indicatorContainer.getChildAt(index) ;
			if(selected != null){
			selected.setBackgroundResource(R.drawable.gallery_indicator_selected_bg);
			}
		}

	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
