/*
 * Supplies a ViewPager with one StrengthenExaminePointFragment per chapter, built from the chapter
 * at that position, with the chapter name as the tab title. The chapter list can be passed to the
 * constructor or merged in later through setData. setData puts chapters that are not yet present
 * at the head and asks the pager to recount its pages.
 */
package com.hb.wmgct.ui.question.strengthen;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.hb.wmgct.net.model.course.ChapterModel;

import java.util.ArrayList;
import java.util.List;

/***********************************************************************
 * 专项强化的章节分页适配器
 * 
 ***********************************************************************/
public class ChapterPagerAdapter extends FragmentStatePagerAdapter {

	/** 章节数据 */
	private List<ChapterModel> chapters;
	
	/**
	 * 构造函数
	 * @param fm
	 */
	public ChapterPagerAdapter(FragmentManager fm) {
		// Leaves the list null, so getCount reports zero pages until setData supplies chapters.
		super(fm);
	}

	/**
	 * 构造函数
	 * @param fm
	 * @param chapters
	 */
	public ChapterPagerAdapter(FragmentManager fm, List<ChapterModel> chapters) {
		super(fm);
		this.chapters = chapters;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		Fragment fragment = (Fragment) object;
	}
	
	@Override
	public int getCount() {
		// A null list counts as no pages, so the pager can be attached before any data arrives.
		return chapters == null ? 0 : chapters.size();
	}

	@Override
	public Fragment getItem(int position) {
		// The pager asks only for positions below getCount, so the list is non-null here; each
		// call builds a new fragment.
		return StrengthenExaminePointFragment.newInstance(position, chapters.get(position));
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return chapters == null ? "" : chapters.get(position).getChapterName();
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((Fragment) object).getView();
	}
	
	/**
	 * 追加数据到头部
	 * @param chapters
	 */
	public void setData(List<ChapterModel> chapters) {
		// Creates the list on first use, so setData also works after the one-argument constructor.
		if (this.chapters == null) {
			this.chapters = new ArrayList<ChapterModel>();
		}
		
		if (chapters != null) {
			ChapterModel model = null;
			// Walks the input backwards and inserts each item at index 0, so new chapters keep
			// their incoming order at the head, e.g. existing [C] plus input [A, B] inserts B,
			// then A, giving [A, B, C].
			for (int i = chapters.size() - 1; i >= 0; i--) {
				model = chapters.get(i);
				// indexOf compares with equals, so chapters already in the list, or repeated in
				// the input, are added once.
				if (this.chapters.indexOf(model) < 0) {
					this.chapters.add(0, model);
				}
			}
			// The refresh runs for any non-null input, even when nothing new was added.
			notifyDataSetChanged();
		}
	}
	
}
