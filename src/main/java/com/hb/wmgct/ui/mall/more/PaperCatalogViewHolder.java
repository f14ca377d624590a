/*
 * Caches one paper-catalog row's position and its four text views, stored as that row's tag.
 */
package com.hb.wmgct.ui.mall.more;

import android.widget.TextView;

class PaperCatalogViewHolder
{
	int position;
	
	TextView indexText;
	
	TextView nameText;
	
	TextView scoreText;
	
	TextView questionCountText;
}
