/*
 * Shows the user's note courses as a refreshable list, filtered by three drop-down menus for
 * course type, sort order and subject. Startup runs initViews, then setupViews, which requests the
 * subject list first. The subject reply fills the subject options and builds the drop-down menu;
 * only on success does it also start the list's footer refresh. Course pages arrive through
 * onMessageResult in onCourseListResult. That method replaces the adapter data on page 1 or
 * appends it otherwise, and advances the adapter's page counter after each non-empty page. Every
 * course request carries the current courseType, sortType and subjectId.
 */
package com.hb.wmgct.ui.note;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hb.common.android.view.widget.ListView;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.BasicDataApi;
import com.hb.wmgct.net.interfaces.NoteApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.basicdata.GetSubjectListResultData;
import com.hb.wmgct.net.model.basicdata.SubjectModel;
import com.hb.wmgct.net.model.course.GetCourseListResultData;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.ui.paper.CheckableTextAdapter;
import com.hb.wmgct.ui.widget.DropDownMenu;
import com.hb.wmgct.ui.widget.LoadDataEmptyView;
import com.hb.wmgct.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 
 * @ClassName: MyNoteCourseListActivity
 * @Description: 我的笔记主界面（课程列表）
 */
public class MyNoteCourseListActivity extends BaseFragmentActivity
{
	
	ListView courseListView;
	
	private LoadDataEmptyView emptyView;
	
	private CustomTitleBar titleBar;
	
	CourseListAdapter courseAdapter;
	
	CheckableTextAdapter typeMenuAdapter;
	
	CheckableTextAdapter sortMenuAdapter;
	
	CheckableTextAdapter subjectMenuAdapter;
	
	DropDownMenu dropDownMenu;
	
	// 所有科目
	List<SubjectModel> subjects;
	
	private List<View> dropDownViews;
	
	/**
	 * Titles of the three drop-down menus, in the same order as the option lists added in
	 * setupDropDownMenu: type, sort, subject.
	 */
	String[] menuTitles = new String[] { "全部课程", "按记录时间", "所属科目" };
	
	String[] typeOptions = new String[] { "全部课程", "普通课程", "精讲课程", "串讲课程" };
	
	String[] sortOptions = new String[] { "由远及近", "由近及远" };
	
	/** 所属科目选项（显示用字符串） */
	private String[] subjectOptions = null;
	
	/**
	 * courseType, sortType and subjectId are read by loadCourses on every request; they start at
	 * 0, 0 and an empty id.
	 */
	int courseType = 0;
	
	/** 排序方式 */
	int sortType = 0;
	
	/** 科目ID */
	String subjectId = "";
	
