package com.hb.common.android.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shortcuts over Universal-Image-Loader, which must have been initialised first. Images are
 * cached in memory and on disk.
 */
public class ImageLoader2 {
	private static DisplayImageOptions displayImageOptions;

	public static DisplayImageOptions getDisplayImageOptions() {
		if (displayImageOptions == null) {
			displayImageOptions = new DisplayImageOptions.Builder()
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.build();
		}
		return displayImageOptions;
	}

	/**
	 * The placeholder shows while loading, for an empty url and after a failure.
	 */
	private static DisplayImageOptions getDisplayImageOptions(int placeholderResId) {
		return new DisplayImageOptions.Builder()
				.cloneFrom(getDisplayImageOptions())
				.showImageOnLoading(placeholderResId)
				.showImageForEmptyUri(placeholderResId)
				.showImageOnFail(placeholderResId)
				.build();
	}

	public static void displayImage(String url, ImageView imageView, int placeholderResId) {
		ImageLoader.getInstance().displayImage(url, imageView,
				getDisplayImageOptions(placeholderResId));
	}

	/**
	 * Like displayImage, but the image and the placeholder go into the view's background.
	 */
	public static void displayBackgroundImage(String url, ImageView imageView, int placeholderResId) {
		ImageLoader.getInstance().displayImage(url, new BackgroundViewAware(imageView),
				getDisplayImageOptions(placeholderResId));
	}

	/**
	 * Without a placeholder the view keeps its current background until the image arrives.
	 */
	public static void displayBackgroundImage(String url, ImageView imageView) {
		ImageLoader.getInstance().displayImage(url, new BackgroundViewAware(imageView),
				getDisplayImageOptions());
	}
}
