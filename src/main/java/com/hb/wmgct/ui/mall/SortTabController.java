/*
 * Keeps one checked flag and one sort mode per tab and paints them onto CheckedTextViews. Callers
 * change state with updateData and then call updateView to show it. The tab array is indexed by
 * model position, so it needs at least as many views as there are sort modes.
 */
package com.hb.wmgct.ui.mall;

import android.widget.CheckedTextView;

import com.hb.wmgct.R;
import com.hb.wmgct.net.model.commom.CheckedTextViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 排序按钮控制类
 */
public class SortTabController {

	private CheckedTextView[] tabViews;

	private List<CheckedTextViewModel> sortModels = new ArrayList<CheckedTextViewModel>();

	public SortTabController(CheckedTextView[] tabViews, int[] sortModes, int sortBy) {
		this.tabViews = tabViews;
		initStates(sortModes, sortBy);
		updateView();
	}

	private void initStates(int[] sortModes, int sortBy) {
		for (int i = 0; i < sortModes.length; i++) {
			CheckedTextViewModel viewModelItem = new CheckedTextViewModel();
			viewModelItem.setIndex(i);
			viewModelItem.setSortMode(sortModes[i]);
			// Only the tab whose position equals sortBy starts checked; an out-of-range sortBy
			// leaves every tab unchecked.
			if (sortBy == i) {
				viewModelItem.setIsChecked(1);
			} else {
				viewModelItem.setIsChecked(0);
			}
			sortModels.add(viewModelItem);
		}
	}

	/**
	 * Returns {index, mode} of the checked tab, {-1, -1} when none is checked, and an empty array
	 * when there are no tabs.
	 */
	public int[] getCurrentCheckedState() {
		if (sortModels == null || sortModels.size() == 0) {
			return new int[] {};
		}
		int state = -1;
		int index = -1;
		for (int i = 0; i < sortModels.size(); i++) {
			if (sortModels.get(i).getIsChecked() == 1) {
				state = sortModels.get(i).getSortMode();
				index = i;
			}
		}
		return new int[] {index, state};
	}

	public void updateData(int index) {
		if (sortModels == null || sortModels.size() == 0) {
			return;
		}
		for (int i = 0; i < sortModels.size(); i++) {
			// Tapping the already checked tab flips its mode between 0 and 1. For example, with
			// modes {0, 0} and tab 0 checked, updateData(0) sets tab 0 to mode 1, while
			// updateData(1) checks tab 1 and keeps its mode. Modes other than 0 and 1, such as -1,
			// never change.
			if (index == i) {
				// 当前列表处于选中状态切排序方式需要发生改变
				if (sortModels.get(i).getIsChecked() == 1) {
					if (sortModels.get(i).getSortMode() == 0) {
						sortModels.get(i).setSortMode(1);
					} else if (sortModels.get(i).getSortMode() == 1) {
						sortModels.get(i).setSortMode(0);
					}
				}
				sortModels.get(i).setIsChecked(1);
			} else {
				sortModels.get(i).setIsChecked(0);
			}
		}
	}

	/**
	 * 更新界面
	 * 
	 */
	public void updateView() {
		if (sortModels == null || sortModels.size() == 0) {
			return;
		}
		for (int i = 0; i < sortModels.size(); i++) {
			tabViews[i].setChecked(sortModels.get(i).getIsChecked() == 1);
			// Mode 0 shows the none or down icon and mode 1 the unselected-up or up icon, chosen
			// by checked state; any other mode leaves the tab's drawable untouched.
			if (sortModels.get(i).getSortMode() == 0) {
				if (sortModels.get(i).getIsChecked() == 0) {
					tabViews[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.state_sort_none, 0);
				} else {
					tabViews[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.state_sort_down, 0);
				}
			} else if (sortModels.get(i).getSortMode() == 1) {
				if (sortModels.get(i).getIsChecked() == 0) {
					tabViews[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dropdownmenu_unselected_icon_up, 0);
				} else {
					tabViews[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.state_sort_up, 0);
				}
			}
		}
	}
}
