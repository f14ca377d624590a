/*
 * Base list adapter that keeps its rows in an ArrayList and leaves row views and header or footer
 * inserts to subclasses. It also listens to the list's scroll state, so that subclasses can check
 * isIsScrolling() while binding rows and can react in onScrollIdle() once scrolling stops.
 */
package com.hb.common.android.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListDataAdapter<T> extends BaseAdapter 
	implements AbsListView.OnScrollListener {
	/**
	 * Stays null until setData or getData is called; getCount treats null as empty.
	 */
	protected ArrayList<T> items;
	protected LayoutInflater inflater;
	private boolean scrolling = false;
	public Context context;
	
	public ListDataAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
	}
	
	public abstract void addDataToFooter(List<T> items);
	
	public abstract void addDataToHeader(List<T> items);
	
	/**
	 * When the list is null or already empty, it neither clears nor notifies.
	 */
	public void cleanData() {
		if (items != null && !items.isEmpty()) {
			items.clear();
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	/**
	 * Creates the list lazily so callers can add to it directly; such changes need their own
	 * notifyDataSetChanged.
	 */
	public ArrayList<T> getData() {
		if (items == null) {
			items = new ArrayList<T>();
		}
		return items;
	}

	@Override
	public T getItem(int position) {
		// Gives null for a missing or empty list or a negative position; an index past the end
		// still throws.
		return items != null && items.size() > 0 && position >= 0 ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return items != null ? position : 0;
	}

	@Override
	public abstract View getView(final int position, View convertView, ViewGroup parent);

	public boolean isIsScrolling() {
		return scrolling;
	}

	/**
	 * Hook for subclasses, called each time the scroll state returns to idle.
	 */
	protected void onScrollIdle() {
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 1 and 2 are the touch-scroll and fling states; any other state counts as idle.
		if (scrollState == 2 || scrollState == 1) {
			scrolling = true;
			return;
		}
		scrolling = false;
		onScrollIdle();
	}

	public void setData(List<T> items) {
		if (items == null) {
			this.items = new ArrayList<T>();
		}
		else {
			// Copies the caller's list, so later changes to that list do not reach the adapter.
			this.items = new ArrayList<T>(items);
		}
		notifyDataSetChanged();
	}
}
