/*
 * Feeds an ExpandableListView with chapters as groups and their courseware as children, keeping
 * its own list of chapters. setDatas replaces that list and refreshes the view.
 * updateCourseWareState changes a courseware's download state in place. Rows are inflated once and
 * reused through holder objects stored as view tags. Each child's icon is chosen from its download
 * state. Group and child IDs are simply their positions.
 */
package com.hb.wmgct.ui.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.studycontrol.net.model.course.CourseWareModel;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.course.ChapterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载课程内容列表视图适配器，实现ExpandableListView的接口
 * 
 * @see {@link android.widget.ExpandableListView}
 */
public class DownloadCourseAdapter extends BaseExpandableListAdapter {

	/**
	 * setDatas copies entries into this list, so later changes to the caller's list are not seen.
	 * getDatas hands out this list itself.
	 */
	private List<ChapterModel> datas;

	private Context context;

	public DownloadCourseAdapter(Context context) {
		this.context = context;
		datas = new ArrayList<ChapterModel>();
	}

	/**
	 * 根据组位置与子位置获取对应的子项
	 * 
	 * @param groupPosition
	 *            组位置
	 * @param childPosition
	 *            子位置
	 * @return CourseWareModel 指定位置的子项
	 */
	public Object getChild(int groupPosition, int childPosition) {
		// Both positions are range-checked, so positions outside the data give null instead of
		// throwing.
		if (groupPosition >= 0 && groupPosition < getDatas().size()) {
			ChapterModel chapter = getDatas().get(groupPosition);
			List<CourseWareModel> coursewareList = chapter.getCoursewareList();
			if (childPosition >= 0 && childPosition < coursewareList.size()) {
				return coursewareList.get(childPosition);
			}
		}
		return null;
	}

	/**
	 * 取得给定分组中给定子视图的ID
	 * 
	 * @param groupPosition
	 *            组位置
	 * @param childPosition
	 *            子位置
	 * @return ID
	 */
	public long getChildId(int groupPosition, int childPosition) {
		// The child's position within its group is its ID, so children in different groups can
		// share an ID.
		return childPosition;
	}

