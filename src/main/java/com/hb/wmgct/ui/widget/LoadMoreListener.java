/*
 * Callback interface with a single no-argument onLoadMore method returning nothing.
 */
package com.hb.wmgct.ui.widget;

public interface LoadMoreListener {
	public abstract void onLoadMore();
}
