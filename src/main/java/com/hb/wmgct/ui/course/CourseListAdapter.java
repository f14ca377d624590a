/*
 * Shows the user's paged course list. Each row has a cover, a name, a progress text and wheel, and
 * a share area. New pages are appended or prepended without duplicates, and pageNumber tracks
 * which page to request next. A row click opens course info, or shows an expired-course dialog
 * when the course has timed out. A share-area click asks the network layer for share content
 * through the hosting base activity. updateCourse copies a new schedule value into the matching
 * stored course.
 */
package com.hb.wmgct.ui.course;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.common.android.util.ImageLoader2;
import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.BasicDataApi;
import com.hb.wmgct.net.model.course.CourseModel;
import com.hb.wmgct.ui.BaseActivity;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.widget.DialogHelper;
import com.hb.wmgct.ui.widget.ProgressWheel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程列表适配器
 * 
 * 
 */
public class CourseListAdapter extends ListDataAdapter<CourseModel> implements View.OnClickListener {

	/**
	 * 页索引
	 */
	private int pageNumber = 1;

	/**
	 * 默认构造函数
	 * 
	 * @param context
	 *            环境对象
	 */
	public CourseListAdapter(Context context) {
		super(context);
	}

	@Override
	public void addDataToFooter(List<CourseModel> data) {
		// The inherited items list may still be null, so it is created before anything is merged
		// in.
		if (items == null) {
			items = new ArrayList<CourseModel>();
		}

		if (data != null) {
			int itemCount = data.size();
			CourseModel item;

			for (int i = 0; i < itemCount; i++) {
				item = data.get(i);

				// 在列表末尾追加新数据
				if (items.indexOf(item) < 0) {
					// indexOf relies on CourseModel.equals, so a course already in the list is
					// skipped. Inserting at items.size() appends to the end.
					items.add(items.size(), item);
				}
			}

			// The adapter is refreshed only when data was given. A null argument changes nothing
			// and triggers no redraw.
			this.notifyDataSetChanged();
		}
	}

	@Override
	public void addDataToHeader(List<CourseModel> data) {
		if (items == null) {
			items = new ArrayList<CourseModel>();
		}

		if (data != null) {
			int itemCount = data.size();
			CourseModel item;

			// Walking backwards while inserting at index 0 keeps the incoming order. With data [a,
			// b, c], c is inserted, then b, then a, giving [a, b, c, old items…].
			for (int i = itemCount - 1; i >= 0; i--) {
				item = data.get(i);

				if (items.indexOf(item) < 0) {
					// 在当前数据前部增加新数据
					items.add(0, item);
				}
			}

			this.notifyDataSetChanged();
		}
	}

	/**
	 * 增加页索引
	 */
	public void addPageNumber() {
		// Goes through the synchronized setter, so the new page number is written under the
		// adapter's lock.
		setPageNumber(getPageNumber() + 1);
	}

	@Override
	public void cleanData() {
		// Resets paging to the first page before the inherited data is cleared, so the next load
		// starts from page 1.
		setPageNumber(1);
		super.cleanData();
	}

