/*
 * Backs an expandable list in which each group is a downloaded course and each child is one of its
 * courseware items, showing the item's name, download state, progress and size. One course list,
 * created on demand by getData, is shared by every method that draws, selects or deletes. Each
 * child row's holder stores its positions in that list, so a click can find the item it belongs
 * to. In edit mode a click toggles the item's selected flag, which the selection, size and delete
 * methods read; outside edit mode a click starts or pauses the download through
 * DownloadTaskManager and then takes the state stored by CoursewareDao. After each such click the
 * context, which must be a DownloadManagerActivity, is told whether anything is selected.
 */
package com.hb.wmgct.ui.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.common.android.util.ImageLoader2;
import com.hb.wmgct.R;
import com.hb.wmgct.sqlite.dao.CoursewareDao;
import com.hb.wmgct.sqlite.model.DBDownloadCourse;
import com.hb.wmgct.sqlite.model.DBDownloadCourseWare;
import com.hb.wmgct.util.DateFormatUtil;

import java.util.ArrayList;
import java.util.List;

import org.android.eventbus.eventbus.EventBus;

/**
 * The adapter is the click listener for every child's check box and check row, so a single onClick
 * handles both.
 */
public class CourseDownloadAdapter extends BaseExpandableListAdapter implements OnClickListener {

	/**
	 * Stays null until getData or setData creates it; setData fills it by copying elements, so the
	 * adapter never keeps the caller's list object.
	 */
	private List<DBDownloadCourse> courses;

	private Context context;

	/**
	 * When true, child rows show check boxes and clicks toggle selection, and the progress and
	 * state update methods do nothing.
	 */
	private boolean editState = false;

