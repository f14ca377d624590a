/*
 * An ExpandableListView that measures itself to its full content height, so that it can sit inside
 * a scrolling parent without scrolling on its own. A static helper can instead fix any expandable
 * list's layout height to the summed height of its rows. A GestureDetector with a
 * ScrollDirectionListener is created for this view in the constructor.
 */
package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 自定义ListView
 *
 */
public class CustomExpandableListView extends ExpandableListView {
    private GestureDetector gestureDetector;
    
    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new ScrollDirectionListener(this));
        // A fading edge length of 0 removes the faded top and bottom edges.
        setFadingEdgeLength(0);
    }

    public static void setListViewHeightBasedOnChildren(ExpandableListView listView) {  
        ExpandableListAdapter listAdapter = listView.getExpandableListAdapter();  
        if (listAdapter == null) {  
            return;  
        }

        int totalHeight = 0;  
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {  
            View groupItem = listAdapter.getGroupView(i, true, null, listView);  
            // measure(0, 0) passes UNSPECIFIED specs, so each fresh row reports its natural
            // height.
            groupItem.measure(0, 0);  
            totalHeight += groupItem.getMeasuredHeight();                 
            // Children of every group are counted, whether or not the group is expanded.
            for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {  
                View listItem = listAdapter.getChildView(i, j, false, null, listView);  
                listItem.measure(0, 0);  
                totalHeight += listItem.getMeasuredHeight();          
            }  
        }     

        ViewGroup.LayoutParams params = listView.getLayoutParams();  
        // One divider is added between groups. For example, 3 groups of 50 px, each with 2
        // children of 40 px, and a 1 px divider give 150 + 240 + 2 = 392.
        int height = totalHeight + (listView.getDividerHeight() * (listAdapter.getGroupCount() - 1));  
        params.height = height;  
        listView.setLayoutParams(params);  
    }  

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
        // MeasureSpec; with AT_MOST the list can take all the height its rows need.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);   
    }


}
