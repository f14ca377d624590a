package com.hb.wmgct.ui.note;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hb.common.android.util.Logger;
import com.hb.common.android.view.widget.ListView;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.note.NoteModel;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_RIGHT_BUTTON;

import java.util.ArrayList;
import java.util.List;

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
	
	private String courseWareName = "";
	
	private int noteCount;
	
	private TextView courseWareNameText, noteCountText;
	
	private ListView noteListView;
	
	private CustomTitleBar titleBar;
	
	private NoteListAdapter noteAdapter;
	
	private List<NoteModel> notes;
	
	private void readIntent(Intent intent)
	{
		courseWareName = intent.getStringExtra(COURSE_WARE_NAME);
		// The note count is 0 when the extra is absent.
		noteCount = intent.getIntExtra(COURSE_WARE_NOTE_COUNT, 0);
		Logger.d("lt", "==mCourseWareNoteCount==" + noteCount);
	}
	
	@Override
	protected void onMessageResult(int code, Object result)
	{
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
		// The count is passed as a string argument to the include_notes format.
		noteCountText.setText(getResources().getString(R.string.include_notes,
				String.valueOf(noteCount)));
		
		notes = new ArrayList<NoteModel>();
		// Ten notes are built here rather than read from a reply. Their ids run "id0" to "id9" and
		// their times "04:30" to "04:39".
		for (int i = 0; i < 10; i++)
		{
			NoteModel note = new NoteModel("id" + i, "04:3" + i, "静看时光荏苒，借我喑哑无言。静看时光荏苒，借我喑哑无言。"
					+ "静看时光荏苒，借我喑哑无言。静看时光荏苒，借我喑哑无言。静看时光荏苒，借我喑哑无言。"
					+ "静看时光荏苒，借我喑哑无言。静看时光荏苒，借我喑哑无言。静看时光荏苒，借我喑哑无言。"
					+ "静看时光荏苒，借我喑哑无言。静看时光荏苒，借我喑哑无言。静看时光荏苒，借我喑哑无言。"
					+ "静看时光荏苒，借我喑哑无言。静看时光荏苒，借我喑哑无言。静看时光荏苒，借我喑哑无言。"
					+ "静看时光荏苒，借我喑哑无言。静看时光荏苒，借我喑哑无言。静看时光荏苒，借我喑哑无言。"
					+ "静看时光荏苒，借我喑哑无言。静看时光荏苒，借我喑哑无言。静看时光荏苒，借我喑哑无言。"
					+ "静看时光荏苒，借我喑哑无言。静看时光荏苒，借我喑哑无言。静看时光荏苒，借我喑哑无言。" + i,
					"0429" + i);
			notes.add(note);
		}
		noteAdapter = new NoteListAdapter(this);
		// The notes are appended to an empty adapter before it is attached to the list.
		noteAdapter.addDataToFooter(notes);
		noteListView.setAdapter(noteAdapter);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_note_info);
		// readIntent must come first, because initControl shows the name and count it reads.
		readIntent(getIntent());
		findControl();
		initControl();
	}
	
}