	/**
	 * 
	 * @Functions: initViews
	 * @Description: 初始化UI对象
	 */
	private void initViews()
	{
		titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
		courseListView = (ListView) findViewById(R.id.courseListView);
		// The empty view is created and attached here, before setupViews, because the result
		// handlers change its state.
		emptyView = new LoadDataEmptyView(this);
		courseListView.addEmptyView(emptyView);
		dropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);
	}
	
	/**
	 * 
	 * @Functions: onCourseListResult
	 * @Description: 处理获取课程信息后返回的回调结果
	 * @param result
	 */
	private void onCourseListResult(ResultObject result)
	{
		// A head code of 200 takes the data branch. Any other code sets empty state 2 and
		// completes the bottom refresh with false.
		if (result.getHead().getCode() == 200)
		{
			emptyView.setEmptyState(3);
			GetCourseListResultData data = ResultObject.getData(result,
					GetCourseListResultData.class);
			// Page 1 replaces everything: cleanData resets the counter to 0 and the new list
			// becomes the adapter's backing list. Other pages are appended.
			if (data.getPageNO() == 1)
			{
				courseAdapter.cleanData();
				courseAdapter.addDataToHeader(data.getCourseList());
			}
			else
			{
				courseAdapter.addDataToFooter(data.getCourseList());
			}
			// 数据请求返回为空
			if (data.getCourseList().size() == 0)
			{
				// Reached when the page holds no courses, which switches footer refresh off. The
				// course list must be non-null, since its size is read.
				courseListView.setIsFooterRefresh(false);
			}
			else
			{
				courseListView.setIsFooterRefresh(true);
				// Counts the page just received: after a non-empty first page the counter goes
				// from 0 to 1.
				courseAdapter.addPageNumber();
			}
			// On success both refresh indicators complete, whichever page arrived.
			courseListView.onRefreshBottomComplete(true);
			courseListView.onRefreshHeaderComplete(true);
		}
		else
		{
			emptyView.setEmptyState(2);
			courseListView.onRefreshBottomComplete(false);
			courseListView.onRefreshHeaderComplete(true);
		}
	}
	
	/**
	 * 
	 * @Functions: loadCourses
	 * @Description: 发送获取课程列表的消息，请求课程列表信息
	 * @param isLastPageNO true请求当前页码，false请求第一页
	 */
	void loadCourses(boolean isLastPageNO)
	{
		// false always asks for page 1; true sends the adapter's current counter as the page
		// number.
		if (!isLastPageNO)
		{
			NoteApi.getMyNoteCourseList(networkHandler, 1, courseType, sortType, subjectId);
		}
		else
		{
			NoteApi.getMyNoteCourseList(networkHandler, courseAdapter.getPageNumber(), courseType,
					sortType, subjectId);
		}
	}
	
	private void setupViews()
	{
		// The list must exist before the subject reply arrives, because setupDropDownMenu adds the
		// three option views to it.
		dropDownViews = new ArrayList<View>();
		titleBar.setCenterText(getString(R.string.note_center));
		titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setOnTitleClickListener(new MyNoteCourseListTitleListener(this));
		enableRefresh();
		courseListView.setOnRefreshListener(new CourseListRefreshListener(this));
		// 考虑到按科目筛选，初始化下拉条rootLayout时，需要筛选项
		loadSubjects();
		// Queued with post, so TopMarginRunnable runs later on the UI thread rather than inside
		// setup.
		dropDownMenu.post(new TopMarginRunnable(this));
		courseAdapter = new CourseListAdapter(this);
		courseListView.setAdapter(courseAdapter);
	}
	
	/**
	 * 
	 * @Functions: onSubjectListResult
	 * @Description: 获取所有科目后的回调处理
	 * @param result
	 */
	private void onSubjectListResult(ResultObject result)
	{
		if (result.getHead().getCode() == 200)
		{
			GetSubjectListResultData d = ResultObject.getData(result, GetSubjectListResultData.class);
			subjects = d.getSubjectList();
			// Builds one more option than there are subjects: index 0 is 不限 and subject i sits at
			// i + 1. For example, two subjects give three options.
			if (subjects != null && subjects.size() > 0)
			{
				subjectOptions = new String[subjects.size() + 1];
				subjectOptions[0] = "不限";
				for (int i = 0; i < subjects.size(); i++)
				{
					subjectOptions[i + 1] = subjects.get(i).getSubjectName();
				}
			}
			else
			{
				subjectOptions = new String[] { "不限" };
			}
			// Only a successful subject reply starts the footer refresh on the course list.
			courseListView.startRefreshFooter();
		}
		else
		{
			// On failure the subject list becomes empty, the menu gets the single option 全部, and a
			// toast shows the server message.
			subjects = new ArrayList<SubjectModel>();
			subjectOptions = new String[] { "全部" };
			ToastUtil.showToast(this, "请求所有科目失败：" + result.getHead().getMessage());
		}
		// Runs in both branches, after subjectOptions has been set, because Arrays.asList needs a
		// non-null array.
		setupDropDownMenu();
	}
	
	/**
	 * 
	 * @Functions: loadSubjects
	 * @Description: 发送获取科目列表消息，请求科目信息
	 */
	private void loadSubjects()
	{
		BasicDataApi.getSubjectList(networkHandler, "");
	}
	
	/**
	 * 
	 * @Functions: setupDropDownMenu
	 * @Description: 设置下拉条
	 */
	private void setupDropDownMenu()
	{
		// Each option array is wrapped in a CheckableTextAdapter and shown by its own list view.
		typeMenuAdapter = new CheckableTextAdapter(this, Arrays.asList(typeOptions));
		sortMenuAdapter = new CheckableTextAdapter(this, Arrays.asList(sortOptions));
		subjectMenuAdapter = new CheckableTextAdapter(this, Arrays.asList(subjectOptions));
		ListView typeView = new ListView(this);
		ListView sortView = new ListView(this);
		ListView subjectView = new ListView(this);
		typeView.setId(1);
		sortView.setId(2);
		subjectView.setId(3);
		typeView.setDividerHeight(0);
		sortView.setDividerHeight(0);
		subjectView.setDividerHeight(0);
		typeView.setAdapter(typeMenuAdapter);
		sortView.setAdapter(sortMenuAdapter);
		subjectView.setAdapter(subjectMenuAdapter);
		typeView.setOnItemClickListener(new GradeFilterClickListener(this));
		sortView.setOnItemClickListener(new TypeFilterClickListener(this));
		subjectView.setOnItemClickListener(new SubjectFilterClickListener(this));
		// Added in the order of menuTitles: type, sort, subject.
		dropDownViews.add(typeView);
		dropDownViews.add(sortView);
		dropDownViews.add(subjectView);
		dropDownMenu.setDropDownMenu(Arrays.asList(menuTitles), dropDownViews, new TextView(this));
	}
	
	final void enableRefresh()
	{
		courseListView.setIsHeaderRefresh(true);
		courseListView.setIsFooterRefresh(true);
	}
	
	@Override
	protected void onMessageResult(int code, Object result)
	{
		// A null result is ignored, so any running refresh is not completed.
		if (result != null)
		{
			switch (code)
			{
				// 518 carries the subject list and 4097 a course page. Any other code completes
				// both refreshes and sets empty state 1.
				case 518:
					onSubjectListResult((ResultObject) result);
					break;
				case 4097:
					onCourseListResult((ResultObject) result);
					break;
				default:
					courseListView.onRefreshBottomComplete(true);
					courseListView.onRefreshHeaderComplete(true);
					emptyView.setEmptyState(1);
					break;
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_note_course_list);
		// initViews must run first because setupViews uses the views it finds.
		initViews();
		setupViews();
	}
	
}
