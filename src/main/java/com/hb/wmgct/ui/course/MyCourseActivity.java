/*
 * Shows the user's courses as a paged, pull-to-refresh list, filtered by course type, completion
 * status and subject through a drop-down menu. On create the order is intent params, then views,
 * then setupViews, which starts the subject request. The first course request is made only after a
 * subject list with at least one entry arrives and the filter menu is built. Page 1 replaces the
 * adapter's data and later pages append; the adapter tracks the next page number. It also offers
 * to continue the last played course, at most once per day through an action log. Course updates
 * arrive over EventBus while the activity is alive.
 */
package com.hb.wmgct.ui.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hb.common.android.util.Logger;
import com.hb.common.android.view.widget.ListView;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.R;
import com.hb.wmgct.config.OnlineConfig;
import com.hb.wmgct.net.interfaces.BasicDataApi;
import com.hb.wmgct.net.interfaces.CourseApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.basicdata.GetCourseTypeListResultData;
import com.hb.wmgct.net.model.basicdata.GetShareContentResultData;
import com.hb.wmgct.net.model.basicdata.GetSubjectListResultData;
import com.hb.wmgct.net.model.basicdata.SubjectModel;
import com.hb.wmgct.net.model.course.CourseModel;
import com.hb.wmgct.net.model.course.GetCourseListResultData;
import com.hb.wmgct.net.model.course.GetLastPlayCourseResultData;
import com.hb.wmgct.sqlite.dao.ActionLogDao;
import com.hb.wmgct.sqlite.model.DBActionLog;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.ui.paper.CheckableTextAdapter;
import com.hb.wmgct.ui.widget.DialogHelper;
import com.hb.wmgct.ui.widget.DropDownMenu;
import com.hb.wmgct.ui.widget.LoadDataEmptyView;
import com.hb.wmgct.ui.widget.cornerprogressbar.RoundCornerProgressBar;
import com.hb.wmgct.util.ShareDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;

/**
 * 我的课堂
 */
public class MyCourseActivity extends BaseFragmentActivity {

	private com.hb.wmgct.ui.CustomTitleBar titleBar;

	ListView courseListView;
	private CourseListAdapter courseAdapter;

	private LoadDataEmptyView emptyView;

	DropDownMenu dropDownMenu;
	CheckableTextAdapter typeMenuAdapter;
	CheckableTextAdapter levelMenuAdapter;

	CheckableTextAdapter subjectMenuAdapter;
	List<SubjectModel> subjectList;

	private ShareDialog shareDialog;

	/**
	 * The order matches menuViews; index 1 is the completion-status tab.
	 */
	String[] tabTitles = { "全部课程", "学习进度", "所属科目" };
	private List<View> menuViews = new ArrayList<View>();

	/**
	 * Read once, when the activity is constructed.
	 */
	GetCourseTypeListResultData courseTypes = OnlineConfig.courseTypeList();
	/**
	 * The index equals the completeStatus value sent to the server, and setupFilterMenu uses that
	 * value as an index into this array.
	 */
	String[] completeStatusNames = { "不限", "已学完", "未学完" };
	String[] subjectNames = null;

	private int lastRequestCode = 0;

	// 当前选择的课程类型index
	int selectedCourseTypeIndex = 0;

	// 完成状态
	int completeStatus = 0;

	/**
	 * 关键字
	 */
	String keyword = "";

	/***
	 * 读取Intent传递的参数
	 */
	private void readIntentParams() {
		// Defaults to 0 when the extra is missing. setupFilterMenu indexes completeStatusNames
		// with it, so the value must be 0 to 2.
		completeStatus = getIntent().getIntExtra(
				".PARAM_COMPLETE_STUTAS",
				0);
	}

