/*
 * Expandable list adapter with courses as groups and each course's coursewares as children. Every
 * read goes through getData, which creates the list on first use, so the adapter can be bound
 * before any data arrives. The count and lookup methods check positions and return 0 or null when
 * a position is out of range. The two view methods index the lists directly. Group rows show the
 * course name, an arrow that follows the expanded state, and a divider above every group but the
 * first. Child rows show the courseware name and the text that DateFormatUtil.formatSecode returns
 * for its length.
 */
package com.hb.wmgct.ui.mall.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.net.model.course.CoursewareModel;
import com.hb.wmgct.net.model.store.ProduceCourseCatalogModel;
import com.hb.wmgct.util.DateFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品课程目录适配器：分组为课程，子项为课程下的课件。
 */
public class CourseCatalogAdapter extends BaseExpandableListAdapter {

	private Context context;

	/**
	 * Null until getData or setData first runs.
	 */
	private List<ProduceCourseCatalogModel> courses;

	public CourseCatalogAdapter(Context context) {
		this.context = context;
	}

	/**
	 * The live list, created on first use; changes need notifyDataSetChanged.
	 */
	public List<ProduceCourseCatalogModel> getData() {
		if (courses == null) {
			courses = new ArrayList<ProduceCourseCatalogModel>();
		}
		return courses;
	}

	/**
	 * Replaces the courses with a copy of the list; null leaves it empty.
	 */
	public void setData(List<ProduceCourseCatalogModel> dataList) {
		// A new list is made on each call, so a list that getData returned earlier no longer backs
		// the adapter; changes made to it are not shown.
		courses = new ArrayList<ProduceCourseCatalogModel>();
		if (dataList != null) {
			courses.addAll(dataList);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return getData().size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// An out-of-range group counts as having no children; for example, position -1 or
		// getGroupCount() returns 0.
		if (groupPosition >= 0 && groupPosition < getGroupCount()) {
			return getData().get(groupPosition).getCoursewareList().size();
		}
		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		if (groupPosition >= 0 && groupPosition < getGroupCount()) {
			return getData().get(groupPosition);
		}
		return null;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// getChildrenCount already checks the group, so a bad group yields 0 children and any
		// child position returns null.
		if (childPosition >= 0 && childPosition < getChildrenCount(groupPosition)) {
			return getData().get(groupPosition).getCoursewareList().get(childPosition);
		}
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		// IDs are positions, so child ids repeat across groups (each group's first child has id
		// 0).
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupHolder holder;
		if (convertView == null) {
			// The holder caches the three views so that recycled rows skip findViewById. The null
			// checks below allow layouts without them.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_group_catalog, null);
			holder = new GroupHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.group_title);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.group_arrow);
			holder.divider = convertView.findViewById(R.id.text_divider);
			convertView.setTag(holder);
		} else {
			holder = (GroupHolder) convertView.getTag();
		}
		ProduceCourseCatalogModel course = getData().get(groupPosition);
		if (holder.titleView != null) {
			holder.titleView.setText(course.getCourseName());
		}
		if (holder.arrowView != null) {
			holder.arrowView.setImageResource(isExpanded ? R.drawable.group_zhankai : R.drawable.group_shouqi);
		}
		if (holder.divider != null) {
			// Set on every bind because rows are recycled: group 0 hides the divider, and group 1
			// and later show it.
			holder.divider.setVisibility(groupPosition == 0 ? View.GONE : View.VISIBLE);
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChildHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_child_catalog, null);
			holder = new ChildHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.catalog_title);
			holder.durationView = (TextView) convertView.findViewById(R.id.catalog_duration);
			convertView.setTag(holder);
		} else {
			holder = (ChildHolder) convertView.getTag();
		}
		// Unlike getChild, this indexes without bounds checks, so the positions must come from
		// this adapter's counts.
		CoursewareModel courseware = getData().get(groupPosition).getCoursewareList().get(childPosition);
		if (holder.titleView != null) {
			holder.titleView.setText(courseware.getCoursewareName());
		}
		if (holder.durationView != null) {
			holder.durationView.setText(DateFormatUtil.formatSecode(courseware.getCoursewareLength()));
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Coursewares cannot be selected, so taps on child rows start nothing.
		return false;
	}

	private static class GroupHolder {
		TextView titleView;
		ImageView arrowView;
		View divider;
	}

	private static class ChildHolder {
		TextView titleView;
		TextView durationView;
	}
}
