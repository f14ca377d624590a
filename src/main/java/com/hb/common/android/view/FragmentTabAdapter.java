package com.hb.common.android.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are the fragments added with addTab, in the order they were added.
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {
	private List<Fragment> tabs = new ArrayList<Fragment>();

	public FragmentTabAdapter(FragmentManager fm) {
		super(fm);
	}

	/**
	 * Appends a page and tells the pager at once.
	 */
	public void addTab(Fragment fragment) {
		tabs.add(fragment);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return tabs.size();
	}

	@Override
	public Fragment getItem(int position) {
		return tabs.get(position);
	}

	/**
	 * The live list of pages.
	 */
	public List<Fragment> getTabData() {
		return tabs;
	}
}
