/*
 * Tag object for a gallery cell, recording the wrapped item index it shows.
 */
package com.hb.wmgct.ui.widget;

class GalleryViewHolder {
	int position;
	final GalleryAdapter adapter;
	GalleryViewHolder(GalleryAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
