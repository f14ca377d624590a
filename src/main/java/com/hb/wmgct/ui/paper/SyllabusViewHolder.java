/*
 * Caches one syllabus row's icon and name views, plus the owning adapter.
 */
package com.hb.wmgct.ui.paper;

import android.widget.ImageView;
import android.widget.TextView;

class SyllabusViewHolder
{
	ImageView iconView;
	TextView nameText;
	final SyllabusAdapter adapter;

	SyllabusViewHolder(SyllabusAdapter adapter)
	{
		this.adapter = adapter;
	}
}
