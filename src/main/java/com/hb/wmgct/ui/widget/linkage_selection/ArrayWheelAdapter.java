package com.hb.wmgct.ui.widget.linkage_selection;

import android.content.Context;

/**
 * Wheel adapter over an array; each item is shown as its toString(). The context is not needed
 * for plain text items.
 */
public class ArrayWheelAdapter<T> {

	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items == null ? 0 : items.length;
	}

	/**
	 * Null for an index outside the array.
	 */
	public CharSequence getItemText(int index) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		T item = items[index];
		return item == null ? "" : item.toString();
	}
}
