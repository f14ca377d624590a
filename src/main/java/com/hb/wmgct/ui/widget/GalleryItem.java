/*
 * Holds one gallery entry: a title, a subtitle and an image source, given either as a ready
 * drawable, as an image URL, or as a URL plus a placeholder resource ID. The no-argument form
 * leaves the strings empty and the drawable null, so the adapter sets no background for it.
 */
package com.hb.wmgct.ui.widget;

import android.graphics.drawable.Drawable;

public class GalleryItem {
	public String title = "";
	public String subtitle = "";
	public Drawable background = null;
	public String imageUrl = "";
	public int backgroundResId;

	public GalleryItem() {
		super();
	}

	public GalleryItem(String title, String subTitle, Drawable bg)
	{
		this.title = title;
		this.subtitle = subTitle;
		this.background = bg;
	}

	public GalleryItem(String title, String subTitle, String imageUrl)
	{
		this.title = title;
		this.subtitle = subTitle;
		this.imageUrl = imageUrl;
	}
	
	public GalleryItem(String title, String subTitle, String imageUrl, int backgroundResId)
	{
		this.title = title;
		this.subtitle = subTitle;
		this.imageUrl = imageUrl;
		this.backgroundResId = backgroundResId;
	}
}