	private void onSubjectListResult(ResultObject result) {
		if (result.getHead().getCode() == 200) {
			subjectList = ResultObject
					.getData(result, GetSubjectListResultData.class)
					.getSubjectList();
			// With a failed or empty subject result, the filter menu is not built and no course
			// request is made from here.
			if (subjectList != null && subjectList.size() > 0) {
				// Slot 0 is the "no limit" entry, so menu position p maps to subjectList.get(p -
				// 1). Three subjects give an array of four.
				subjectNames = new String[subjectList.size() + 1];
				subjectNames[0] = "不限";
				for (int i = 0; i < subjectList.size(); i++) {
					subjectNames[i + 1] = subjectList.get(i).getSubjectName();
				}
				// 加载科目列表
				setupFilterMenu();
			}
		}
	}

	/**
	 * 加载课程列表
	 * 
	 * @param nextPage
	 */
	void loadCourses(boolean nextPage) {
		// 课程类型列表
		String[] typeArray = courseTypes.getCourseTypeArray();
		// A missing type array or an out-of-range index sends no request, and the list keeps its
		// current contents.
		if (typeArray == null || selectedCourseTypeIndex < 0
				|| selectedCourseTypeIndex >= typeArray.length) {
			// 没有数据
			return;
		}
		// The menu works with type names, so the selected name is mapped back to the id the API
		// expects.
		String typeId = courseTypes.getCourseTypeIdByName(typeArray[selectedCourseTypeIndex]);
		// A refresh always asks for page 1; a next-page load uses the adapter's page number. The
		// page size is 10 in both cases.
		if (!nextPage) {
			CourseApi.getCourseList(networkHandler, typeId, completeStatus,
					keyword, 1, 10);
		} else {
			CourseApi.getCourseList(networkHandler, typeId, completeStatus,
					keyword, courseAdapter.getPageNumber(), 10);
		}
	}

	/***
	 * 绑定界面组件
	 */
	private void bindViews() {
		titleBar = (CustomTitleBar) this
				.findViewById(R.id.pull_refresh_title_bar);
		courseListView = (ListView) findViewById(R.id.listview);

		emptyView = new LoadDataEmptyView(this);
		courseListView.addEmptyView(emptyView);

		dropDownMenu = (DropDownMenu) this.findViewById(R.id.dropDownMenu);

	}

	/**
	 * 更新课程列表
	 * 
	 * @param result
	 */
	private void onCourseListResult(ResultObject result) {
		if (result.getHead().getCode() == 200) {
			emptyView.setEmptyState(3);
			GetCourseListResultData pageResult = ResultObject.getData(result,
					GetCourseListResultData.class);
			// Page 1 clears and refills the adapter. The page number advances only when a page
			// returns courses; an empty page turns off footer loading instead.
			if (pageResult.getPageNO() == 1) {
				// 下拉，重置数据
				courseAdapter.cleanData();
				courseAdapter.addDataToHeader(pageResult.getCourseList());
			} else {
				// 加载下页数据
				courseAdapter.addDataToFooter(pageResult.getCourseList());
			}

			// 更新pageNO
			if (pageResult.getCourseList().size() == 0) {
				// 没有下一页，则不在允许上拉加载更多
				courseListView.setIsFooterRefresh(false);
			} else {
				// 允许上拉加载更多
				courseListView.setIsFooterRefresh(true);
				// 有下一页，更新PageNO
				courseAdapter.addPageNumber();
			}

			// 隐藏下拉等组件
			courseListView.onRefreshBottomComplete(true);
			courseListView.onRefreshHeaderComplete(true);
		} else {
			// On failure the empty view shows state 2, and the footer is completed with false
			// while the header is completed with true.
			emptyView.setEmptyState(2);
			// 数据为空或请求失败时，隐藏下拉等组件
			courseListView.onRefreshBottomComplete(false);
			courseListView.onRefreshHeaderComplete(true);
		}
	}

