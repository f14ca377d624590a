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

	public void onItemSelected(AdapterView<?> adapterview, View view, int i,
			long l) {
		// The position wraps modulo the item count, so 7 with 5 items selects item 2. items must
		// not be empty.
		final int postion = i % display.items.size();
		GalleryItem galleryitem = (GalleryItem) display.items.get(postion);
		display.titleText.setText(galleryitem.subtitle);
		if (display.indicatorContainer != null 
				&& display.indicatorContainer.getChildCount() > 0) {
			// Every indicator is reset before one is highlighted, and a missing child is skipped.
			for (int j = 0; j < display.indicatorContainer.getChildCount(); j++) {
				final View current = display.indicatorContainer.getChildAt(j);
				if (current != null) {
					current.setBackgroundResource(R.drawable.gallery_indicator_deselected_bg);
				}
			}

			View c =display.indicatorContainer.getChildAt(postion) ;
			if(c != null){
			c.setBackgroundResource(R.drawable.gallery_indicator_selected_bg);
			}
		}

	}

	public void onNothingSelected(AdapterView<?> adapterview) {
	}
}
