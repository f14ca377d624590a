/*
 * Backs a two-level expandable list in which each group is a chapter and each child is one of that
 * chapter's course-ware items. The list is created lazily by getData or replaced by setData. Row
 * views are inflated once and then reused through view holders kept in the view tags. The selected
 * course-ware id is shared state: setSelectedCourseWareId stores it and redraws, getChildView
 * checks the matching row, and getSelectedGroupPosition finds the chapter that holds it.
 */
package com.hb.wmgct.ui.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.studycontrol.net.model.course.CourseWareModel;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.course.ChapterModel;
import com.hb.wmgct.util.DateFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程目录适配器
 * 
 * 
 */
public class CourseCatalogAdapter extends BaseExpandableListAdapter {

	/**
	 * 环境对象
	 */
	private Context context;

	/**
	 * 课程目录数据
	 */
	private List<ChapterModel> chapters;

	/**
	 * 选择的视频ID
	 */
	private String selectedCourseWareId = "";

	/**
	 * 默认构造函数
	 * 
	 * @param context
	 *            环境对象
	 */
	public CourseCatalogAdapter(Context context) {
		// The chapter list stays null until getData or setData runs, which is why every accessor
		// calls getData first.
		this.context = context;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// The call is made only for its side effect: it creates an empty list when none exists, so
		// chapters.size() below cannot hit null.
		getData();

		int groupCount = chapters.size();

		// 判断分组索引
		if (groupPosition >= 0 && groupPosition < groupCount) {

			// 判断子节点索引
			int count = chapters.get(groupPosition).getCoursewareList().size();
			if (childPosition >= 0 && childPosition < count) {
				return chapters.get(groupPosition).getCoursewareList().get(childPosition);
			}
		}

		// Returns null when either index is out of range, including for an empty catalog.
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The id is only the position inside the chapter, so the first child of every chapter gets
		// id 0.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// 声明视图
		CourseWareViewHolder holder;

		// A null convertView means no row is available for reuse: the layout is inflated and its
		// views are cached in a holder stored as the tag. Otherwise the holder is read back from
		// the tag.
		if (convertView == null) {

			// 装载布局
			convertView = LayoutInflater.from(context).inflate(R.layout.item_child_catalog, null);

			// 设置子节点单元格类数据
			holder = new CourseWareViewHolder(this);
			holder.titleView = (CheckedTextView) convertView.findViewById(R.id.catalog_title);
			holder.durationView = (CheckedTextView) convertView.findViewById(R.id.catalog_duration);
			convertView.setTag(holder);
		} else {
			holder = (CourseWareViewHolder) convertView.getTag();
		}

		// Unlike getChild, this indexes the data without a range check, so it relies on the list
		// asking only for positions counted by getGroupCount and getChildrenCount.
		CourseWareModel item = getData().get(groupPosition).getCoursewareList().get(childPosition);
		holder.titleView.setText(item.getCoursewareName());
		holder.durationView.setText(DateFormatUtil.formatSecode(item.getCoursewareLength()));

		// Both branches set the checked state explicitly, because a reused row still carries the
		// state of whatever item it showed before. While the id is still "" at its initial value,
		// any item whose id is not empty stays unchecked.
		if (item.getCoursewareId().equals(selectedCourseWareId)) {
			holder.titleView.setChecked(true);
			holder.durationView.setChecked(true);
		} else {
			holder.titleView.setChecked(false);
			holder.durationView.setChecked(false);
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		getData();

		int groupCount = chapters.size();
		// 判断分组索引
		if (groupPosition >= 0 && groupPosition < groupCount) {
			return chapters.get(groupPosition).getCoursewareList().size();
		}

		// Out-of-range or negative group positions report zero children rather than throwing.
		return 0;
	}

	/**
	 * 获取数据
	 * 
	 * @return 课程目录数据
	 */
	public List<ChapterModel> getData() {

		// Lazy creation means callers always receive a list, never null, even before setData has
		// been called.
		if (chapters == null) {
			chapters = new ArrayList<ChapterModel>();
		}

		return chapters;
	}

	@Override
	public Object getGroup(int groupPosition) {

		getData();

		int count = chapters.size();
		if (groupPosition >= 0 && groupPosition < count) {
			return chapters.get(groupPosition);
		}

		return null;
	}

	@Override
	public int getGroupCount() {
		getData();
		return chapters.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		// 声明视图
		ChapterViewHolder holder;

		if (convertView == null) {

			// 装载布局
			convertView = LayoutInflater.from(context).inflate(R.layout.item_group_catalog, null);

			// 设置分组节点单元格类数据
			holder = new ChapterViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.group_title);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.group_arrow);
			holder.divider = convertView.findViewById(R.id.text_divider);
			convertView.setTag(holder);
		} else {
			holder = (ChapterViewHolder) convertView.getTag();
		}

		// 设置标题
		ChapterModel item = this.getData().get(groupPosition);
		holder.titleView.setText(item.getChapterName());

		// 设置箭头图标
		if (isExpanded) {
			// The arrow image follows the expanded state on every bind, so a reused row never
			// keeps a stale arrow.
			holder.arrowView.setImageResource(R.drawable.group_zhankai);
		} else {
			holder.arrowView.setImageResource(R.drawable.group_shouqi);
		}

		// 设置分割线
		if (groupPosition == 0) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * 设置数据
	 * 
	 * @param dataList
	 *            数据列表
	 */
	public void setData(List<ChapterModel> dataList) {

		// Copies the entries into a fresh list, so later changes to the caller's list do not reach
		// the adapter. A null argument gives an empty catalog.
		chapters = new ArrayList<ChapterModel>();

		if (dataList != null) {
			chapters.addAll(dataList);
		}

		this.notifyDataSetChanged();
	}

	/**
	 * 设置播放的课件ID
	 * 
	 * @param courseWardId
	 *            课件编号
	 */
	public void setSelectedCourseWareId(String courseWardId) {
		// After storing the id, notifyDataSetChanged redraws the rows so the checked row moves.
		// Passing null leaves every row unchecked, because equals(null) is false.
		selectedCourseWareId = courseWardId;
		this.notifyDataSetChanged();
	}

	/**
	 * 获取当前选择的章节索引
	 * 
	 * @return 索引
	 */
	public int getSelectedGroupPosition() {
		// Scans the chapters in order and returns the index of the first one that contains the
		// selected course ware. It returns 0 when nothing matches or the catalog is empty.
		// Example: with chapters [A: w1, w2] and [B: w3] and w3 selected, the scan passes A and
		// returns 1.
		getData();
		int groupCount = this.getGroupCount();
		int count = 0;
		for (int i = 0; i < groupCount; i++) {

			ChapterModel group = this.getData().get(i);

			// The count is reused as the child count of the current chapter for each outer
			// iteration.
			count = group.getCoursewareList().size();
			for (int j = 0; j < count; j++) {

				CourseWareModel courseware = group.getCoursewareList().get(j);
				if (courseware.getCoursewareId().equals(selectedCourseWareId)) {
					return i;
				}
			}
		}
		return 0;
	}

}