	public CourseDownloadAdapter(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Removes each selected item from the course that holds it, then drops courses left with no
	 * items. The inner loop runs from the last course down, so removing a course does not shift
	 * the courses still to visit. Example: with A[a1] and B[b1,b2] and a1 selected, A is removed
	 * and B keeps both items.
	 */
	public void deleteSelectCoursewareList() {
		List<DBDownloadCourseWare> selectCWList = getSelectedCourseWareList();
		if (selectCWList != null) {
			for (int i = 0; i < selectCWList.size(); i++) {
				DBDownloadCourseWare cwForDelete = selectCWList.get(i);
				for (int j = getData().size() - 1; j >= 0; j--) {
					DBDownloadCourse course = getData().get(j);
					if (course.getCourseWareList().indexOf(cwForDelete) >= 0) {
						getData().get(j).getCourseWareList().remove(cwForDelete);
					}
					// This check runs for every course on every pass, so a course that was already
					// empty is removed even when it held no selected item.
					if (course.getCourseWareList().size() <= 0) {
						getData().remove(course);
					}
				}
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * Does the same removal for a list the caller supplies, which must not be null; items are
	 * matched by indexOf and remove, that is by equals.
	 */
	public void deleteSelectCoursewareList(List<DBDownloadCourseWare> selectCWList) {
		for (int i = 0; i < selectCWList.size(); i++) {
			DBDownloadCourseWare cwForDelete = selectCWList.get(i);
			for (int j = getData().size() - 1; j >= 0; j--) {
				DBDownloadCourse course = getData().get(j);
				if (course.getCourseWareList().indexOf(cwForDelete) >= 0) {
					getData().get(j).getCourseWareList().remove(cwForDelete);
				}
				if (course.getCourseWareList().size() <= 0) {
					getData().remove(course);
				}
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns null for any out-of-range group or child position instead of throwing.
		if (groupPosition >= 0 && groupPosition < getData().size()) {
			if (childPosition >= 0
					&& childPosition < getData().get(groupPosition).getCourseWareList().size()) {
				return getData().get(groupPosition).getCourseWareList().get(childPosition);
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition,
			final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		CoursewareViewHolder coursewareHolder;
		// A new row is inflated and wired only when no recycled view is passed in; the holder
		// stored as the view's tag lets a recycled row reuse its looked-up views and listeners.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_download_courseware, null);
			coursewareHolder = new CoursewareViewHolder(this);
			coursewareHolder.checkLayout = (RelativeLayout) convertView.findViewById(R.id.checkLayout);
			coursewareHolder.checkBox = (CheckedTextView) convertView.findViewById(R.id.checkBox);
			coursewareHolder.nameView = (TextView) convertView.findViewById(R.id.nameText);
			coursewareHolder.hintView = (TextView) convertView.findViewById(R.id.hintText);
			coursewareHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
			coursewareHolder.statusView = (TextView) convertView.findViewById(R.id.statusText);
			coursewareHolder.sizeView = (TextView) convertView.findViewById(R.id.sizeText);
			coursewareHolder.dividerView = convertView.findViewById(R.id.divider);
			coursewareHolder.checkBox.setOnClickListener(this);
			coursewareHolder.checkLayout.setOnClickListener(this);
			convertView.setTag(coursewareHolder);
		} else {
			coursewareHolder = (CoursewareViewHolder) convertView.getTag();
		}

		// Unlike getChild, this indexes the list directly, so both positions must be in range.
		DBDownloadCourseWare courseware = getData().get(groupPosition).getCourseWareList().get(childPosition);

		coursewareHolder.nameView.setText(courseware.getCourseWareName());

		if (isEditState()) {
			coursewareHolder.checkBox.setVisibility(View.VISIBLE);
			if (courseware.isSelected()) {
				coursewareHolder.checkBox.setChecked(true);
			} else {
				coursewareHolder.checkBox.setChecked(false);
			}
		} else {
			coursewareHolder.checkBox.setVisibility(View.GONE);
		}

		coursewareHolder.progressBar.setVisibility(View.VISIBLE);
		coursewareHolder.statusView.setVisibility(View.VISIBLE);
		coursewareHolder.sizeView.setVisibility(View.VISIBLE);
		coursewareHolder.hintView.setVisibility(View.GONE);

		// Chooses the icon and status text from the stored state: 2 shows the start icon and 4 the
		// done icon, while 1, 3 and any unknown value show the pause icon; 1 and the default case
		// share the same status string.
		switch (courseware.getDownloadState()) {
		case 1:
			coursewareHolder.sizeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.download_pause, 0);
			coursewareHolder.statusView.setText(context.getString(R.string.wmgct_download_status_download));
			break;
		case 2:
			coursewareHolder.sizeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.download_start, 0);
			coursewareHolder.statusView.setText(context.getString(R.string.wmgct_download_status_download_ing));
			break;
		case 3:
			coursewareHolder.sizeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.download_pause, 0);
			coursewareHolder.statusView.setText(context.getString(R.string.wmgct_download_status_download_pause));
			break;
		case 4:
			coursewareHolder.sizeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.download_done, 0);
			coursewareHolder.statusView.setText(context.getString(R.string.wmgct_download_status_download_succ));
			break;
		default:
			coursewareHolder.sizeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.download_pause, 0);
			coursewareHolder.statusView.setText(context.getString(R.string.wmgct_download_status_download));
			break;
		}

		double progress = courseware.getDownloadProgress();
		// The cast drops the fraction, so a progress of 42.9 is shown as 42.
		coursewareHolder.progressBar.setProgress((int) progress);

		// The label is getCourseWareSize over getTotalFileSize, each passed through
		// formatDiskSize.
		int downloadSize = courseware.getCourseWareSize();
		long size = courseware.getTotalFileSize();

		StringBuilder builder = new StringBuilder();
		builder.append(DateFormatUtil.formatDiskSize(downloadSize));
		builder.append("/");
		builder.append(DateFormatUtil.formatDiskSize(size));
		coursewareHolder.sizeView.setText(builder.toString());

		// 关联控件和数据模型对象
		coursewareHolder.checkBox.setTag(coursewareHolder);
		coursewareHolder.checkLayout.setTag(coursewareHolder);

		// The positions are rewritten on every bind because a recycled row may now show a
		// different item, and onClick reads them from here.
		coursewareHolder.groupPosition = groupPosition;
		coursewareHolder.childPosition = childPosition;

		// Only the last child of a group hides its divider, and the row keeps its space.
		if (isLastChild) {
			coursewareHolder.dividerView.setVisibility(View.INVISIBLE);
		} else {
			coursewareHolder.dividerView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group position outside the list counts as having no children.
		if (groupPosition >= 0 && groupPosition < getData().size()) {
			return getData().get(groupPosition).getCourseWareList().size();
		}
		return 0;
	}

	/**
	 * Creates the list on first use, so callers never get null.
	 */
	public List<DBDownloadCourse> getData() {
		if (courses == null) {
			courses = new ArrayList<DBDownloadCourse>();
		}
		return courses;
	}

	@Override
	public Object getGroup(int groupPosition) {
		if (groupPosition >= 0 && groupPosition < getData().size()) {
			return getData().get(groupPosition);
		} else {
			return null;
		}
	}

	@Override
	public int getGroupCount() {
		return getData().size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	// 课程 的  view
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		CourseViewHolder courseHolder;
		// groupPosition is stored in the holder only when the row is first inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_download_course, null);
			courseHolder = new CourseViewHolder(this);

			courseHolder.groupPosition = groupPosition;
			courseHolder.coverImage = (ImageView) convertView.findViewById(R.id.coverImg);
			courseHolder.leftIcon = (ImageView) convertView.findViewById(R.id.leftIcon);
			courseHolder.rightIcon = (ImageView) convertView.findViewById(R.id.rightIcon);
			courseHolder.titleView = (TextView) convertView.findViewById(R.id.titleText);
			courseHolder.indicatorImage = (ImageView) convertView.findViewById(R.id.indicatorImg);

			courseHolder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.contentLayout);
			courseHolder.subtitleView = (TextView) convertView.findViewById(R.id.subtitleText);
			courseHolder.countView = (TextView) convertView.findViewById(R.id.countText);
			courseHolder.actionLayout = (RelativeLayout) convertView.findViewById(R.id.actionLayout);
			courseHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.courseProgressBar);
			courseHolder.statusView = (TextView) convertView.findViewById(R.id.courseStatusText);
			courseHolder.sizeView = (TextView) convertView.findViewById(R.id.courseSizeText);
			courseHolder.dividerView = convertView.findViewById(R.id.courseDivider);
			convertView.setTag(courseHolder);
		} else {
			courseHolder = (CourseViewHolder) convertView.getTag();
		}

		DBDownloadCourse course = getData().get(groupPosition);

		courseHolder.titleView.setText(course.getCourseName());
		// Every course row keeps its content and action sections hidden and both icons visible.
		courseHolder.contentLayout.setVisibility(View.GONE);
		courseHolder.actionLayout.setVisibility(View.GONE);
		courseHolder.leftIcon.setVisibility(View.VISIBLE);
		courseHolder.rightIcon.setVisibility(View.VISIBLE);

		ImageLoader2.displayImage(course.getCoursePicPath(), courseHolder.coverImage, R.drawable.error_04);

		// Expanded groups show the arrow_0 indicator and a divider; collapsed groups show arrow_2
		// and no divider.
		if (isExpanded) {
			courseHolder.indicatorImage.setImageResource(R.drawable.arrow_0);
			courseHolder.dividerView.setVisibility(View.VISIBLE);
		} else {
			courseHolder.indicatorImage.setImageResource(R.drawable.arrow_2);
			courseHolder.dividerView.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Collects selected items in course order and then item order; it returns an empty list, never
	 * null, when nothing is selected.
	 */
	public List<DBDownloadCourseWare> getSelectedCourseWareList() {
		List<DBDownloadCourseWare> result = new ArrayList<DBDownloadCourseWare>();
		for (DBDownloadCourse course : getData()) {
			List<DBDownloadCourseWare> cwList = course.getCourseWareList();
			for (DBDownloadCourseWare tmpCW : cwList) {
				if (tmpCW.isSelected()) {
					result.add(tmpCW);
				}
			}
		}
		return result;
	}

	/**
	 * Adds up getCourseWareSize for the selected items before formatting; for example, items of
	 * 1024 and 2048 give 3072.
	 */
	public String getTotalSizeOfDeleteCourses() {
		long totalSize = 0;
		List<DBDownloadCourseWare> courseWares = getSelectedCourseWareList();
		for (DBDownloadCourseWare tmpCW : courseWares) {
			totalSize += tmpCW.getCourseWareSize();
		}
		return DateFormatUtil.formatDiskSize(totalSize);
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public boolean isEditState() {
		return editState;
	}

	// 点击 复选框 和  复选view
	@Override
	public void onClick(View v) {
		// Clicks on views whose tag is not a CoursewareViewHolder are ignored.
		Object object = v.getTag();
		if (object == null || !(object instanceof CoursewareViewHolder)) {
			return;
		}

		CoursewareViewHolder holder = (CoursewareViewHolder) object;

		// Relies on the holder's positions from the last bind still being in range of the list.
		DBDownloadCourseWare courseware = getData().get(holder.groupPosition).getCourseWareList().get(holder.childPosition);
		DBDownloadCourse course = getData().get(holder.groupPosition);

		switch (v.getId()) {
		case R.id.checkLayout:
		case R.id.checkBox:
			if (isEditState()) {
				courseware.setSelected(!courseware.isSelected());
				if (courseware.isSelected()) {
					holder.checkBox.setChecked(true);
				} else {
					holder.checkBox.setChecked(false);
				}
			} else {
				//为 课程包 设置  状态
				switch (courseware.getDownloadState()) {
				// States 1 and 3 start the task and 2 pauses it; 4 and any other value do nothing.
				case 1:
					DownloadTaskManager.getInstance().startTask(courseware.getCourseWareId());
					break;
				case 2:
					DownloadTaskManager.getInstance().pauseTask(courseware.getCourseWareId());
					break;
				case 3:
					DownloadTaskManager.getInstance().startTask(courseware.getCourseWareId());
					break;
				default:
					break;
				}

				// 以数据库中的下载状态为准
				DBDownloadCourseWare courseWareTemp = CoursewareDao.getCoursewareById(courseware.getCourseWareId());
				// The list is redrawn and the change event posted only when the stored state
				// differs from the in-memory one.
				if (courseWareTemp.getDownloadState() != courseware.getDownloadState()) {
					courseware.setDownloadState(courseWareTemp.getDownloadState());
					notifyDataSetChanged();
					EventBus.getDefault().post("", ".DOWNLOAD_COURSEWARE_CHANGEDFILE");
				}
			}
			break;
		default:
			break;
		}

		// Runs after every tagged click in either mode, so the activity's delete control follows
		// whether any item is selected.
		List<DBDownloadCourseWare> selectCWList = getSelectedCourseWareList();
		if (selectCWList != null && selectCWList.size() > 0) {
			DownloadManagerActivity activity = (DownloadManagerActivity) context;
			activity.setDeleteAble();
		} else {
			DownloadManagerActivity activity = (DownloadManagerActivity) context;
			activity.setDeleteUnAble();
		}
	}

	/**
	 * Starts or pauses every item whatever its current state, and sets its local state to 2 or 3
	 * without reading the database. The list is then redrawn and one change event is posted.
	 */
	public void setAllState(boolean isStart) {
		for (int i = 0; i < getData().size(); i++) {
			DBDownloadCourse course = getData().get(i);
			for (int j = 0; j < course.getCourseWareList().size(); j++) {
				DBDownloadCourseWare courseware = course.getCourseWareList().get(j);
				if (isStart) {
					DownloadTaskManager.getInstance().startTask(courseware.getCourseWareId());
					courseware.setDownloadState(2);
				} else {
					DownloadTaskManager.getInstance().pauseTask(courseware.getCourseWareId());
					courseware.setDownloadState(3);
				}
			}
		}
		notifyDataSetChanged();
		EventBus.getDefault().post("", ".DOWNLOAD_COURSEWARE_CHANGEDFILE");
	}

	public void setData(List<DBDownloadCourse> data) {
		// A null argument swaps in a new empty list; otherwise the existing list is cleared and
		// refilled with the given elements.
		if (data == null || courses == null) {
			courses = new ArrayList<DBDownloadCourse>();
		}

		courses.clear();

		if (data != null) {
			courses.addAll(data);
		}
		notifyDataSetChanged();
	}

	/**
	 * The redraw shows or hides the check boxes on every child row.
	 */
	public void setEditState(boolean editState) {
		this.editState = editState;
		notifyDataSetChanged();
	}

	/**
	 * Sets or clears the selected flag on every item in every course, then redraws.
	 */
	public void setSelectAllCourseWare(boolean isSelected) {
		for (DBDownloadCourse course : getData()) {
			List<DBDownloadCourseWare> cwList = course.getCourseWareList();
			for (DBDownloadCourseWare tmpCW : cwList) {
				tmpCW.setSelected(isSelected);
			}
		}
		notifyDataSetChanged();
	}

	//修改  课程包 的下载进度
	public void updateCourseWareProgress(String coursewareId) {
		// Rows read progress straight from the shared items, so outside edit mode a redraw is
		// enough to show new progress.
		if (!editState) {
			getData();
			notifyDataSetChanged();
		}
	}

	//修改  课程包 的下载状态
	public void updateCourseWareSate(String coursewareId, int newState, boolean refresh) {
		// Skipped entirely in edit mode. Every item whose id equals the given id, in any course,
		// gets the new state, and passing refresh as false lets the caller delay the redraw.
		if (!editState) {
			getData();
			int totalCourseCount = getData().size();
			//循环  课程， 修改这个  课程包  的下载状态
			for (int i = 0; i < totalCourseCount; i++) {
				DBDownloadCourse course = getData().get(i);
				int totalCourseWareCount = course.getCourseWareList().size();
				for (int j = 0; j < totalCourseWareCount; j++) {
					DBDownloadCourseWare courseware = course.getCourseWareList().get(j);
					if (courseware.getCourseWareId().equals(coursewareId)) {
						courseware.setDownloadState(newState);
					}
				}
			}

			if (refresh) {
				notifyDataSetChanged();
			}
		}
	}
}
