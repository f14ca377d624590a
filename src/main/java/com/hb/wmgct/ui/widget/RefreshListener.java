/*
 * Callback interface with a single no-argument onRefresh method returning nothing.
 */
package com.hb.wmgct.ui.widget;

public interface RefreshListener {
	public abstract void onRefresh();
}
