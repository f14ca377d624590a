/*
 * Backs an expandable list of downloaded courses, each group a course and each child one of its
 * coursewares, all held in one lazily created list that every accessor reaches through getData.
 * Rows are inflated once and reused through view holders stored as view tags. Child holders also
 * record their positions so the single onClick handler can find the courseware behind a tapped
 * row. An edit flag switches taps from opening the courseware to toggling its selected flag, and
 * that selection drives deletion, the total size, and the host activity's delete button. Calls
 * that change the data or the flag end with notifyDataSetChanged so rows are rebuilt.
 */
package com.hb.wmgct.ui.download;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.common.android.util.ImageLoader2;
import com.hb.vplayer.offline.OfflineManager;
import com.hb.wmgct.R;
import com.hb.wmgct.sqlite.model.DBDownloadCourse;
import com.hb.wmgct.sqlite.model.DBDownloadCourseWare;
import com.hb.wmgct.ui.course.CourseInfoActivity;
import com.hb.wmgct.util.DateFormatUtil;
import com.hb.wmgct.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载课程列表数据适配类
 */
public class DownloadedCourseAdapter extends BaseExpandableListAdapter implements View.OnClickListener {

	/**
	 * Used for inflating rows, formatting strings, starting activities and toasts; onClick also
	 * casts it to DownloadManagerActivity, so the adapter must be built with that activity or a
	 * row click throws ClassCastException.
	 */
	private Context context;

	/**
	 * When true, child rows show check boxes and taps toggle selection instead of opening the
	 * courseware; change it through setEditState so rows refresh.
	 */
	private boolean editState = false;
	/**
	 * Null until getData or setData creates it; read it through getData so an empty list is seen
	 * instead of null.
	 */
	private List<DBDownloadCourse> courses;

