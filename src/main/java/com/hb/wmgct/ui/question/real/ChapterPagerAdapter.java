/*
 * Gives a ViewPager one RealExaminePointFragment per chapter, titled with the chapter name.
 * Chapters come from the constructor or from setData, which merges new ones in at the front and
 * refreshes the pager.
 */
package com.hb.wmgct.ui.question.real;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.hb.wmgct.net.model.course.ChapterModel;

import java.util.ArrayList;
import java.util.List;

public class ChapterPagerAdapter extends FragmentStatePagerAdapter {
	private List<ChapterModel> chapters;


	public ChapterPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	
	public ChapterPagerAdapter(FragmentManager fm, List<ChapterModel> chapters) {
		super(fm);
		this.chapters = chapters;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Pages are kept; nothing is removed here
		Fragment obj = (Fragment) object;
	}

	@Override
	public int getCount() {
		return chapters == null ? 0 : chapters.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Passes the page index with its chapter; getCount is zero while chapters is null, so this
		// runs only once a list exists.
		return RealExaminePointFragment.newInstance(position, chapters.get(position));
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return chapters == null ? "" : chapters.get(position).getChapterName();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view==((Fragment)object).getView();
	}
	
	@Override
	public Parcelable saveState() {
		return null;
	}
	
	public void setData(List<ChapterModel> books) {
		if (chapters == null) {
			chapters = new ArrayList<ChapterModel>();
		}
		if (books != null) {
			// Walks backwards and inserts each chapter not already present (by equals) at index 0,
			// so new ones lead in their given order: existing [C] plus [A, B, C] gives [A, B, C].
			for (int i = books.size()-1; i >= 0; i--) {
				ChapterModel item = books.get(i);
				int index = chapters.indexOf(item);
				if (index < 0) {
					chapters.add(0, item);
				}
			}
			notifyDataSetChanged();
		}
	}
}
