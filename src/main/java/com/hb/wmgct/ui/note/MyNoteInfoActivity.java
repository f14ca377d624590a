/*
 * Shows the notes of one courseware together with its name and note count, all taken from the
 * launching intent. onCreate reads the intent, then findControl locates the views. initControl
 * fills the title bar and header texts, attaches the note adapter and requests page 1 of the
 * courseware's notes. The reply reaches onMessageResult, which appends the received notes to the
 * end of the adapter.
 */
package com.hb.wmgct.ui.note;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hb.common.android.util.Logger;
import com.hb.common.android.view.widget.ListView;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.CourseApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.note.GetNoteListResultData;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_RIGHT_BUTTON;

/**
 * 
 * @ClassName: MyNoteInfoActivity
 * @Description: 课件笔记详情
 */
public class MyNoteInfoActivity extends BaseFragmentActivity
{
	/** 课件名称 */
	public static String COURSE_WARE_NAME = ".COURSE_WARE_NAME";
	
	/** 课件笔记数 */
	public static String COURSE_WARE_NOTE_COUNT = ".COURSE_WARE_NOTE_COUNT";
	
	/** 课件id */
	public static String COURSE_WARE_ID = ".COURSE_WARE_ID";
	
	private String courseWareName = "";
	
	/**
	 * Both ids come from intent extras and are null when absent; they are passed to the note
	 * request as read.
	 */
	private String courseId, courseWareId;
	
	/**
	 * Defaults to 0 when the intent carries no count.
	 */
	private int noteCount;
	
	private TextView courseWareNameText, noteCountText;
	
	private ListView noteListView;
	
	private CustomTitleBar titleBar;
	
	private NoteListAdapter noteAdapter;
	
	private void readIntent(Intent intent)
	{
		courseWareName = intent.getStringExtra(COURSE_WARE_NAME);
		// The course id is read under MyNoteCoursewareListActivity's COURSE_ID key.
		courseId = intent.getStringExtra(MyNoteCoursewareListActivity.COURSE_ID);
		courseWareId = intent.getStringExtra(COURSE_WARE_ID);
		noteCount = intent.getIntExtra(COURSE_WARE_NOTE_COUNT, 0);
		Logger.d("lt", "==mCourseWareNoteCount==" + noteCount);
	}
	
	@Override
	protected void onMessageResult(int code, Object result)
	{
		// 课件下的笔记
		if (code == 2310 && result != null && ((ResultObject) result).getHead().getCode() == 200)
		{
			// Reached only for code 2310 with a non-null result whose head code is 200; any other
			// message is dropped.
			noteAdapter.addDataToFooter(ResultObject.getData((ResultObject) result, GetNoteListResultData.class).getNoteList());
		}
	}
	
	/**
	 * 
	 * @Functions: findControl
	 * @Description:锁定控件
	 */
	public void findControl()
	{
		titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
		courseWareNameText = (TextView) findViewById(R.id.courseWareNameText);
		noteCountText = (TextView) findViewById(R.id.noteCountText);
		noteListView = (ListView) findViewById(R.id.noteListView);
	}
	
	/**
	 * 
	 * @Functions: initControl
	 * @Description: 初始化控件
	 */
	public void initControl()
	{
		titleBar.setCenterText("我的笔记");
		titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setRightButtonStyle(STYLES_RIGHT_BUTTON.TYPE_TEXT);
		titleBar.setRightButtonText("批量管理");
		titleBar.setOnTitleClickListener(new NoteInfoTitleBarListener(this));
		courseWareNameText.setText(courseWareName);
		// The note count fills the format argument of the include_notes string.
		noteCountText.setText(getResources().getString(R.string.include_notes,
				String.valueOf(noteCount)));
		
		// The adapter is attached before the note request goes out, since onMessageResult appends
		// into it.
		noteAdapter = new NoteListAdapter(this);
		noteListView.setAdapter(noteAdapter);
		// 加载课件下的笔记
		CourseApi.getCourseNoteList(networkHandler, 1, courseId, courseWareId);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_note_info);
		readIntent(getIntent());
		// findControl must precede initControl, which uses the views it finds.
		findControl();
		initControl();
	}
	
}
