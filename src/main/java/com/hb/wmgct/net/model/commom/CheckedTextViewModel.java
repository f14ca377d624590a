/*
 * Holds three int values for a checkable text item: a checked flag, plus an index and a sort mode
 * that the field comments tie to sorting. All three start at zero until set.
 */
package com.hb.wmgct.net.model.commom;

/**
 * description：通用checkedTextView型model
 */
public class CheckedTextViewModel
{
	/**
	 * 选择状态
	 */
	private int isChecked;

	/**
	 * 值（排序中使用）
	 */
	private int index;
	
	/**
	 * 排序方式（排序中使用）
	 */
	private int sortMode;

	public int getIndex()
	{
		return index;
	}

	public int getIsChecked()
	{
		return isChecked;
	}

	public int getSortMode()
	{
		return sortMode;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}
	public void setIsChecked(int isChecked)
	{
		this.isChecked = isChecked;
	}

	public void setSortMode(int sortMode)
	{
		this.sortMode = sortMode;
	}
	
	
}