	/**
	 * 设置界面组件
	 */
	private void setupViews() {
		// 设置标题
		titleBar.setCenterText(getString(R.string.my_class));

		// 设置左侧按钮样式（返回）
		titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
		// 设置标题的点击回调
		titleBar.setOnTitleClickListener(new MyCourseTitleBarListener(this));

		// 设置 ListView
		setupRefresh();
		
		// 设置列表的上拉、下拉监听
		MyCourseRefreshListener listener = new MyCourseRefreshListener(this);
		courseListView.setOnRefreshListener(listener);
		// 调整宽高
		dropDownMenu.post(new MyCourseLayoutRunnable(this));

		// 下载科目列表
		loadSubjects();
		// Created after loadSubjects is called; the first course load waits for the subject
		// response anyway.
		courseAdapter = new CourseListAdapter(this);
		courseListView.setAdapter(courseAdapter);

		// 处理上次播放的课程
		List<DBActionLog> logs = ActionLogDao.readLog(AppConfig
				.getInstance().getCurrentUser().getUserId(), "Action_ShowLastPlay");
		// Uses only the first log entry for the current user. The request is repeated unless that
		// entry's time text contains today's date in yyyy-MM-dd form; with no log it is always
		// made.
		if (logs.size() > 0) {
			String time = logs.get(0).getTime();
			DateFormat fmt2 = new SimpleDateFormat("yyyy-MM-dd");
			Date date = new Date();
			if (time.indexOf(fmt2.format(date)) < 0) {
				// 一天只显示一次
				CourseApi.getLastPlayCourse(networkHandler);
			}
		} else {
			CourseApi.getLastPlayCourse(networkHandler);
		}
	}

	private void onShareLogResult(ResultObject result) {
		if (result.getHead().getCode() == 200) {
			Logger.d("", "分享成功后通知服务器啦=");
		}
	}

	/**
	 * 设置竖向筛选菜单
	 */
	private void setupFilterMenu() {
		// 课程类型
		ListView typeView = new ListView(this);
		typeView.setDividerHeight(0);
		// Requires subjectNames to be set, which holds because this method is only called after a
		// non-empty subject list arrives.
		typeMenuAdapter = new CheckableTextAdapter(this, Arrays.asList(courseTypes.getCourseTypeArray()));
		typeView.setAdapter(typeMenuAdapter);
		typeView.setOnItemClickListener(new CourseTypeMenuItemClickListener(this));

		// 完成状态列表
		ListView levelView = new ListView(this);
		levelView.setDividerHeight(0);
		levelMenuAdapter = new CheckableTextAdapter(this, Arrays.asList(completeStatusNames));
		levelView.setAdapter(levelMenuAdapter);
		levelView.setOnItemClickListener(new CourseStatusMenuItemClickListener(this));

		// 科目列表
		ListView subjectView = new ListView(this);
		subjectView.setDividerHeight(0);
		subjectView.setVerticalScrollBarEnabled(false);
		subjectMenuAdapter = new CheckableTextAdapter(this, Arrays.asList(subjectNames));
		subjectView.setAdapter(subjectMenuAdapter);
		subjectView.setOnItemClickListener(new CourseSubjectMenuItemClickListener(this));

		// The order must match tabTitles, because the menu pairs tabs and views by position.
		menuViews.add(typeView);
		menuViews.add(levelView);
		menuViews.add(subjectView);
		dropDownMenu.setDropDownMenu(Arrays.asList(tabTitles), menuViews, new TextView(this));

		// Preselects the status from the intent. The tab shows the status name, or the default
		// title for 0; for example completeStatus 2 shows "未学完".
		levelMenuAdapter.setCheckItem(completeStatus);
		dropDownMenu.setCurrentTabPosition(1);
		String filterString = completeStatus == 0 ?
				tabTitles[1] : completeStatusNames[completeStatus];
		dropDownMenu.setTabText(filterString);
		dropDownMenu.closeMenu();

		// 加载数据
		loadCourses(false);
	}

