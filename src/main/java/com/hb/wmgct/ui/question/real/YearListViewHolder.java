/*
 * Caches one year row's views for reuse by YearListAdapter.getView.
 */
package com.hb.wmgct.ui.question.real;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class YearListViewHolder {
	TextView yearText;
	View topDivider;
	View bottomDivider;
	LinearLayout rowContainer;
}
