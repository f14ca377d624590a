/*
 * Pager adapter that builds one fragment per chapter and takes each tab title from the chapter's
 * name. Chapters come from the constructor or from setData, which merges new chapters in. getCount
 * treats a null chapter list as zero pages.
 */
package com.hb.wmgct.ui.question.wrong;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.hb.wmgct.net.model.course.ChapterModel;

import java.util.ArrayList;
import java.util.List;

public class WrongChapterPagerAdapter extends FragmentStatePagerAdapter {

	private List<ChapterModel> chapters; // 章节集合
	
	public WrongChapterPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public WrongChapterPagerAdapter(FragmentManager fm,
			List<ChapterModel> chapters) {
		super(fm);
		this.chapters = chapters;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		Fragment f = (Fragment) object;
	}
	
	@Override
	public int getCount() {
		return chapters == null ? 0 : chapters.size();
	}

	@Override
	public Fragment getItem(int position) {
		return WrongExaminePointFragment.newInstance(position, chapters.get(position));
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return chapters == null ? "" : chapters.get(position).getChapterName();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((Fragment) object).getView();
	}

	public void setData(List<ChapterModel> list) {
		if (chapters == null) {
			chapters = new ArrayList<ChapterModel>();
		}
		if (list != null) {
			// Walks the incoming list backwards and inserts each unseen chapter at index 0, so new
			// chapters end up at the front in their original order. For example, existing [C] plus
			// incoming [A,B,C] gives [A,B,C]. Duplicates are found with indexOf, so equals decides
			// what counts as the same chapter.
			for (int i = list.size() - 1; i >= 0; i--) {
				ChapterModel m = list.get(i);
				if (!(chapters.indexOf(m) >= 0)) {
					// 新数据
					chapters.add(0, m);
				}
			}
			notifyDataSetChanged();
		}

	}

}
