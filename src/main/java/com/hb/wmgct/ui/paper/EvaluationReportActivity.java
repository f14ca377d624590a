/*
 * Fetches and shows the comprehensive evaluation report for one answer paper, whose id comes from
 * the launching intent, and lets the user share it before viewing the answers. onCreate parses the
 * intent and, only when an answer paper id is present, binds views, wires listeners and requests
 * the report. Network replies come back through onMessageResult, keyed by numeric id, and are
 * routed to showReport, showShareChoices or handleJudgeIsShared. The reportData saved by
 * showReport gates every click, so buttons do nothing until a report has loaded. The share button
 * first checks whether the paper was already shared, then either opens the answer view or fetches
 * share content for a share dialog.
 */
package com.hb.wmgct.ui.paper;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.BasicDataApi;
import com.hb.wmgct.net.interfaces.EvaluationApi;
import com.hb.wmgct.net.interfaces.PaperApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.basicdata.GetShareContentResultData;
import com.hb.wmgct.net.model.evaluation.GetComprehensiveEvaluationResultData;
import com.hb.wmgct.net.model.paper.JudgeIsSharedResultData;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.ui.account.UserInfoManagerActivity;
import com.hb.wmgct.ui.evaluation.DreamCollegesWinRateEvaluationActivity;
import com.hb.wmgct.ui.evaluation.RadarEvaluationActivity;
import com.hb.wmgct.ui.evaluation.SynthesizeEvaluationActivity;
import com.hb.wmgct.util.DateFormatUtil;
import com.hb.wmgct.util.NumberFormatUtil;
import com.hb.wmgct.util.ShareDialog;
import com.hb.wmgct.util.ToastUtil;

/**
 * 测评报告界面
 */
public class EvaluationReportActivity extends BaseFragmentActivity implements OnClickListener {
	// 考卷试卷id
	private String answerPaperId = "";

	// 试卷名称
	private String examPaperName = "";

	// 是否是在该界面完成试卷答题提交
	private boolean isFirstSubmit = true;

	/**
	 * Read from the "param_type" extra (default 1) and passed to RadarEvaluationActivity under
	 * "param_from_flag".
	 */
	private int fromFlag = 1;

	/**
	 * Read from the "param_paper_type" extra (default 1); together with the score it picks the
	 * grade icon through GradeLevelHelper.
	 */
	private int examType = 1;

	private CustomTitleBar titleBar;

	private TextView scoreText;

	private TextView conquerText;

	private TextView examTimeText;

	private TextView createTimeText;

	private TextView synthesizeButton;

	private TextView dreamCollegesButton;

	private TextView radarScoreButton;

	private TextView radarRankButton;

	private TextView accountText;

	private Button shareButton;

	private ShareDialog shareHelper;

	private ImageView gradeImage;

	private LinearLayout detailLayout;

	private LinearLayout summaryLayout;

	private View divider;

	private LinearLayout bottomLayout;

	/**
	 * Null until a report reply with code 200 carries data; onClick ignores every tap while it is
	 * null.
	 */
	private GetComprehensiveEvaluationResultData reportData;

	/**
	 * Must run after setContentView, since each lookup searches that layout; setupViews and
	 * showReport use these fields directly.
	 */
	private void bindViews() {
		titleBar = (CustomTitleBar) findViewById(R.id.custom_title_bar);

		gradeImage = (ImageView) findViewById(R.id.grade_icon);

		conquerText = (TextView) findViewById(R.id.conquer_text);
		scoreText = (TextView) findViewById(R.id.score_text);
		examTimeText = (TextView) findViewById(R.id.exam_time_text);

		detailLayout = (LinearLayout) findViewById(R.id.detail_layout);
		summaryLayout = (LinearLayout) findViewById(R.id.summary_layout);
		divider = (View) findViewById(R.id.divider);
		createTimeText = (TextView) findViewById(R.id.create_time_text);

		synthesizeButton = (TextView) findViewById(R.id.synthesize_button);
		dreamCollegesButton = (TextView) findViewById(R.id.dream_colleges_button);
		radarScoreButton = (TextView) findViewById(R.id.radar_score_evaluation_button);
		radarRankButton = (TextView) findViewById(R.id.radar_rank_evaluation_button);

		shareButton = (Button) findViewById(R.id.share_button);
		accountText = (TextView) findViewById(R.id.account_text);

		bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
	}

	/**
	 * The report request is sent last, after the views are configured; its reply arrives later
	 * through onMessageResult, where showReport fills the score, time and grade views.
	 */
	private void setupViews() {
		// 设置标题栏
		titleBar.setCenterText(examPaperName);
		titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setOnTitleClickListener(new EvaluationTitleBarListener(this));

		updateLayoutVisibility();
		synthesizeButton.setOnClickListener(this);
		dreamCollegesButton.setOnClickListener(this);
		radarScoreButton.setOnClickListener(this);
		radarRankButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);