	/**
	 * 上一次的播放课程
	 * 
	 * @param result
	 */
	private void onLastPlayResult(ResultObject result) {
		if (result.getHead().getCode() == 200) {
			GetLastPlayCourseResultData lastPCResult = ResultObject.getData(
					result, GetLastPlayCourseResultData.class);
			if(null != lastPCResult.getLastCourse() && null != lastPCResult.getLastCourseWare()){
				CourseModel course = lastPCResult.getLastCourse();
				// Offered only for a course that has not timed out and whose schedule is below 1.
				// Schedule is a fraction: 0.5 gives a bar value of 50 and the text 50.
				if (!lastPCResult.getLastCourse().isTimeout()
						&& lastPCResult.getLastCourse().getSchedule() < 1) {
					// 显示对话框
					View favView = LayoutInflater.from(this).inflate(
							R.layout.common_dialog_course_timeout, null);

					RoundCornerProgressBar progress = (RoundCornerProgressBar) favView
							.findViewById(R.id.progress);
					TextView progressTextView = (TextView) favView
							.findViewById(R.id.progress_textview);
					progress.setProgress((float) (course.getSchedule() * 100));
					progressTextView.setText(this.getString(
							R.string.my_course_continue_title,
							(int) (course.getSchedule() * 100)));

					DialogHelper.showConfirmDialog(this, course.getCourseName(),
							favView, this.getString(R.string.confirm_alttile),
							this.getString(R.string.cancel_alttile),
							new CourseTimeoutDialogListener(this,
									course));
					// Logged only when the dialog is actually shown, so the daily check in
					// setupViews counts only shown prompts.
					ActionLogDao.addLog(AppConfig.getInstance().getCurrentUser().getUserId(),
							"Action_ShowLastPlay", true);
				}

			}
		}
	}

	private void loadSubjects() {
		BasicDataApi.getSubjectList(networkHandler, "");
	}

	/**
	 * 分享操作的回调.
	 * 
	 * @param result
	 */
	private void onShareContentResult(ResultObject result) {
		if (result.getHead().getCode() == 200) {
			GetShareContentResultData shareData = ResultObject.getData(result,
					GetShareContentResultData.class);
			// 创建分享对话框
			shareDialog = new ShareDialog(this, shareData);
			// The share dialog is created anew for each share content response, replacing any
			// earlier one.
			shareDialog.setBeforeShareListener(new ShareCancelListener(this));
			shareDialog.setAfterShareListener(new ShareResultListener(this,
					shareData));
			shareDialog.showChices();
		}
	}

	/**
	 * 设置刷新模式
	 */
	final void setupRefresh() {
		// 下拉刷新
		courseListView.setIsHeaderRefresh(true);
		// 上拉加载更多
		courseListView.setIsFooterRefresh(true);
	}

	/**
	 * Receives events only between register in onCreate and unregister in onDestroy. The null
	 * check covers events that arrive before the adapter is created.
	 */
	@Subcriber(tag = ".COURSE_INFO_UPDATE")
	private void onUpdateCourse(CourseModel course) {
		Logger.d("", "onUpdateCourse");
		if (courseAdapter != null) {
			courseAdapter.updateCourse(course);
		}
	}

	@Override
	protected void onMessageResult(int whatResult, Object result) {
		if (result != null) {
			switch (whatResult) {
			case 2305:
				onCourseListResult((ResultObject) result);
				break;
			case 518:
				onSubjectListResult((ResultObject) result);
				break;
			case 2312:
				onLastPlayResult((ResultObject) result);
				break;
			case 521:
				onShareContentResult((ResultObject) result);
				break;
			case 522:
				onShareLogResult((ResultObject) result);
				break;
			// Any unknown code ends both refresh animations and shows empty state 1.
			default:
				// 数据为空或请求失败时，隐藏下拉等组件
				courseListView.onRefreshBottomComplete(true);
				courseListView.onRefreshHeaderComplete(true);
				// 显示错误界面
				emptyView.setEmptyState(1);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open filter menu and only leaves the page when no menu is open.
		if (dropDownMenu != null && dropDownMenu.isShowing()) {
			dropDownMenu.closeMenu();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.my_course_page);

		readIntentParams();
		bindViews();
		setupViews();

		// 注册事件总线
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		// 解除事件总线注册
		EventBus.getDefault().unregister(this);

		super.onDestroy();
	}
}
