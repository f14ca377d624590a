/*
 * Shows one teacher's photo, name, speech, introduction and remark, taken from a Serializable
 * "TEACHER_MODEL" intent extra. onCreate calls initViews before init, because init fills the views
 * that initViews looks up. When the extra is missing, a toast appears and the views keep their
 * layout defaults. The back button finishes the page.
 */
package com.hb.wmgct.ui.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.common.android.util.ImageLoader2;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.basicdata.TeacherModel;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.util.ToastUtil;

public class TeacherInfoActivity extends BaseFragmentActivity  implements
		View.OnClickListener  {

	ImageView teacherPhoto;
	ImageView backButton;
	private TextView teacherNameView;
	private TextView speechView;
	private TextView introView;
	TextView remarkView;

	/**
	 * This screen makes no network requests, so there are no results to handle.
	 */
	@Override
	protected void onMessageResult(int whatResult, Object result) {

	}

	public void init() {

		backButton.setOnClickListener(this);

		// 获取教师详细信息对象
		TeacherModel teacher = (TeacherModel) getIntent().getSerializableExtra(
				"TEACHER_MODEL");
		
		if (teacher != null) {
			ImageLoader2.displayImage(teacher.getTeacherPicPath(), teacherPhoto,
					R.drawable.bg_my_icon_teacher_head_pic);
			teacherNameView.setText(teacher.getTeacherName());
			// The speech text is inserted into a formatted string resource, not shown as-is.
			speechView.setText(getResources().getString(R.string.com_hb_wmgct_ui_course_teacherintroactivity_speak,teacher.getSpeechContent()));
			introView.setText(teacher.getTeacherIntroduction());
			remarkView.setText(teacher.getTeacherRemark());
		}else {
			ToastUtil.showToast(this,  getResources().getString(R.string.com_hb_wmgct_ui_course_teacherintroactivity_toast_teacher_empty));
		}

	}

	public void initViews() {
		teacherNameView = (TextView) findViewById(R.id.teacher_name);
		speechView = (TextView) findViewById(R.id.speech);
		introView = (TextView) findViewById(R.id.intro);
		remarkView = (TextView) findViewById(R.id.remark);
		teacherPhoto = (ImageView) findViewById(R.id.teacher_photo);
		backButton = (ImageView) findViewById(R.id.back_btn);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_btn:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_course_teacher_introduction_page);
		// Must precede init, which reads these view fields.
		initViews();
		init();
	}

}
