/*
 * Lists the coursewares of one course, named by the COURSE_ID and COURSE_NAME intent extras, as a
 * paged, refreshable list. onCreate reads the intent, finds the views and sets them up, ending
 * with a footer refresh on the list. loadCoursewares sends either page 1 or the adapter's page
 * counter. Replies with code 4098 go from onMessageResult to onCoursewareListResult, which
 * replaces or appends the adapter data and advances the counter after non-empty pages.
 */
package com.hb.wmgct.ui.note;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hb.common.android.view.widget.ListView;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.NoteApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.course.CoursewareModel;
import com.hb.wmgct.net.model.course.GetCoursewareResultData;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.ui.widget.LoadDataEmptyView;
import com.hb.wmgct.util.ToastUtil;

import java.util.List;

/**
 * 
 * @ClassName: MyNoteCoursewareListActivity
 * @Description: 课件列表
 */
public class MyNoteCoursewareListActivity extends BaseFragmentActivity implements View.OnClickListener
{
	/** 课件名称 */
	public static String COURSE_WARE_NAME = ".COURSE_WARE_NAME";
	
	/** 课件笔记数 */
	public static String COURSE_WARE_NOTE_COUNT = ".COURSE_WARE_NOTE_COUNT";
	
	/**
	 * Intent key for the course id; readIntent closes the screen when it is missing or empty.
	 */
	public static String COURSE_ID = ".COURSE_ID";
	
	/**
	 * Intent key for the course name shown above the list.
	 */
	public static String COURSE_NAME = ".COURSE_NAME";
	
	private CustomTitleBar titleBar;
	
	private ListView coursewareListView;
	
	private LoadDataEmptyView emptyView;
	
	private CoursewareListAdapter coursewareAdapter;
	
	private String courseId = "";
	
	private String courseName = "";
	
	private TextView courseNameText;
	
	/**
	 * Holds only the most recently received page, not the whole list.
	 */
	private List<CoursewareModel> coursewares;
	
	private void initViews()
	{
		titleBar = (CustomTitleBar) this.findViewById(R.id.titleBar);
		coursewareListView = (ListView) this.findViewById(R.id.coursewareListView);
		courseNameText = (TextView) this.findViewById(R.id.courseNameText);
	}
	
	private void readIntent(Intent intent)
	{
		courseId = intent.getStringExtra(COURSE_ID);
		courseName = intent.getStringExtra(COURSE_NAME);
		// finish() does not end onCreate, so the views are still set up and the first refresh
		// still starts after this.
		if (courseId == null || courseId.equals(""))
		{
			ToastUtil.showToast(this, "初始化错误");
			finish();
		}
	}
	
	/**
	 * 
	 * @Functions: onCoursewareListResult
	 * @Description: 处理获取课件列表信息的回调结果
	 * @param result
	 */
	private void onCoursewareListResult(ResultObject result)
	{
		if (result.getHead().getCode() == 200)
		{
			emptyView.setEmptyState(3);
			GetCoursewareResultData data = ResultObject.getData(result,
					GetCoursewareResultData.class);
			coursewares = data.getCoursewareList();
			// Page 1 clears the adapter, which resets its counter to 0, and installs the page;
			// other pages append.
			if (data.getPageNO() == 1)
			{
				coursewareAdapter.cleanData();
				coursewareAdapter.addDataToHeader(coursewares);
			}
			else
			{
				coursewareAdapter.addDataToFooter(coursewares);
			}
			// 数据请求返回为空
			if (data.getCoursewareList().size() == 0)
			{
				// An empty page turns footer refresh off. The list must be non-null, since its
				// size is read.
				coursewareListView.setIsFooterRefresh(false);
			}
			else
			{
				coursewareListView.setIsFooterRefresh(true);
				// For example, a first page with items moves the counter from 0 to 1.
				coursewareAdapter.addPageNumber();
			}
			coursewareListView.onRefreshBottomComplete(true);
			coursewareListView.onRefreshHeaderComplete(true);
		}
		else
		{
			emptyView.setEmptyState(2);
			// Failure completes the bottom refresh with false and leaves empty state 2.
			coursewareListView.onRefreshBottomComplete(false);
			coursewareListView.onRefreshHeaderComplete(true);
		}
	}
	
	/**
	 * 
	 * @Functions: loadCoursewares
	 * @Description: 发送获取课件列表信息
	 * @param isLastPageNO true请求当前页码，false请求第一页
	 */
	void loadCoursewares(boolean isLastPageNO)
	{
		// Each load re-enables both refresh directions and resets the empty view to state 0 before
		// the request goes out.
		enableRefresh();
		emptyView.setEmptyState(0);
		if (!isLastPageNO)
		{
			// false requests page 1; true sends the adapter's current counter.
			NoteApi.getMyNoteCourseWareList(networkHandler, 1, courseId);
		}
		else
		{
			NoteApi.getMyNoteCourseWareList(networkHandler, coursewareAdapter.getPageNumber(), courseId);
		}
	}
	
	private void setupViews()
	{
		courseNameText.setText(courseName);
		// The empty view is created here, so it exists before addEmptyView and before any result
		// handler uses it.
		emptyView = new LoadDataEmptyView(this);
		titleBar.setCenterText("我的笔记");
		titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setOnTitleClickListener(new CoursewareTitleBarListener(this));
		enableRefresh();
		coursewareListView.setOnRefreshListener(new CoursewareRefreshListener(this));
		coursewareListView.addEmptyView(emptyView);
		coursewareAdapter = new CoursewareListAdapter(this);
		coursewareListView.setAdapter(coursewareAdapter);
		// The footer refresh starts only after the adapter is attached.
		coursewareListView.startRefreshFooter();
	}
	
	private void enableRefresh()
	{
		coursewareListView.setIsHeaderRefresh(true);
		coursewareListView.setIsFooterRefresh(true);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_note_courseware_list);
		readIntent(getIntent());
		initViews();
		setupViews();
	}
	
	@Override
	protected void onMessageResult(int code, Object result)
	{
		// Null results are ignored. Code 4098 carries a courseware page; any other code completes
		// both refreshes and sets empty state 1.
		if (result != null)
		{
			switch (code)
			{
				case 4098:
					onCoursewareListResult((ResultObject) result);
					break;
				
				default:
					coursewareListView.onRefreshBottomComplete(true);
					coursewareListView.onRefreshHeaderComplete(true);
					emptyView.setEmptyState(1);
					break;
			}
		}
	}
	
	@Override
	public void onClick(View v)
	{
	}
	
}
