/*
 * Shows the evaluation report as one tab of an exam paper page. Its state comes from an
 * ExamPaperModel given to the constructor. When the view is created it decides from the paper
 * whether answering is complete, shows either the result layout or the unfinished layout, and
 * fetches the report only when complete (reply id 1537). It registers with EventBus for its whole
 * lifetime. On a submit-success event, once its view exists, it re-fetches the paper detail (reply
 * id 1283), replaces examPaper and may switch to the result layout and fetch the report. Unlike
 * the activity, clicks are not gated on the report: each tap starts an activity, and extras are
 * added only when the needed data exists.
 */
package com.hb.wmgct.ui.paper;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.EvaluationApi;
import com.hb.wmgct.net.interfaces.PaperApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.evaluation.GetComprehensiveEvaluationResultData;
import com.hb.wmgct.net.model.paper.ExamPaperModel;
import com.hb.wmgct.net.model.paper.GetExamPaperDetailResultData;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.account.UserInfoManagerActivity;
import com.hb.wmgct.ui.evaluation.DreamCollegesWinRateEvaluationActivity;
import com.hb.wmgct.ui.evaluation.RadarEvaluationActivity;
import com.hb.wmgct.ui.evaluation.SynthesizeEvaluationActivity;
import com.hb.wmgct.util.NumberFormatUtil;
import com.hb.wmgct.util.ToastUtil;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;

/**
 * 测评报告界面
 */
public class EvaluationReportFragment extends BaseFragment implements OnClickListener {
	private TextView scoreText;

	private TextView conquerText;

	private TextView createTimeText;

	private ImageView gradeImage;

	private TextView synthesizeButton;

	private TextView dreamCollegesButton;

	private TextView radarScoreButton;

	private TextView radarRankButton;

	private TextView accountText;

	private LinearLayout bottomLayout;

	private LinearLayout unfinishedLayout;

	private LinearLayout finishedLayout;

	private RelativeLayout resultContainer;

	private LinearLayout emptyLayout;

	/**
	 * Null until a 200 reply with data. While null, the dream college and radar buttons launch
	 * without time, name or id extras.
	 */
	private GetComprehensiveEvaluationResultData reportData;

	/**
	 * Set by the constructor and replaced by each paper detail reply that has data. With the
	 * no-argument constructor it stays null, so the fragment never counts as complete and never
	 * fetches.
	 */
	private ExamPaperModel examPaper;

	// 是否做完卷
	private boolean isComplete = false;

	/**
	 * The paper is held in a field, not in fragment arguments.
	 */
	public EvaluationReportFragment(ExamPaperModel examPaper) {
		this.examPaper = examPaper;
	}

	/**
	 * Leaves examPaper null, which keeps the unfinished layout and disables every request.
	 */
	public EvaluationReportFragment() {
	}

	private void bindViews(View root) {
		emptyLayout = (LinearLayout) root.findViewById(R.id.empty_layout);
		resultContainer = (RelativeLayout) root.findViewById(R.id.root_container);
		gradeImage = (ImageView) root.findViewById(R.id.grade_icon);
		scoreText = (TextView) root.findViewById(R.id.score_text);
		conquerText = (TextView) root.findViewById(R.id.conquer_text);
		createTimeText = (TextView) root.findViewById(R.id.create_time_text);
		synthesizeButton = (TextView) root.findViewById(R.id.synthesize_button);
		dreamCollegesButton = (TextView) root.findViewById(R.id.dream_colleges_button);
		radarScoreButton = (TextView) root.findViewById(R.id.radar_score_evaluation_button);
		radarRankButton = (TextView) root.findViewById(R.id.radar_rank_evaluation_button);

		unfinishedLayout = (LinearLayout) root.findViewById(R.id.unfinished_layout);
		finishedLayout = (LinearLayout) root.findViewById(R.id.summary_layout);
		accountText = (TextView) root.findViewById(R.id.account_text);

		bottomLayout = (LinearLayout) root.findViewById(R.id.bottom_layout);
	}