	public DownloadedCourseAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 删除选中的课件列表
	 */
	public void deleteSelectCoursewareList() {
		List<DBDownloadCourseWare> selectedCourseWares = getSelectedCourseWareList();

		if (selectedCourseWares != null) {
			//逐个删除选中的课件
			for (int i = 0; i < selectedCourseWares.size(); i++) {
				DBDownloadCourseWare cw = selectedCourseWares.get(i);
				// Courses are scanned from last to first so that removing an emptied course at
				// index j does not shift the courses still to be visited.
				for (int j = getData().size() - 1; j >= 0; j--) {
					DBDownloadCourse course = getData().get(j);
					if (course.getCourseWareList().indexOf(cw) >= 0) {
						getData().get(j).getCourseWareList().remove(cw);
						// Each removed courseware lowers both the total and downloaded counts by
						// one, keeping the group row's count text in step; e.g. 5 and 5 become 4
						// and 4.
						course.setCourseWareNumbers(course.getCourseWareNumbers()-1);
						course.setCourseWareHaveDownloadedNumbers(course.getCourseWareHaveDownloadedNumbers()-1);
					}
					//如果没有课件，则移除课程
					if(course.getCourseWareList().size()<=0){
						// This check runs for every course on every pass, so any course whose list
						// is already empty is dropped too, not only the one just edited.
						getData().remove(course);
					}
				}
			}
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Removes the given coursewares and drops emptied courses like the no-argument form, but
	 * leaves the stored courseware counts unchanged and needs a non-null list.
	 */
	public void deleteSelectCoursewareList(List<DBDownloadCourseWare> selectedCourseWare){
		for (int i = 0; i < selectedCourseWare.size(); i++) {
			DBDownloadCourseWare cw = selectedCourseWare.get(i);
			for (int j = getData().size() - 1; j >= 0; j--) {
				DBDownloadCourse course = getData().get(j);
				if (course.getCourseWareList().indexOf(cw) >= 0) {
					getData().get(j).getCourseWareList().remove(cw);
				}
				//如果没有课件，则移除课程
				if(course.getCourseWareList().size()<=0){
					getData().remove(course);
				}
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		int groupSize = getData().size();
		int childSize = 0;
		if (groupPosition >= 0 && groupPosition < groupSize) {
			childSize = courses.get(groupPosition).getCourseWareList().size();
		}
		// Both indexes are range-checked, so an invalid group or child position yields null
		// instead of throwing.
		if (childPosition >= 0 && childPosition < childSize) {
			return courses.get(groupPosition).getCourseWareList().get(childPosition);
		} else {
			return null;
		}
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are the raw positions, so they are unique only within one group.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View v, ViewGroup parent) {
		CourseWareViewHolder holder = null;
		// A new row is inflated only when no recycled view is passed in; the holder is then stored
		// as the view's tag so later binds reuse its looked-up views.
		if (null == v) {
			v = LayoutInflater.from(context).inflate(R.layout.list_item_download_course_ware, null);
			holder = new CourseWareViewHolder(this);
			holder.container = (RelativeLayout) v.findViewById(R.id.download_course_ware_container);
			holder.checkBox = (CheckedTextView) v.findViewById(R.id.download_course_ware_check_box);
			holder.nameText = (TextView) v.findViewById(R.id.download_course_ware_name_text);
			holder.sizeText = (TextView) v.findViewById(R.id.download_course_ware_size_text);
			holder.progressBar = (ProgressBar) v.findViewById(R.id.download_course_ware_progress_bar);
			holder.statusText = (TextView) v.findViewById(R.id.download_course_ware_status_text);
			holder.actionText = (TextView) v.findViewById(R.id.download_course_ware_action_text);
			holder.divider = v.findViewById(R.id.download_course_ware_divider);
			// Both the check box and the whole row go to this adapter's onClick, which finds the
			// courseware through the holder tagged on the clicked view.
			holder.checkBox.setOnClickListener(this);
			holder.container.setOnClickListener(this);
			v.setTag(holder);
		} else {
			holder = (CourseWareViewHolder) v.getTag();
		}

		// Unlike getChild, positions are not range-checked here; the list view supplies them from
		// getGroupCount and getChildrenCount.
		DBDownloadCourseWare cw = getData().get(groupPosition).getCourseWareList().get(childPosition);
		// 标题文字赋值
		holder.nameText.setText(cw.getCourseWareName());

		if (isEditState()) {// 选框可见性及选中情况
			holder.checkBox.setVisibility(View.VISIBLE);
			if (cw.isSelected()) {
				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setChecked(false);
			}
		} else {// 隐藏选框
			holder.checkBox.setVisibility(View.GONE);
		}

		// Progress, status and action views are always hidden for downloaded coursewares; only the
		// name, size and, in edit mode, the check box are shown.
		holder.progressBar.setVisibility(View.GONE);
		holder.statusText.setVisibility(View.GONE);
		holder.actionText.setVisibility(View.GONE);
		// 课件大小始终显示
		{
			holder.sizeText.setVisibility(View.VISIBLE);
			String sizeValue = DateFormatUtil.formatDiskSize(cw.getCourseWareSize());
			holder.sizeText.setText(sizeValue);
		}

		// 保存视图
		holder.checkBox.setTag(holder);
		// Positions are rewritten on every bind because recycled rows move to new places; onClick
		// relies on them being current.
		holder.container.setTag(holder);
		holder.groupPosition = groupPosition;
		holder.childPosition = childPosition;
		// The last child in a group hides its divider but keeps its space, using INVISIBLE rather
		// than GONE.
		if (isLastChild) {
			holder.divider.setVisibility(View.INVISIBLE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		return v;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int groupSize = getData().size();
		if (groupPosition >= 0 && groupPosition < groupSize) {
			return getData().get(groupPosition).getCourseWareList().size();
		} else {
			return 0;
		}
	}

	/**
	 * 获取数据列表
	 * 
	 * @return 数据列表
	 */
	public List<DBDownloadCourse> getData() {
		if (courses == null) {
			courses = new ArrayList<DBDownloadCourse>();
		}
		return courses;
	}

	@Override
	public Object getGroup(int groupPosition) {
		int groupSize = getData().size();
		if (groupPosition >= 0 && groupPosition < groupSize) {
			return courses.get(groupPosition);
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

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View v, ViewGroup parent) {
		DownloadedCourseViewHolder holder = null;
		if (null == v) {
			v = LayoutInflater.from(context).inflate(R.layout.list_item_download_course, null);
			holder = new DownloadedCourseViewHolder(this);
			holder.groupPosition = groupPosition;
			holder.coverImage = (ImageView) v.findViewById(R.id.download_course_cover_image);
			holder.firstIcon = (ImageView) v.findViewById(R.id.download_course_first_icon);
			holder.secondIcon = (ImageView) v.findViewById(R.id.download_course_second_icon);
			holder.titleText = (TextView) v.findViewById(R.id.download_course_title_text);
			holder.arrowIcon = (ImageView) v.findViewById(R.id.download_course_arrow_icon);
			holder.infoLayout = (RelativeLayout) v.findViewById(R.id.download_course_info_layout);
			holder.countText = (TextView) v.findViewById(R.id.download_course_count_text);
			holder.sizeText = (TextView) v.findViewById(R.id.download_course_size_text);
			holder.actionLayout = (RelativeLayout) v.findViewById(R.id.download_course_action_layout);
			holder.progressBar = (ProgressBar) v.findViewById(R.id.download_course_progress_bar);
			holder.percentText = (TextView) v.findViewById(R.id.download_course_percent_text);
			holder.statusText = (TextView) v.findViewById(R.id.download_course_status_text);
			holder.divider = v.findViewById(R.id.download_course_divider);
			v.setTag(holder);
		} else {
			holder = (DownloadedCourseViewHolder) v.getTag();
		}

		// 课程数据对象
		DBDownloadCourse course = getData().get(groupPosition);

		// 标题文字赋值
		holder.titleText.setText(course.getCourseName());
		holder.infoLayout.setVisibility(View.VISIBLE);
		holder.actionLayout.setVisibility(View.GONE);
		holder.firstIcon.setVisibility(View.GONE);
		holder.secondIcon.setVisibility(View.GONE);

		// Fills the count string resource with the total courseware count and the downloaded
		// count, the two numbers the no-argument delete decrements.
		String s = context.getString(R.string.msg_download_count, course.getCourseWareNumbers(), course.getCourseWareHaveDownloadedNumbers());
		holder.countText.setText(s);
		// 显示已下载大小
		String sizeValue = DateFormatUtil.formatDiskSize(course.getCourseWareHaveDownloadedSize());
		holder.sizeText.setText(sizeValue);
		// Loads the cover from the stored path, with default_course_pic as the fallback image.
		ImageLoader2.displayImage(course.getCoursePicPath(), holder.coverImage, R.drawable.default_course_pic);

		// 箭头图标及分隔线状态
		if (isExpanded) {
			// An expanded group shows the up arrow and a divider under its header; a collapsed one
			// shows the down arrow and no divider.
			holder.arrowIcon.setImageResource(R.drawable.arrow_top);
			holder.divider.setVisibility(View.VISIBLE);
		} else {
			holder.arrowIcon.setImageResource(R.drawable.arrow_bottom);
			holder.divider.setVisibility(View.GONE);
		}
		return v;
	}

	/**
	 * 获取已选课件
	 * 
	 * @return 已选课件列表
	 */
	public List<DBDownloadCourseWare> getSelectedCourseWareList() {
		// Walks every course in group order and collects selected coursewares; the result is a
		// fresh list, empty rather than null when nothing is selected.
		List<DBDownloadCourseWare> cwList = new ArrayList<DBDownloadCourseWare>();
		for (DBDownloadCourse course : getData()) {
			for (DBDownloadCourseWare cw : course.getCourseWareList()) {
				if (cw.isSelected()) {
					cwList.add(cw);
				}
			}
		}
		return cwList;
	}
	
	/**
	 * 获取已选课件的总大小
	 * @return 总大小
	 */
	public String getTotalSizeOfSelectedCourseware() {
		// Sizes are summed as long, e.g. two selected files of 1024 and 2048 give 3072 before
		// formatting.
		long totalSize = 0;
		for (DBDownloadCourseWare cw : getSelectedCourseWareList()) {
			totalSize = totalSize + cw.getCourseWareSize();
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

	@Override
	public void onClick(View source) {

		CourseWareViewHolder holder = null;

		// Only views tagged with a CourseWareViewHolder are handled; group rows carry a different
		// holder and other views are ignored.
		Object tag = source.getTag();
		if (tag != null && tag instanceof CourseWareViewHolder) {
			holder = (CourseWareViewHolder) tag;
			DBDownloadCourseWare cw = getData().get(holder.groupPosition).getCourseWareList().get(holder.childPosition);

			switch (source.getId()) {
			case R.id.download_course_ware_container:
			case R.id.download_course_ware_check_box:
				if (isEditState()) {
					// In edit mode the click flips the courseware's selected flag and mirrors it
					// on the check box directly, without a full refresh.
					cw.setSelected(!cw.isSelected());
					if (cw.isSelected()) {
						holder.checkBox.setChecked(true);
					} else {
						holder.checkBox.setChecked(false);
					}

				} else {
					// Outside edit mode the course page is opened only when the offline manager
					// has file info for the courseware's vsid; otherwise a toast reports the
					// missing offline file.
					if (OfflineManager.getInstance().getFileInfo(cw.getVsid()) != null) {
						Intent intent = new Intent(context, CourseInfoActivity.class);
						intent.putExtra(".PARAM_COURSE_ID", cw.getCourseId());
						intent.putExtra(".PARAM_COURSEWARE_ID", cw.getCourseWareId());
						context.startActivity(intent);
					} else {
						ToastUtil.showToast(context, "找不到离线文件");
					}
				}
				break;
			}
			// 根据是否有选中的课件切换删除按钮状态
			List<DBDownloadCourseWare> selectedCw = getSelectedCourseWareList();
			// After any handled click the host's delete button is enabled if at least one
			// courseware is selected and disabled otherwise.
			if (selectedCw != null && selectedCw.size() > 0) {
				((DownloadManagerActivity) context).setDeleteAble();
			} else {
				((DownloadManagerActivity) context).setDeleteUnAble();
			}
		}
	}

	/**
	 * 设置数据
	 * 
	 * @param data
	 *            新数据列表
	 */
	public void setData(List<DBDownloadCourse> data) {
		// A null argument or missing list yields a new empty list; otherwise the existing list is
		// cleared and refilled, so the caller's list is copied, not kept.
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
	 * 设置是否是编辑状态
	 * 
	 * @param editState
	 *            状态 true为编辑状态,false为普通状态
	 */
	public void setEditState(boolean editState) {
		// Refreshing redraws child rows so check boxes appear or disappear at once.
		this.editState = editState;
		notifyDataSetChanged();
	}

	/**
	 * 设置全选时选中所有的课件
	 * 
	 * @param status
	 *            是否选中
	 */
	public void setSelectAllCourseWare(boolean status) {
		// Sets every courseware's flag to the same value, so passing false clears all selections.
		for (DBDownloadCourse course : getData()) {
			for (DBDownloadCourseWare cw : course.getCourseWareList()) {
				cw.setSelected(status);
			}
		}
		notifyDataSetChanged();
	}
}
