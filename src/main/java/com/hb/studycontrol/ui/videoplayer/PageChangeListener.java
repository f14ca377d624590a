package com.hb.studycontrol.ui.videoplayer;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder of a catalog chapter (group) row.
 */
class PageChangeListener
{
    final CatalogAdapter adapter;
    TextView titleText;
    ImageView flagImage;
    int groupPosition;

    PageChangeListener(CatalogAdapter adapter)
    {
        this.adapter = adapter;
    }
}