	/**
	 * 获取页索引
	 * 
	 * @return 页索引
	 */
	public int getPageNumber() {
		return pageNumber;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 声明视图
		CourseViewHolder holder;

		if (convertView == null) {

			// 装载布局
			convertView = this.inflater.inflate(R.layout.item_course_list, null);

			// 设置单元格属性
			holder = new CourseViewHolder();
			holder.coverView = (ImageView) convertView.findViewById(R.id.course_cover);
			holder.nameView = (TextView) convertView.findViewById(R.id.course_name);
			holder.progressText = (TextView) convertView.findViewById(R.id.course_progress_text);
			holder.stageLabel = (TextView) convertView.findViewById(R.id.course_stage);
			holder.shareContainer = convertView.findViewById(R.id.share_container);
			holder.shareButton = (ImageButton) convertView.findViewById(R.id.course_share);
			holder.progressWheel = (ProgressWheel) convertView.findViewById(R.id.course_progress_progresswheel);

			// The row and its share area share this adapter as their click listener, and onClick
			// tells them apart by view id.
			convertView.setOnClickListener(this);
			// 设置分享点击监听器
			holder.shareContainer.setOnClickListener(this);
			convertView.setTag(holder);

			// Posting defers sizing until the new row has been measured and laid out. Only freshly
			// inflated rows are posted, because reused rows keep their layout params.
			convertView.post(new CourseItemLayoutRunnable(this, holder, convertView));
		} else {
			holder = (CourseViewHolder) convertView.getTag();
		}

		CourseModel item = getItem(position);
		// The position is refreshed on every bind, so a reused row's click resolves to the item it
		// shows now.
		holder.position = position;

		Resources r = context.getResources();
		if (item.getStage() == null || "".equals(item.getStage())) {
			holder.stageLabel.setVisibility(View.INVISIBLE);
		} else {
			holder.stageLabel.setVisibility(View.INVISIBLE);
		}

		ImageLoader2.displayImage(item.getCoursePicPath(), holder.coverView, R.drawable.course_placeholder);
		holder.nameView.setText(item.getCourseName());
		// The schedule is shown with one decimal place, for example 42.36 becomes "42.4".
		String progressValue = String.format("%.1f", item.getSchedule());
		holder.progressText.setText(r.getString(R.string.course_progress, progressValue));

		// Maps a percentage onto the wheel's 0–360 range: 25 gives 90, and 42.36 gives 152.496,
		// truncated to 152.
		int progress = (int) (item.getSchedule() * 360.0 / 100.0);
		holder.progressWheel.setProgress(progress);

		// The share area carries the same holder as the row, so onClick can find the position from
		// either view.
		holder.shareContainer.setTag(holder);

		return convertView;
	}

	@Override
	public void onClick(View view) {

		// Views without a holder tag yield null and are ignored.
		CourseViewHolder holder = (CourseViewHolder) view.getTag();

		if (holder != null) {
			CourseModel item = getData().get(holder.position);
			// A share click locks further loading and asks for share content with the course id.
			// The request goes through the network handler of whichever base activity hosts the
			// list. Other context types do nothing.
			if (view.getId() == R.id.share_container) {

				// 分享

				if (context instanceof BaseActivity) {
					((BaseActivity) context).lockLoadData();
					BasicDataApi.getShareContent(((BaseActivity) context).getHandlerNetwork(), 10,
							item.getCourseId(), 1);
				} else if (context instanceof BaseFragmentActivity) {
					((BaseFragmentActivity) context).lockLoadData();
					BasicDataApi.getShareContent(((BaseFragmentActivity) context).getHandlerNetwork(), 10,
							item.getCourseId(), 1);
				}
			} else {

				// Timed-out courses show a confirm dialog whose listener may redirect to the main
				// screen. Other courses open CourseInfoActivity with the course id as an extra.
				if (item.isTimeout()) {
					// 判断是否过期
					// 过期提示

					DialogHelper.showConfirmDialog(context, R.string.alert, R.string.course_expired_text, R.string.course_expired_button1,
							R.string.course_expired_button2, new CourseExpiredDialogListener(this));
				} else {
					// 未过期直接跳转
					Intent intent = new Intent(context, CourseInfoActivity.class);
					intent.putExtra(".PARAM_COURSE_ID", item.getCourseId());
					context.startActivity(intent);
				}
			}
		}

	}

	/**
	 * 设置页索引
	 * 
	 * @param pageNumber
	 *            页索引
	 */
	public synchronized void setPageNumber(int pageNumber) {
		// Synchronized, so page updates from different threads are serialized.
		this.pageNumber = pageNumber;
	}

	/**
	 * 更新课程进度
	 * 
	 * @param course
	 *            课程信息
	 */
	public void updateCourse(CourseModel course) {

		if (course != null) {
			getData();

			// The lookup uses equals, so the argument may be a different instance. Only its
			// schedule is copied into the stored course, and the row is redrawn only when a match
			// exists.
			int index = items.indexOf(course);
			if (index >= 0) {
				CourseModel temp = items.get(index);
				temp.setSchedule(course.getSchedule());

				notifyDataSetChanged();
			}
		}
	}

}
