/*
 * Lets an expandable catalog list keep its own group handling: the listener only stores a fragment
 * reference and returns false from each group click, so the click is not consumed.
 */
package com.hb.wmgct.ui.mall.more;

import android.view.View;
import android.widget.ExpandableListView;

class CommodityDetailGroupClickListener implements ExpandableListView.OnGroupClickListener
{
	
	final CommodityDetailPaperCatalogFragment fragment;
	
	CommodityDetailGroupClickListener(CommodityDetailPaperCatalogFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
	{
		return false;
	}
	
}
