/*
 * Feeds a list of chapter models to a list view, showing each chapter name in a row. One chosen
 * row is colored black and the rest gray. Rows reuse inflated views through a ChapterViewHolder
 * kept in each view's tag, and setCheckItem moves the highlight and asks the list to redraw.
 */
package com.hb.wmgct.ui.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.net.model.course.ChapterModel;

import java.util.List;

/**
 * 题库章节
 * 
 */
public class ChapterAdapter extends BaseAdapter {

	/** 章节列表 */
	private List<ChapterModel> chapters;
	/** 项选中的位置 */
	private int checkedPosition = 0;

	private Context context;

	public ChapterAdapter(Context context, List<ChapterModel> chapters) {
		this.context = context;
		this.chapters = chapters;
	}

	@Override
	public int getCount() {
		return chapters.size();
	}

	@Override
	public Object getItem(int position) {
		return chapters.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChapterViewHolder holder;
		// Only a fresh row inflates the layout and looks up its text view; a recycled row takes
		// the holder already stored in its tag.
		if (convertView == null) {
			holder = new ChapterViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.chapteradapteritemlayout, null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.chaptername);
			convertView.setTag(holder);
		} else {
			holder = (ChapterViewHolder) convertView.getTag();
		}
		ChapterModel chapter = (ChapterModel) this.getItem(position);
		holder.position = position;
		holder.nameText.setText(chapter.getChapterName());
		// A checked position of -1 skips recoloring; the field starts at 0, so the first chapter
		// is highlighted until setCheckItem is called.
		if (checkedPosition != -1) {
			if (checkedPosition == position) {
				holder.nameText.setTextColor(context.getResources().getColor(
						R.color.black));
			} else {
				holder.nameText.setTextColor(context.getResources().getColor(
						R.color.gray));
			}
		}
		return convertView;
	}

	/**
	 * 设置选中项
	 * 
	 * @param position
	 */
	public void setCheckItem(int position) {
		checkedPosition = position;
		// notifyDataSetChanged makes the list call getView again for the visible rows, so the new
		// colors show.
		notifyDataSetChanged();
	}
}
