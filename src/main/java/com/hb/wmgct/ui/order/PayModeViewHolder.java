/*
 * Caches one payment-mode row's views and position so getView can skip findViewById.
 */
package com.hb.wmgct.ui.order;

import android.widget.ImageView;
import android.widget.TextView;

public class PayModeViewHolder {
	TextView nameView;
	ImageView iconView;
	int position;
	
	protected PayModeViewHolder() {
		super();
	}

}
