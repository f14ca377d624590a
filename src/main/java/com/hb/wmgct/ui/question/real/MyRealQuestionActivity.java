/*
 * Hosts the self-test real-question screen: a radio-button tab row and a ViewPager show three list
 * fragments for syllabus, question type and past years. onCreate must run in this order: it reads
 * the starting tab index from the Intent, binds the views, then builds the pager and checks the
 * matching tab. While it sets up the pager, the activity also asks the server where the user last
 * left off. The reply arrives under request code 792, and if it reports an answer log it opens a
 * dialog describing that last position.
 */
package com.hb.wmgct.ui.question.real;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hb.common.android.util.DensityUtil;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.QuestionApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.question.GetLastTimeExaminePointResultData;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 自测真题
 */

public class MyRealQuestionActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	/**
	 * Intent extra key for the starting tab. Values 0, 1 and 2 pick syllabus, question type and
	 * years, and any other value falls back to tab 0.
	 */
	public static String DEF_SELECTED_INDEX = ".SELECTED_INDEX";
	private int selectedIndex;
	RadioGroup typeRadioGroup;

	MyRealQuestionSyllabusFragment syllabusFragment;
	MyRealQuestionQuestionsFragment questionsFragment;
	MyRealQuestionYearsFragment yearsFragment;
	/**
	 * Filled in the order syllabus, questions, years, which matches the tab indices handled in the
	 * switch in setupViewPager.
	 */
	private List<BaseFragment> fragments;

	private ImageView backButton;
	ViewPager viewPager;
	int pageIndex = 0;

	private void findViews() {
		typeRadioGroup = (RadioGroup) findViewById(R.id.myreal_question_type_tabs);
		viewPager = (ViewPager) findViewById(R.id.real_question_viewpager);
		backButton = (ImageView) this.findViewById(R.id.id_back);

	}

	private void readIntent(Intent intent) {
		selectedIndex = intent.getIntExtra(DEF_SELECTED_INDEX, 0);
	}

	/**
	 * Only a head code of 200 is looked at, and any other code is dropped without feedback. The
	 * dialog opens only when the data parses to non-null and questionIsAnswerLog equals 1.
	 */
	private void onLastTimeResult(ResultObject data) {
		if (data.getHead().getCode() == 200) {
			GetLastTimeExaminePointResultData lastData = ResultObject.getData(
					data, GetLastTimeExaminePointResultData.class);
			if (lastData != null && lastData.getQuestionIsAnswerLog() == 1) {
				showLastExamineDialog(lastData);
			}
		}

	}

	/**
	 * Fills the dialog title and content from enterType. Type 1 shows the syllabus name. Type 2
	 * shows a question-type prefix followed by the subject name. Type 3 shows the year, a fixed
	 * tip string, a dash, the prefix and a trailing 型. Any other enterType leaves both text views
	 * as inflated.
	 */
	private void showLastExamineDialog(GetLastTimeExaminePointResultData data) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.defualt_dialog_with_title_content, null);

		TextView type = (TextView) view.findViewById(R.id.message_dialog_title);
		TextView cont = (TextView) view.findViewById(R.id.message_dialog_cont);
		
		//data数据设置
		if(data.getEnterType() == 1){
			type.setText(getResources().getString(R.string.toast_last_time_report_tip1));
			cont.setText(data.getSyllabusName());
		}else if(data.getEnterType() == 2){
			type.setText(getResources().getString(R.string.toast_last_time_report_tip2));
			// Stays empty for a question-type code outside 1–5, so for code 6 the content is just
			// the subject name.
			String questionType = "";
			switch (data.getQuestionType()) {
			case 1:// A1型
				questionType = getResources().getString(R.string.a1_type) + "A1-";
				break;
			case 2:// A4型
				questionType = getResources().getString(R.string.a1_type) + "A4-";
				break;
			case 4:// B型
				questionType = getResources().getString(R.string.a1_type) + "B-";
				break;
			case 5:// C型
				questionType = getResources().getString(R.string.a1_type) + "C-";
				break;

			case 3:// X型
				questionType = getResources().getString(R.string.a1_type) + "X-";
				break;
			}
			cont.setText(questionType + data.getSubjectName());
		}else if(data.getEnterType() == 3){
			type.setText(getResources().getString(R.string.toast_last_time_report_tip3));
			String questionType = "";
			switch (data.getQuestionType()) {
			case 1:// A1型
				questionType = getResources().getString(R.string.a1_type) + "A1-";
				break;
			case 2:// A4型
				questionType = getResources().getString(R.string.a1_type) + "A4-";
				break;
			case 4:// B型
				questionType = getResources().getString(R.string.a1_type) + "B-";
				break;
			case 5:// C型
				questionType = getResources().getString(R.string.a1_type) + "C-";
				break;

			case 3:// X型
				questionType = getResources().getString(R.string.a1_type) + "X-";
				break;
			}
			// For example, year 2015 with question type 2 gives the year, then tip6, then "-",
			// then the a1_type text plus "A4-", then "型".
			cont.setText(data.getYear()+getResources().getString(R.string.toast_last_time_report_tip6) + "-" + questionType + "型");
		}
		
		final Dialog dialog = new Dialog(MyRealQuestionActivity.this,
				R.style.style_dialog_default);
		dialog.setContentView(view);

		// dialog的属性设置
		Window win = dialog.getWindow();
		int displayWidth = this.getWindowManager().getDefaultDisplay()
				.getWidth();

		WindowManager.LayoutParams params = win.getAttributes();
		// The dialog is made 90dp narrower than the display. The dp value is converted to pixels
		// first, so the margin stays the same physical size on every screen density.
		params.width = displayWidth - DensityUtil.dip2px(this, 90);
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Pushes the edited width and height onto the dialog's window; without this call the
		// layout's own size would apply.
		dialog.onWindowAttributesChanged(params);
		dialog.setCanceledOnTouchOutside(true);// 点击外部可取消
		// Showing a dialog while the activity is finishing can fail with a bad window token error,
		// so the show is skipped then. The listeners below are still attached.
		if (!MyRealQuestionActivity.this.isFinishing()) {
			dialog.show();// 显示对话框
		}

		// 监听对话框按钮点击
		ExamPointDialogClickListener listener = new ExamPointDialogClickListener(this, dialog,data);

		// Both buttons share one listener, which is given the dialog and the last-position data so
		// it can act on either button.
		view.findViewById(R.id.div_dialog_btn_negative)
				.setOnClickListener(listener);
		view.findViewById(R.id.div_dialog_btn_positive)
				.setOnClickListener(listener);

	}

	private void setupViewPager() {
		fragments = new ArrayList<BaseFragment>();

		syllabusFragment = new MyRealQuestionSyllabusFragment();
		questionsFragment = new MyRealQuestionQuestionsFragment();
		yearsFragment = new MyRealQuestionYearsFragment();
		fragments.add(syllabusFragment);
		fragments.add(questionsFragment);
		fragments.add(yearsFragment);

		// Sent before the adapter exists. The reply comes back asynchronously through
		// onMessageResult, so its order relative to the pager setup does not matter.
		requestLastTimeExaminePoint();

		typeRadioGroup.setOnCheckedChangeListener(new TabCheckListener(this));
		// With three pages, a limit of 3 keeps every fragment alive. Switching tabs then never
		// recreates a fragment, so its initial data request is not fired again.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(new RealQuestionPagerAdapter(this,
				getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(new PageChangeListener(this));

		// Moves the radio group and the pager to the same index, so both start on the same tab.
		switch (selectedIndex) {
		case 0:
			typeRadioGroup
					.check(R.id.tip_syllabus);
			viewPager.setCurrentItem(0);
			break;
		case 1:
			typeRadioGroup
					.check(R.id.tip_questions);
			viewPager.setCurrentItem(1);
			break;
		case 2:
			typeRadioGroup
					.check(R.id.tip_years);
			viewPager.setCurrentItem(2);
			break;
		default:
			typeRadioGroup
					.check(R.id.tip_syllabus);
			viewPager.setCurrentItem(0);
			break;
		}
		
		backButton.setOnClickListener(this);

	}

	private void requestLastTimeExaminePoint() {
		QuestionApi.getLastTimeExaminePoint(networkHandler, 1);

	}

	@Override
	protected void onMessageResult(int requestCode, Object result) {
		if (result != null) {
			switch (requestCode) {
			case 792:
				onLastTimeResult((ResultObject) result);
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_back:// 左侧按钮按键处理
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// findViews has to run before setupViewPager, which uses the bound views. readIntent has
		// to run before it too, because the switch reads selectedIndex.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myreal_question);

		readIntent(getIntent());
		findViews();
		setupViewPager();
	}

}