	/**
	 * 获取指定组指定索引的子选项视图
	 * 
	 * @param groupPosition
	 *            组位置
	 * @param childPosition
	 *            子位置
	 * @param isLastChild
	 *            是否是改组最后一个子节点
	 * @param convertView
	 *            复用视图
	 * @param parent
	 *            父视图
	 * @return 改组指定索引的组成员视图
	 */
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder;
		// A new row is inflated and its views are looked up once; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_children_download_course, null);
			holder = new ChildViewHolder(this);
			// Positions are recorded only when the row is created, so a recycled row's holder
			// keeps the positions of its first binding.
			holder.groupPosition = groupPosition;
			holder.childPosition = childPosition;
			holder.nameText = (TextView) convertView
					.findViewById(R.id.textview_downloadcourse_item);
			holder.stateIcon = (ImageView) convertView
					.findViewById(R.id.imageview_downloadcourse_item);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}

		CourseWareModel courseware = (CourseWareModel) getChild(groupPosition,
				childPosition);

		holder.nameText.setText(courseware.getCoursewareName());
		// States 0 and any unlisted value show the not-added icon; 1 and 3 both show the pause
		// icon; 2 shows downloading; 4 shows finished. For example, state 3 gets
		// download_small_pause.
		switch (courseware.getDownloadState()) {
		case 0:
			holder.stateIcon
					.setImageResource(R.drawable.download_small_un_add);
			break;
		case 1:
		case 3:
			holder.stateIcon
					.setImageResource(R.drawable.download_small_pause);
			break;
		case 2:
			holder.stateIcon
					.setImageResource(R.drawable.download_small_downloading);
			break;
		case 4:
			holder.stateIcon
					.setImageResource(R.drawable.download_small_finished);
			break;

		default:
			holder.stateIcon
					.setImageResource(R.drawable.download_small_un_add);
			break;
		}
		return convertView;
	}

	/**
	 * 获取指定组中的子元素个数
	 * 
	 * @param groupPosition
	 *            组位置
	 * @return int 指定组中的子元素个数
	 */
	public int getChildrenCount(int groupPosition) {
		// Positions outside the data report zero children.
		if (groupPosition >= 0 && groupPosition < getDatas().size()) {
			ChapterModel chapter = getDatas().get(groupPosition);
			return chapter.getCoursewareList().size();
		}

		return 0;
	}

	public List<ChapterModel> getDatas() {
		// Recreates the list if it is missing, so callers never get null.
		if (datas == null) {
			datas = new ArrayList<ChapterModel>();
		}
		return datas;
	}

	/**
	 * 获取指定组的数据对象
	 * 
	 * @param groupPosition
	 *            组位置
	 * @return Object 该位置对象的Object对象
	 */
	public Object getGroup(int groupPosition) {
		if (groupPosition >= 0 && groupPosition < getDatas().size()) {
			return getDatas().get(groupPosition);
		}
		return null;
	}

	/**
	 * 获取组的个数
	 * 
	 * @return 组的总个数
	 */
	public int getGroupCount() {
		return getDatas().size();
	}

	/**
	 * 取得给定分组的ID, 这个组ID必须是唯一的
	 * 
	 * @param groupPosition
	 *            组位置
	 * @return long
	 */
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * 获取一个视图，显示给定分组
	 * 
	 * @param groupPosition
	 *            组位置
	 * @param isExpanded
	 *            该组是展开状态还是伸缩状态
	 * @param convertView
	 *            复用视图
	 * @param parent
	 *            父视图
	 * @return 改组指定索引的组成员视图
	 */
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		// Same reuse scheme as child rows: inflate and cache on first use, otherwise read the
		// holder from the tag.
		if (convertView == null) {
			holder = new GroupViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_group_download_course, null);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.textview_downloadcourse_adapteritem_title);
			holder.divider = convertView
					.findViewById(R.id.view_downloadcourse_adapteritem_divider);
			holder.arrowIcon = (ImageView) convertView
					.findViewById(R.id.imageview_downloadcourse_adapteritem_arrowicon);
			holder.groupPosition = groupPosition;
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}

		ChapterModel chapter = getDatas().get(groupPosition);
		holder.titleText.setText(chapter.getChapterName());
		// The arrow is set on every bind because a recycled view may come from a group in the
		// other expansion state.
		if (isExpanded) {
			holder.arrowIcon
					.setImageResource(R.drawable.icon_expandablelist_expanded_right);
		} else {
			holder.arrowIcon
					.setImageResource(R.drawable.icon_expandablelist_unexpand_right);
		}
		// Only the first group hides its divider. Visibility is set both ways because a recycled
		// view keeps its previous setting.
		if (groupPosition == 0) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	/**
	 * 指示父对象与子对象的分组与子id是否是稳定的<br/>
	 * 即底层数据变化时，它们的ID不改变<br/>
	 * 
	 * @return true代表饿ID是稳定的
	 */
	public boolean hasStableIds() {
		return true;
	}

	/**
	 * 是否能够为指定的child 设置setOnChildClickListener(OnChildClickListener
	 * onChildClickListener)
	 * 
	 * @param groupPosition
	 *            组位置
	 * @param childPosition
	 *            子位置
	 * @return 当且仅当给定的子位置是可选时，真的
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public void setDatas(List<ChapterModel> list) {
		if (datas == null) {
			datas = new ArrayList<ChapterModel>();
		}
		// The list is cleared and then filled, so passing null empties the adapter, and the view
		// is refreshed in either case.
		datas.clear();
		if (list != null) {
			datas.addAll(list);
		}
		notifyDataSetChanged();

	}

	/**
	 * 根据子条目的Id更新子条目的下载状态
	 * 
	 * @param id
	 *            子条目Id
	 * @param state
	 *            更新后的状态值
	 * @param refresh
	 *            是否刷新视图
	 */
	public void updateCourseWareState(String id, int state, boolean refresh) {
		// Every chapter is scanned without stopping at the first match, so each courseware with
		// this id gets the new state. A courseware listed under two chapters is updated in both.
		List<ChapterModel> groups = getDatas();
		for (ChapterModel g : groups) {
			List<CourseWareModel> components = g.getCoursewareList();
			for (CourseWareModel c : components) {
				if (c.getCoursewareId().equals(id)) {
					c.setDownloadState(state);
				}
			}
		}
		// Passing false lets a caller apply several updates and refresh once.
		if (refresh) {
			notifyDataSetChanged();
		}
	}

}
