/*
 * Caches a row's subviews in the view tag, so HomeProduceAdapter looks them up only once per
 * inflated row.
 */
package com.hb.wmgct.ui.home;

import android.view.View;
import android.widget.TextView;

public class HomeProduceViewHolder {
    View divider;
    TextView titleView;
    View rowContainer;
    HomeProduceItemView leftItem;
    HomeProduceItemView rightItem;

    protected HomeProduceViewHolder() {
    }
}
