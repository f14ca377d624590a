/*
 * Shows the details of a self-test or mock paper and launches the paper screen. onCreate reads the
 * round id and paper types from the Intent, binds views, sets title and listeners, and requests
 * paper info: self-test info when paperType is 1, mock-exam info otherwise, with the notice
 * settings area shown only for the mock exam. The response comes back through onMessageResult and
 * fills name, total score, duration, time window and notice text. The start button's tag carries
 * paperType, which onClick uses to choose TestPaperCoreActivity or PaperCoreActivity before
 * finishing this screen.
 */
package com.hb.wmgct.ui.paper;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.PaperApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.paper.ExamPaperInfoModel;
import com.hb.wmgct.net.model.paper.GetExamPaperInfoResultData;
import com.hb.wmgct.net.model.paper.GetTestPaperInfoResultData;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.util.DateFormatUtil;
import com.hb.wmgct.util.NumberFormatUtil;
import com.hb.wmgct.util.ToastUtil;

public class StartExamInfoActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	private CustomTitleBar titleBar;

	private TextView nameText;

	private TextView scoreText;

	private TextView durationText;

	private TextView timeText;

	TextView noticeText;

	private CheckBox noticeCheck;

	private LinearLayout noticeLayout;

	private RadioGroup typeGroup;

	private Button startButton;
	private ExamPaperInfoModel examPaperInfo;

	/**
	 * Replaced by the Intent extra in initIntentParams, which gives null when the extra is absent.
	 */
	private String examRoundId = "";

	// 1-自测卷，2-模拟卷
	private int paperType = 1;
	/**
	 * Only read here: 0 means automatic submission in isAgreeAutoSubmit, and the value is
	 * forwarded to PaperCoreActivity.
	 */
	int paperModel;

	/**
	 * Starts true, so the start button works unless the flag is cleared.
	 */
	boolean noticeAgreed = true;

	/**
	 * Not used on this screen except to forward it unchanged in onClick.
	 */
	private int examPaperType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prepare_exam);

		initIntentParams();
		initViews();
		setupViews();
	}

	private void initIntentParams() {
		Intent intent = getIntent();

		examRoundId = intent.getStringExtra("param_examround_id");
		// Stays 1 (self-test) when the Intent has no type extra.
		paperType = intent.getIntExtra("param_type", paperType);
		examPaperType = intent.getIntExtra(".PARAM_EXAMPAPER_TYPE",
				examPaperType);
	}

	private void initViews() {
		titleBar = (CustomTitleBar) findViewById(R.id.title_bar);

		nameText = (TextView) findViewById(R.id.text_exam_name);
		scoreText = (TextView) findViewById(R.id.text_exam_total_score);
		durationText = (TextView) findViewById(R.id.text_exam_time_span);
		timeText = (TextView) findViewById(R.id.text_exam_time_period);
		noticeText = (TextView) findViewById(R.id.text_exam_notice);
		noticeCheck = (CheckBox) findViewById(R.id.check_exam_accept);
		noticeLayout = (LinearLayout) findViewById(R.id.layout_exam_notice);
		typeGroup = (RadioGroup) findViewById(R.id.radio_exam_option);
		startButton = (Button) findViewById(R.id.btn_prepare_exam);
	}

	private void setupViews() {
		if (paperType == 1) {
			titleBar.setCenterText("自测卷");
		} else {
			titleBar.setCenterText("模拟卷");
		}
		titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setOnTitleClickListener(new StartExamInfoTitleBarListener(this));

		startButton.setOnClickListener(this);
		// onClick reads this tag back to pick the screen to launch.
		startButton.setTag(paperType);

		noticeCheck.setText(Html.fromHtml(getResources().getString(
				R.string.wmgct_string_has_read)));
		noticeCheck
				.setOnCheckedChangeListener(new StartExamInfoCheckListener(this));

		/**
		 * 自测卷不显示交卷设置区域
		 */
		if (paperType == 1) {
			// The self-test hides the notice settings area and never attaches the radio listener.
			noticeLayout.setVisibility(View.GONE);

			requestTestPaperInfo();
		} else {
			noticeLayout.setVisibility(View.VISIBLE);
			typeGroup.setOnCheckedChangeListener(new StartExamInfoRadioListener(
					this));

			requestExamPaperInfo();
		}
	}

	/**
	 * 请求模拟考试试卷详情
	 */
	private void requestExamPaperInfo() {
		lockLoadData();
		PaperApi.getExamPaperInfo(networkHandler, examRoundId);
	}

	/**
	 * 请求自测卷信息
	 */
	private void requestTestPaperInfo() {
		lockLoadData();
		PaperApi.getTestPaperInfo(networkHandler, examRoundId);
	}

	/**
	 * 是否自动交卷：paperModel为0时自动交卷，非0时手动交卷
	 * 
	 * @return
	 */
	private boolean isAgreeAutoSubmit() {
		return paperModel == 0;
	}

	/**
	 * 返回是否选中了“考试注意事项说明”
	 * 
	 * @return
	 */

	private boolean checkNoticeAgreed() {
		boolean checked = true;
		if (!this.noticeAgreed) {
			ToastUtil.showToast(StartExamInfoActivity.this,
					"请先选中<<考试注意事项说明>>");
			checked = false;
		}
		return checked;
	}

	@Override
	protected void onMessageResult(int id, Object data) {
		if (data == null) {
			return;
		}

		switch (id) {
		// 自测卷信息
		case 1281:
			handleTestPaperInfo((ResultObject) data);
			break;
		// 模拟卷信息
		case 1282:
			handleExamPaperInfo((ResultObject) data);
			break;
		default:
			break;
		}
	}

	/**
	 * 处理请求后返回的结果
	 * 
	 * @param result
	 *            自测卷信息结果对象
	 */
	private void handleTestPaperInfo(ResultObject result) {

		// Only code 200 binds data; any other code shows the server message as a toast.
		if (result.getHead().getCode() == 200) {
			examPaperInfo = ResultObject.getData(result,
					GetTestPaperInfoResultData.class);

			if (examPaperInfo != null) {
				// The announcement text becomes the first argument of the notice string in
				// bindPaperInfo.
				bindPaperInfo(getString(R.string.wmgct_string_exam_announce_for_test));
			}
		} else {
			ToastUtil.showToast(StartExamInfoActivity.this, result.getHead()
					.getMessage());
		}
	}

	/**
	 * 模拟考试返回的界面内容数据
	 * 
	 * @param result
	 */
	private void handleExamPaperInfo(ResultObject result) {
		if (result.getHead().getCode() == 200) {
			examPaperInfo = ResultObject.getData(result,
					GetExamPaperInfoResultData.class);

			if (examPaperInfo != null) {
				bindPaperInfo(getString(R.string.wmgct_string_exam_announce_for_exam));
			}
		} else {
			ToastUtil.showToast(StartExamInfoActivity.this, result.getHead()
					.getMessage());
		}
	}

	private void bindPaperInfo(String string) {
		nameText.setText(examPaperInfo.getName());
		// The total score passes through NumberFormatUtil before formatting.
		scoreText.setText(Html.fromHtml(getString(
				R.string.wmgct_string_exam_total_score,
				NumberFormatUtil.doubleTrans(examPaperInfo.getTotalScore()))));

		durationText.setText(Html.fromHtml(getString(
				R.string.wmgct_string_exam_time_span,
				examPaperInfo.getExamTimeLength())));

		timeText.setText(Html
				.fromHtml(getString(
						R.string.wmgct_string_exam_time_period,
						DateFormatUtil.formatToLineYear(examPaperInfo
								.getBeginTime()),
						DateFormatUtil.formatToLineYear(examPaperInfo
								.getEndTime()))));

		// The notice names automatic submission for the self-test and manual submission otherwise,
		// whatever paperModel holds.
		if (paperType == 1) {
			noticeText.setText(Html.fromHtml(getString(
					R.string.wmgct_string_exam_notice, string,
					getString(R.string.wmgct_string_exam_auto_submit))));
		} else {
			noticeText.setText(Html.fromHtml(getString(
					R.string.wmgct_string_exam_notice, string,
					getString(R.string.wmgct_string_exam_manual_submit))));
		}
	}

	@Override
	public void onClick(View v) {
		// The tag is the paperType set in setupViews, so this listener needs a view with an
		// Integer tag.
		int type = (Integer) v.getTag();
		Intent intent = new Intent();
		// Nothing happens unless the notice flag is set; a toast asks the user to tick it first.
		if (checkNoticeAgreed()) {
			switch (v.getId()) {
			// 开始考试
			case R.id.btn_prepare_exam:
				switch (type) {
				case 1:
					// The self-test receives only the paper name and the exam flag.
					intent.setClass(this, TestPaperCoreActivity.class);
					intent.putExtra(
							"param_exampager_name",
							examPaperInfo != null ? examPaperInfo.getName()
									: "");
					intent.putExtra("param_is_exam", true);
					break;
				case 2:
					// The mock exam also receives the round id, paperModel and the auto-submit
					// flag.
					intent.setClass(this, PaperCoreActivity.class);
					intent.putExtra(
							"param_exampager_name",
							examPaperInfo != null ? examPaperInfo.getName()
									: "");
					intent.putExtra("param_examround_id", examRoundId);
					intent.putExtra("param_model", paperModel);
					intent.putExtra("param_is_exam", true);
					intent.putExtra("param_agree_auto_submit",
							isAgreeAutoSubmit());
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}

			// examPaperType is forwarded for both paper types; finish removes this screen so Back
			// does not return to it.
			intent.putExtra(".PARAM_EXAMPAPER_TYPE", examPaperType);
			startActivity(intent);
			finish();
		}
	}
}
