package com.hb.studycontrol.ui.videoplayer;

import android.widget.TextView;

/**
 * View holder of a catalog child row. The positions are reset on every bind and read back by
 * CatalogAdapter.onClick.
 */
class TabCheckListener
{
    final CatalogAdapter adapter;
    TextView nameText;
    TextView timeText;
    int groupPosition;
    int childPosition;

    TabCheckListener(CatalogAdapter adapter)
    {
        this.adapter = adapter;
    }
}