		// setFlags replaces the whole flag set with only the underline bit, so anti-aliasing has
		// to be turned back on afterwards, not before.
		accountText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
		accountText.getPaint().setAntiAlias(true);// 抗锯齿
		accountText.setOnClickListener(this);

		loadComprehensiveEvaluation();
	}

	/**
	 * 根据是否在该界面提交答卷显示对应内容
	 */
	private void updateLayoutVisibility() {
		// When the answer was not just submitted here, the detail, summary, divider and bottom
		// areas are hidden together, leaving only the remaining report views.
		if (isFirstSubmit) {
			detailLayout.setVisibility(View.VISIBLE);
			summaryLayout.setVisibility(View.VISIBLE);
			divider.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);
		} else {
			detailLayout.setVisibility(View.GONE);
			summaryLayout.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 拉取评测报告
	 */
	private void loadComprehensiveEvaluation() {
		// onMessageResult passes the reply for this request (id 1537) to showReport.
		EvaluationApi.getComprehensiveEvaluation(networkHandler, answerPaperId);
	}

	/**
	 * Returns false after finishing the activity when no usable answer paper id was passed. The
	 * boolean and int extras fall back to the field defaults. examPaperName becomes null if its
	 * extra is missing, because getStringExtra returns null.
	 */
	private boolean parseIntent() {
		final Intent intent = getIntent();
		isFirstSubmit = intent.getBooleanExtra("param_is_first_submit", isFirstSubmit);
		fromFlag = intent.getIntExtra("param_type", fromFlag);
		examType = intent.getIntExtra("param_paper_type", examType);

		examPaperName = intent.getStringExtra("param_exampaper_name");
		answerPaperId = intent.getStringExtra("param_answerpaper_id");
		// A missing or empty id leads to a toast, finish() and false, so onCreate skips binding
		// views and sends no request.
		if (answerPaperId == null || answerPaperId.equals("")) {
			ToastUtil.showToast(this, getString(R.string.error_intent));
			finish();
			return false;
		}
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout is set before the intent is checked, so a failing check only finishes the
		// activity.
		setContentView(R.layout.activity_evaluation_report);

		// 解析意图（前一个页面传递过来的数据）
		if (parseIntent()) {
			bindViews();
			setupViews();
		}
	}

	/**
	 * 显示报告信息
	 * 
	 * @param resultObject
	 */
	private void showReport(ResultObject resultObject) {
		// Replies with any other code are dropped without a message. reportData then keeps its old
		// value, which is null on the first load, so the buttons stay inert.
		if (resultObject.getHead().getCode() == 200) {
			// 显示报告数据
			reportData = ResultObject.getData(resultObject, GetComprehensiveEvaluationResultData.class);

			if (reportData != null) {
				// Levels 1 to 3 pick an icon; any other level leaves whatever image the layout
				// already shows.
				switch (GradeLevelHelper.getGradeLevel(examType, reportData.getScore())) {
				case 1:
					gradeImage.setImageResource(R.drawable.grade_level_one);
					break;
				case 2:
					gradeImage.setImageResource(R.drawable.grade_level_two);
					break;
				case 3:
					gradeImage.setImageResource(R.drawable.grade_level_three);
					break;
				}
				// Both values are formatted with NumberFormatUtil.doubleTrans and passed through
				// Html.fromHtml, so the format strings may carry markup.
				scoreText.setText(Html.fromHtml(getString(R.string.report_score_format,
						NumberFormatUtil.doubleTrans(reportData.getScore()))));
				// The percent sign is appended to the formatted number before it goes into the
				// format string.
				conquerText.setText(Html.fromHtml(getString(R.string.report_conquer_format,
						NumberFormatUtil.doubleTrans(reportData.getConquer()) + "%")));
				// examUseTime is a number that DateFormatUtil turns into display text. createTime
				// is inserted as returned.
				examTimeText.setText(getString(R.string.exam_time_other_format,
						DateFormatUtil.numberToTimeString(reportData.getExamUseTime())));
				createTimeText.setText(getString(R.string.complete_paper_time_format, reportData.getCreateTime()));
			}
		}
	}

	/**
	 * 显示分享渠道
	 * 
	 * @param resultObject
	 */
	private void showShareChoices(ResultObject resultObject) {
		// On code 200 it builds the dialog from the share data, shows the choices, then attaches
		// an after-share callback that gets the same data. Other codes are ignored.
		if (resultObject.getHead().getCode() == 200) {
			GetShareContentResultData data = ResultObject.getData(resultObject, GetShareContentResultData.class);
			shareHelper = new ShareDialog(EvaluationReportActivity.this, data);
			shareHelper.showChices();
			shareHelper.setAfterShareListener(new EvaluationShareCallback(EvaluationReportActivity.this, data));
		}
	}

	/**
	 * 拉取分享内容
	 */
	private void requestShareContent() {
		// The reply comes back as id 521 and goes to showShareChoices.
		lockLoadData();
		BasicDataApi.getShareContent(networkHandler, 20, answerPaperId, Integer.valueOf(1));
	}

	private void judgeIsShared() {
		// The reply comes back as id 1300 and goes to handleJudgeIsShared.
		PaperApi.judgeIsShared(networkHandler, 20, answerPaperId);
	}

	@Override
	protected void onMessageResult(int id, Object obj) {
		// Null results and String results are dropped here, so only non-String objects reach the
		// ResultObject casts below.
		if (obj != null && !(obj instanceof String)) {
			switch (id) {
			case 1537:
				showReport((ResultObject) obj);
				break;
			case 521:
				showShareChoices((ResultObject) obj);
				break;
			case 1300:// 是否分享过
				handleJudgeIsShared((ResultObject) obj);
				break;
			}
		}
	}

	/**
	 * 处理判断是否分享过的返回
	 * 
	 * @param resultObject
	 */
	private void handleJudgeIsShared(ResultObject resultObject) {
		// A non-200 reply shows the server message as a toast. A 200 reply without data returns
		// silently.
		if (resultObject.getHead().getCode() == 200) {
			// 查看是否分享过
			JudgeIsSharedResultData data = ResultObject.getData(resultObject, JudgeIsSharedResultData.class);
			if (data == null) {
				return;
			}

			if (data.isShared()) {
				// 分享过进入查看答案界面
				final Intent intent = new Intent();
				intent.setClass(EvaluationReportActivity.this, PaperCoreActivity.class);
				intent.putExtra("param_answerpager_id", answerPaperId);
				intent.putExtra("param_history_answerpager_id", "");
				intent.putExtra("param_exampager_name", examPaperName);
				intent.putExtra("param_model", 1);
				intent.putExtra("param_is_exam", false);
				startActivity(intent);
				finish();
			} else {
				// 未分享,拉取分享内容
				ToastUtil.showToast(EvaluationReportActivity.this, "请先分享再查看答案");
				// The share content reply (id 521) opens the share dialog.
				requestShareContent();
			}
		} else {
			ToastUtil.showToast(EvaluationReportActivity.this, resultObject.getHead().getMessage());
		}
	}

	@Override
	public void onClick(View v) {
		// Every button, including share and the account link, needs a loaded report; before that,
		// taps are ignored.
		if (reportData != null) {
			final Intent intent = new Intent();
			switch (v.getId()) {
			case R.id.share_button:
				judgeIsShared();
				break;
			case R.id.synthesize_button: // 跳转到综合评测界面
				intent.setClass(EvaluationReportActivity.this, SynthesizeEvaluationActivity.class);
				intent.putExtra("param_exampaper_name", examPaperName);
				intent.putExtra("param_answerpaper_id", answerPaperId);
				startActivity(intent);
				break;
			case R.id.dream_colleges_button: // 跳转到梦想大学胜率评测界面
				intent.setClass(EvaluationReportActivity.this, DreamCollegesWinRateEvaluationActivity.class);
				intent.putExtra("param_report_create_time", reportData.getCreateTime());
				intent.putExtra("param_exampaper_name", examPaperName);
				intent.putExtra("param_answerpaper_id", answerPaperId);
				startActivity(intent);
				break;
			// Both radar buttons open RadarEvaluationActivity and differ only in "param_type": 1
			// here for score, 2 below for grade rank.
			case R.id.radar_score_evaluation_button: // 跳转到雷达图分数评测界面
				intent.setClass(EvaluationReportActivity.this, RadarEvaluationActivity.class);
				intent.putExtra("param_report_create_time", reportData.getCreateTime());
				intent.putExtra("param_type", 1);
				intent.putExtra("param_from_flag", fromFlag);
				intent.putExtra("param_exampaper_name", examPaperName);
				intent.putExtra("param_answerpaper_id", answerPaperId);
				startActivity(intent);
				break;
			case R.id.radar_rank_evaluation_button: // 跳转到雷达图年级排名评测界面
				intent.setClass(EvaluationReportActivity.this, RadarEvaluationActivity.class);
				intent.putExtra("param_report_create_time", reportData.getCreateTime());
				intent.putExtra("param_type", 2);
				intent.putExtra("param_from_flag", fromFlag);
				intent.putExtra("param_exampaper_name", examPaperName);
				intent.putExtra("param_answerpaper_id", answerPaperId);
				startActivity(intent);
				break;
			case R.id.account_text: // 跳转个人资料修改界面
				intent.setClass(EvaluationReportActivity.this, UserInfoManagerActivity.class);
				startActivity(intent);
				break;
			}
		}
	}
}
