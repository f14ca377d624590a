/*
 * A five-tab selector that inflates a fixed layout into itself. Each tab pairs a CheckedTextView
 * with an ImageView, and both are tagged with the tab index. Tapping either part sets the checked
 * index, which notifies the listener on a real change and then repaints every tab. setItemEnable
 * disables one tab's text and icon without moving the selection.
 */
package com.hb.wmgct.ui.studyplan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hb.wmgct.R;

import java.util.ArrayList;

public class StudyPlanTabbar extends RelativeLayout implements View.OnClickListener {
	
	private OnTabCheckedChangeListener checkedChangeListener;
	
	/**
	 * These are parallel lists: entry i of each belongs to tab i and carries tag i.
	 */
	private ArrayList<CheckedTextView> tabTexts = new ArrayList<CheckedTextView>();
	private ArrayList<ImageView> tabIcons = new ArrayList<ImageView>();
	private int checkedIndex = 0;
	
	public StudyPlanTabbar(Context context) {
		super(context);
		initTabs(context);
	}

	public StudyPlanTabbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTabs(context);
	}

	public StudyPlanTabbar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initTabs(context);
	}
	
	/**
	 * Only the checked tab gets a checked text and the active icon; every other tab gets the
	 * inactive icon.
	 */
	private void updateTabStates() {
		int count = tabTexts.size();
		for (int i = 0; i < count; i++) {
			if (i == checkedIndex) {
				tabTexts.get(i).setChecked(true);
				tabIcons.get(i).setImageResource(R.drawable.studyplan_tabicon_active);
			} else {
				tabTexts.get(i).setChecked(false);
				tabIcons.get(i).setImageResource(R.drawable.studyplan_tabicon_inactive);
			}
		}
	}
	
	private void initTabs(Context context) {
		// Inflating with this as the root attaches the layout directly, so the lookups below
		// search this view's own children.
		View view = LayoutInflater.from(context).inflate(R.layout.layout_study_tabbar, this);
		CheckedTextView text1 = (CheckedTextView) view.findViewById(R.id.tabtext_knowledge);
		// onClick reads this tag back as the tab index, so each icon's tag below must match its
		// text's tag.
		text1.setTag(0);
		text1.setOnClickListener(this);
		tabTexts.add(text1);

		CheckedTextView text2 = (CheckedTextView) view.findViewById(R.id.tabtext_split);
		text2.setTag(1);
		text2.setOnClickListener(this);
		tabTexts.add(text2);

		CheckedTextView text3 = (CheckedTextView) view.findViewById(R.id.tabtext_people);
		text3.setTag(2);
		text3.setOnClickListener(this);
		tabTexts.add(text3);

		CheckedTextView text4 = (CheckedTextView) view.findViewById(R.id.tabtext_intense);
		text4.setTag(3);
		text4.setOnClickListener(this);
		tabTexts.add(text4);

		CheckedTextView text5 = (CheckedTextView) view.findViewById(R.id.tabtext_interview);
		text5.setTag(4);
		text5.setOnClickListener(this);
		tabTexts.add(text5);
		
		ImageView tabIcon1 = (ImageView) view.findViewById(R.id.tabicon_knowledge);
		tabIcon1.setTag(0);
		tabIcon1.setOnClickListener(this);
		tabIcons.add(tabIcon1);

		ImageView tabIcon2 = (ImageView) view.findViewById(R.id.tabicon_split);
		tabIcon2.setTag(1);
		tabIcon2.setOnClickListener(this);
		tabIcons.add(tabIcon2);

		ImageView tabIcon3 = (ImageView) view.findViewById(R.id.tabicon_people);
		tabIcon3.setTag(2);
		tabIcon3.setOnClickListener(this);
		tabIcons.add(tabIcon3);

		ImageView tabIcon4 = (ImageView) view.findViewById(R.id.tabicon_intense);
		tabIcon4.setTag(3);
		tabIcon4.setOnClickListener(this);
		tabIcons.add(tabIcon4);

		ImageView tabIcon5 = (ImageView) view.findViewById(R.id.tabicon_interview);
		tabIcon5.setTag(4);
		tabIcon5.setOnClickListener(this);
		tabIcons.add(tabIcon5);
	}

	public int getCheckedIndex() {
		return checkedIndex;
	}

	@Override
	public void onClick(View v) {
		int index = (Integer) v.getTag();
		setCheckedIndex(index);
	}
	
	/**
	 * Negative indices and indices above the tab count fall back to 0. The listener runs before
	 * checkedIndex is stored, so getCheckedIndex still returns the old tab inside the callback.
	 */
	public void setCheckedIndex(int index) {
		if (index < 0 || index > tabTexts.size()) {
			index = 0;
		}
		
		if ((index != this.checkedIndex) && (checkedChangeListener != null)) {
			checkedChangeListener.onCheckedChanged(this, index);
		}
		
		this.checkedIndex = index;
		updateTabStates();
	}
	
	/**
	 * Uses the same fallback to 0 as setCheckedIndex and toggles the text and the icon together.
	 */
	public void setItemEnable(int index, boolean enabled) {
		if (index < 0 || index > tabTexts.size()) {
			index = 0;
		}
		tabTexts.get(index).setEnabled(enabled);
		tabIcons.get(index).setEnabled(enabled);
	}
	
	public void setOnCheckedChangeListener(OnTabCheckedChangeListener listener) {
		this.checkedChangeListener = listener;
	}
}