	/**
	 * Besides wiring clicks, this decides completion and may start the report fetch, so it must
	 * run after bindViews.
	 */
	private void bindListeners() {
		synthesizeButton.setOnClickListener(this);
		dreamCollegesButton.setOnClickListener(this);
		radarScoreButton.setOnClickListener(this);
		radarRankButton.setOnClickListener(this);

		// setFlags overwrites all paint flags, so anti-aliasing is restored after the underline is
		// set.
		accountText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
		accountText.getPaint().setAntiAlias(true);// 抗锯齿
		accountText.setOnClickListener(this);

		if (examPaper != null && examPaper.isComplete()) {
			isComplete = true;
		}
		updateLayoutVisibility(isComplete);
		if (isComplete) {
			loadEvaluation();
		}
	}

	/**
	 * 显示报告信息
	 * 
	 * @param resultObject
	 */
	private void showReport(ResultObject resultObject) {
		if (resultObject.getHead().getCode() == 200) {
			// 显示报告数据
			reportData = ResultObject.getData(resultObject, GetComprehensiveEvaluationResultData.class);

			if (reportData != null) {
				// examPaper is non-null here, because loadEvaluation only sends the request when
				// it exists and detail replies replace it only with a non-null value.
				switch (GradeLevelHelper.getGradeLevel(examPaper.getPaperTypes(), reportData.getScore())) {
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
				// This tab shows score, conquer rate and completion time but no exam duration. It
				// uses report_conquer_rate_format, where the activity uses report_conquer_format.
				scoreText.setText(Html.fromHtml(getActivity().getString(R.string.report_score_format,
						NumberFormatUtil.doubleTrans(reportData.getScore()))));
				conquerText.setText(Html.fromHtml(getActivity().getString(R.string.report_conquer_rate_format,
						NumberFormatUtil.doubleTrans(reportData.getConquer()) + "%")));
				createTimeText.setText(getActivity().getString(R.string.complete_paper_time_format,
						reportData.getCreateTime()));
			} else {
				// A 200 reply without data shows the server message. Non-200 replies are ignored.
				ToastUtil.showToast(getActivity(), resultObject.getHead().getMessage());
			}
		}
	}

	/**
	 * 根据是否做完卷显示对应内容
	 */
	private void updateLayoutVisibility(boolean isComplete) {
		// True shows the result container, summary and bottom bar and hides the unfinished area.
		// False does the reverse.
		if (isComplete) {
			// 显示结果界面
			unfinishedLayout.setVisibility(View.GONE);
			finishedLayout.setVisibility(View.VISIBLE);
			resultContainer.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);
		} else {
			resultContainer.setVisibility(View.GONE);
			finishedLayout.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
			// 显示作答界面
			unfinishedLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 拉取评测报告
	 */
	private void loadEvaluation() {
		// Does nothing without a paper, since the answer paper id comes from it.
		if (examPaper != null) {
			EvaluationApi.getComprehensiveEvaluation(networkHandler, examPaper.getAnswerPaperId());
		}
	}

	/**
	 * loaded is set at the end of onCreateView. An event that arrives before the views are bound
	 * is ignored, because the reply handler would otherwise touch unbound views.
	 */
	@Subcriber(tag = ".SUBMIT_PAPERANSWER_SUCCESS")
	private void onSubmitPaperAnswerSuccessEvent(Object object) {
		if (loaded) {
			requestExamPaperDetail();
		}
	}

	/**
	 * 拉取试卷详情
	 */
	private void requestExamPaperDetail() {
		if (examPaper == null) {
			return;
		}
		// The reply (id 1283) goes to handleExamPaperDetail, which uses the exam round id to
		// refresh completion.
		PaperApi.getExamPaperDetail(networkHandler, examPaper.getExamRoundId());
	}

	/**
	 * 判断完卷状态
	 * 
	 * @param resultObject
	 */
	private void handleExamPaperDetail(ResultObject resultObject) {
		if (resultObject.getHead().getCode() == 200) {
			ExamPaperModel detail = ResultObject.getData(resultObject, GetExamPaperDetailResultData.class);
			if (detail != null) {
				// The fresh detail replaces the constructor's paper, so later clicks and grade
				// lookups use its name, id and paper type.
				examPaper = detail;
				if (examPaper.isComplete()) {
					isComplete = true;
				}
				// The layout is refreshed even when the paper is still incomplete, and the report
				// is fetched only when it is complete.
				updateLayoutVisibility(isComplete);
				if (isComplete) {
					loadEvaluation();
				}
			}
		}
	}

	@Override
	protected void onMessageResult(int id, Object obj) {
		if (obj != null && !(obj instanceof String)) {
			switch (id) {
			case 1283: // 检查是否完成答题
				handleExamPaperDetail((ResultObject) obj);
				break;
			case 1537: // 拉取评测报告
				showReport((ResultObject) obj);
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// One intent is built per tap and started at the end for every case.
		final Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.synthesize_button: // 跳转到综合评测界面
			intent.setClass(getActivity(), SynthesizeEvaluationActivity.class);
			if (examPaper != null) {
				intent.putExtra("param_exampaper_name", examPaper.getName());
				intent.putExtra("param_answerpaper_id", examPaper.getAnswerPaperId());
			}
			break;
		case R.id.dream_colleges_button: // 跳转到梦想大学胜率评测界面
			intent.setClass(getActivity(), DreamCollegesWinRateEvaluationActivity.class);
			if (reportData != null && examPaper != null) {
				intent.putExtra("param_report_create_time", reportData.getCreateTime());
				intent.putExtra("param_exampaper_name", examPaper.getName());
				intent.putExtra("param_answerpaper_id", examPaper.getAnswerPaperId());
			}
			break;
		case R.id.radar_score_evaluation_button: // 跳转到雷达图分数评测界面
			intent.setClass(getActivity(), RadarEvaluationActivity.class);
			if (reportData != null && examPaper != null) {
				intent.putExtra("param_report_create_time", reportData.getCreateTime());
				intent.putExtra("param_exampaper_name", examPaper.getName());
				intent.putExtra("param_answerpaper_id", examPaper.getAnswerPaperId());
			}
			intent.putExtra("param_type", 1);
			// A paper type of 3 sends from-flag 1. Any other type, or a null paper, sends 2.
			// Example: type 3 gives 1, type 2 gives 2.
			if (examPaper != null && examPaper.getPaperTypes() == 3) {
				intent.putExtra("param_from_flag", 1);
			} else {
				intent.putExtra("param_from_flag", 2);
			}
			break;
		case R.id.radar_rank_evaluation_button: // 跳转到雷达图年级排名评测界面
			intent.setClass(getActivity(), RadarEvaluationActivity.class);
			if (reportData != null && examPaper != null) {
				intent.putExtra("param_report_create_time", reportData.getCreateTime());
				intent.putExtra("param_exampaper_name", examPaper.getName());
				intent.putExtra("param_answerpaper_id", examPaper.getAnswerPaperId());
			}
			intent.putExtra("param_type", 2);
			if (examPaper != null && examPaper.getPaperTypes() == 3) {
				intent.putExtra("param_from_flag", 1);
			} else {
				intent.putExtra("param_from_flag", 2);
			}
			break;
		case R.id.account_text: // 跳转个人资料修改界面
			intent.setClass(getActivity(), UserInfoManagerActivity.class);
			break;
		}
		getActivity().startActivity(intent);
	}

	@Override
	public void onSelectedFragment(boolean selected) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registered here and unregistered in onDestroy, so the submit event can reach the
		// fragment even while its view is not created.
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
		// Views are bound and listeners set before loaded turns true, which the event handler
		// relies on.
		View view = inflater.inflate(R.layout.fragment_evaluation_report, null);
		bindViews(view);
		bindListeners();
		loaded = true;
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		EventBus.getDefault().unregister(this);
	}
}
