/*
 * Runs one test paper, either as a live exam (isExam true) or as a review of an answered paper.
 * onCreate reads intent extras, binds views, wires listeners and requests the question list.
 * onMessageResult then builds one PaperQuestionFragment page per page of questions and one tab per
 * big question. In exam mode, pressing prev or next uploads only the changed answers, and batches
 * whose save fails go into pendingAnswers. Saving or submitting the whole paper goes through a
 * dialog and submitAllAnswers; onButtonClick either submits the paper or opens the evaluation
 * report.
 */
package com.hb.wmgct.ui.paper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.common.android.util.DensityUtil;
import com.hb.common.android.view.FragmentTabAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.PaperApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.paper.AllQuestionAnswerModel;
import com.hb.wmgct.net.model.paper.BigQuestionModel;
import com.hb.wmgct.net.model.paper.GetExamPaperQuestionListResultData;
import com.hb.wmgct.net.model.paper.QuestionListModel;
import com.hb.wmgct.net.model.paper.QuestionModel;
import com.hb.wmgct.net.model.paper.SingleQuestionAnswerModel;
import com.hb.wmgct.net.model.paper.SubmitAllQuestionAnswerResultData;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.widget.MyGridView;
import com.hb.wmgct.ui.widget.Panel;
import com.hb.wmgct.util.NetworkUtil;
import com.hb.wmgct.util.NumberFormatUtil;
import com.hb.wmgct.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.android.eventbus.eventbus.EventBus;

public class TestPaperCoreActivity extends BaseFragmentActivity implements
        View.OnClickListener, ButtonClickListener, AnswerChangeListener {

	private Context context;

	private LinearLayout topLayout;
	private ImageView backButton;
	private PaperCoreTitleCenterView titleView;
	private TextView saveButton;
	private TextView submitButton;

	ViewPager viewPager;
	protected FragmentTabAdapter pagerAdapter;

	private View maskView;

	private RelativeLayout bottomLayout;
	private TextView prevButton;
	private TextView nextButton;
	private TextView answerCardButton;

	Panel answerPanel;

	private LinearLayout bigQuestionContainer;
	private List<TextView> bigQuestionButtons = new ArrayList<TextView>();

	private RelativeLayout panelCloseLayout;

	private TextView statusText;
	private MyGridView answerGrid;
	QuestionGridAdapter answerAdapter;
	private TextView finishButton;

	private String answerPaperId = "";
	private String historyAnswerPaperId = "";
	private String examPaperName = "";

	/**
	 * Exam mode unless the intent passes false. Review mode hides save and submit and sends no
	 * single-answer uploads.
	 */
	boolean isExam = true;
	/**
	 * Page to show. It starts from the intent, moves with the prev and next buttons and drives
	 * updateNavButtons; a negative value hides both arrows.
	 */
	int pagerIndex = 0;
	private int surplusTime = 0;
	/**
	 * True when the whole paper is submitted to end the exam, false for a plain save. It shapes
	 * the payload in submitAllAnswers and picks the success branch in handleFinalSubmitResult.
	 */
	boolean isFinalSubmit;

	/**
	 * Answers from batches whose save reply was not 200. While this list is non-empty, confirmExit
	 * warns that questions are unsubmitted.
	 */
	private List<SingleQuestionAnswerModel> pendingAnswers = new ArrayList<SingleQuestionAnswerModel>();
	/**
	 * Batch built by submitChangedAnswers. handleSaveResult reads whatever it holds when the save
	 * reply arrives and uses each entry's tag as an index into questionList.
	 */
	private ArrayList<SingleQuestionAnswerModel> changedAnswers = new ArrayList<SingleQuestionAnswerModel>();
	/**
	 * Replaced by onChangeAnswer; only questions in this list can be uploaded by
	 * submitChangedAnswers.
	 */
	private List<QuestionModel> questionList = new ArrayList<QuestionModel>();

	/**
	 * Null until a question list reply with code 200 arrives; most actions return early while it
	 * is null.
	 */
	private GetExamPaperQuestionListResultData examPaper;

	/**
	 * Big question whose answers fill the answer card grid when the panel opens.
	 */
	int bigQuestionIndex = 0;

	private int paperType;

	/**
	 * Set from the final submit reply and forwarded to the evaluation report; true by default.
	 */
	private boolean firstSubmit = true;

	/**
	 * Missing int and boolean extras keep the field defaults for page index, mode and paper type.
	 * Only review mode reads the two answer paper ids.
	 */
	private void readIntentParams() {
		Intent intent = getIntent();

		this.pagerIndex = intent.getIntExtra("param_pager_index",
				this.pagerIndex);
		this.examPaperName = intent.getStringExtra("param_exampager_name");

		this.isExam = intent.getBooleanExtra("param_is_exam", this.isExam);

		this.paperType = intent.getIntExtra(".PARAM_EXAMPAPER_TYPE",
				this.paperType);

		if (!this.isExam) {
			this.answerPaperId = intent.getStringExtra("param_answerpager_id");
			this.historyAnswerPaperId = intent
					.getStringExtra("param_history_answerpager_id");
			// A null or empty id shows an error and finishes. finish does not return from
			// onCreate, so the views are still bound and initialised.
			if (this.answerPaperId == null || "".equals(this.answerPaperId)) {
				ToastUtil.showToast(this, getString(R.string.exam_error));
				finish();
			}
		}
	}

	private void bindViews() {
		this.topLayout = ((LinearLayout) findViewById(R.id.top_part));
		this.backButton = ((ImageView) findViewById(R.id.title_bar_back_btn));
		this.titleView = ((PaperCoreTitleCenterView) findViewById(R.id.title_center_view));
		this.saveButton = ((TextView) findViewById(R.id.test_paper_save_text));
		this.submitButton = ((TextView) findViewById(R.id.test_paper_submit_text));
		this.viewPager = ((ViewPager) findViewById(R.id.test_paper_viewpager));

		this.maskView = findViewById(R.id.mask_view);
		this.bottomLayout = ((RelativeLayout) findViewById(R.id.bottom_part));
		this.prevButton = ((TextView) findViewById(R.id.test_paper_prev_text));
		this.nextButton = ((TextView) findViewById(R.id.test_paper_next_text));
		this.answerCardButton = ((TextView) findViewById(R.id.test_paper_answer_card_text));

		this.answerPanel = ((Panel) findViewById(R.id.answer_card_panel));
		// The answer card views are looked up inside the panel's container rather than in the
		// whole window.
		RelativeLayout panelContainer = (RelativeLayout) this.answerPanel
				.findViewById(R.id.answer_card_container);
		this.bigQuestionContainer = ((LinearLayout) panelContainer
				.findViewById(R.id.test_paper_big_question_title_layout));
		this.panelCloseLayout = ((RelativeLayout) panelContainer
				.findViewById(R.id.answer_card_close_layout));
		this.statusText = ((TextView) panelContainer
				.findViewById(R.id.answer_card_status));
		this.answerGrid = ((MyGridView) panelContainer
				.findViewById(R.id.answer_card_grid_view));
		this.finishButton = ((TextView) panelContainer
				.findViewById(R.id.answer_card_finish_text));
	}

	/**
	 * Must run after bindViews and readIntentParams. Outside an exam the save button is INVISIBLE,
	 * so it keeps its space. The load starts last because its reply fills pagerAdapter.
	 */
	private void initViews() {
		this.context = this;

		if (this.isExam) {
			this.saveButton.setVisibility(View.VISIBLE);
			this.submitButton.setVisibility(View.VISIBLE);
			this.titleView.setImageVisibility(View.VISIBLE);

			this.statusText.setText("不确定");
		} else {
			this.saveButton.setVisibility(View.INVISIBLE);
			this.submitButton.setVisibility(View.GONE);
			this.finishButton.setVisibility(View.GONE);

			// In review the title timer is stopped and the paper name replaces it.
			this.titleView.stopTime();
			this.titleView.setImageVisibility(View.GONE);
			this.titleView.setText(this.examPaperName);

			this.statusText.setText("答错");
		}

		this.backButton.setOnClickListener(this);
		this.saveButton.setOnClickListener(this);
		this.submitButton.setOnClickListener(this);
		this.titleView.setOnTimeChangeListner(new TestPaperTimerListener(this));

		this.prevButton.setOnClickListener(this);
		this.nextButton.setOnClickListener(this);
		this.answerCardButton.setOnClickListener(this);
		this.finishButton.setOnClickListener(this);
		this.panelCloseLayout.setOnClickListener(this);

		this.answerAdapter = new QuestionGridAdapter(this);
		this.answerGrid.setAdapter(this.answerAdapter);
		this.answerGrid
				.setOnItemClickListener(new TestPaperItemClickListener(this));

		this.answerPanel.setContentTouchable(false);
		this.answerPanel.setOnPanelListener(new TestPaperPanelListener(this));

		this.pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
		this.viewPager.setAdapter(this.pagerAdapter);
		// Keeps one page on each side of the current page alive in the pager.
		this.viewPager.setOffscreenPageLimit(1);
		this.viewPager.setOnPageChangeListener(new PaperPageChangeListener(
				this));

		loadQuestionList();
	}

	/**
	 * Locks further loads before sending the request. Exam mode asks for the current paper without
	 * ids; review mode passes both answer paper ids. The reply comes back to onMessageResult under
	 * code 1286 or 1287.
	 */
	private void loadQuestionList() {
		lockLoadData();
		if (this.isExam) {
			PaperApi.getTestPaperQuestionList(this.networkHandler);
		} else {
			PaperApi.getAnsweredTestPaperQuestionList(this.networkHandler,
					this.answerPaperId, this.historyAnswerPaperId);
		}
	}

	/**
	 * Adds one tab per big question to the answer card panel, and all tabs share one LayoutParams.
	 * Width 0 with weight 1 splits the row evenly, height -2 wraps the content, and a 12dp right
	 * margin separates the tabs. The first tab starts highlighted, and each tab keeps its
	 * BigQuestionModel as its tag for BigQuestionClickListener. Tabs also go into
	 * bigQuestionButtons so setSelectTextViewColor can recolour them.
	 */
	private void buildBigQuestionTabs() {
		if (this.examPaper == null) {
			return;
		}
		List<BigQuestionModel> list = this.examPaper.getBigQuestionList();

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				0, -2, 1.0F);
		layoutParams.setMargins(0, 0, DensityUtil.dip2px(this.context, 12.0F),
				0);
		for (int i = 0; i < list.size(); i++) {
			BigQuestionModel bigModel = list.get(i);

			TextView textView = new TextView(this);
			textView.setLayoutParams(layoutParams);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
			textView.setPadding(DensityUtil.dip2px(this, 12.0F),
					DensityUtil.dip2px(this, 6.0F),
					DensityUtil.dip2px(this, 12.0F),
					DensityUtil.dip2px(this, 6.0F));
			textView.setText(bigModel.getName());
			textView.setGravity(Gravity.CENTER);
			textView.setTag(bigModel);
			textView.setTextColor(getResources().getColor(R.color.black_974400));
			textView.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.tv_title_selector));

			if (i == 0) {
				textView.setTextColor(getResources().getColor(
						R.color.yellow_fac82a));
			}
			textView.setOnClickListener(new BigQuestionClickListener(this));

			this.bigQuestionContainer.addView(textView);
			this.bigQuestionButtons.add(textView);
		}
	}

	/**
	 * Builds the pager pages. formatObjectData groups the paper's questions by big question, and
	 * each group holds a list of pages, each page being a list of QuestionModel. Every page
	 * becomes a PaperQuestionFragment, which is given the group index, the group's page count, the
	 * group title and the paper's total score.
	 */
	private void buildQuestionPages() {
		if (this.examPaper == null) {
			return;
		}
		List<QuestionListModel> questionListByType = this.examPaper
				.formatObjectData(1, this.isExam,
						this.examPaper.getAnswerExamPaperId());
		int pagerIndex = 0;
		for (int i = 0; i < questionListByType.size(); i++) {
			QuestionListModel questionListModel = questionListByType.get(i);
			List<List<QuestionModel>> pagerModelList = questionListModel
					.getQuestionList();
			// Title example: the second group uses formatInteger(2), then "、", then the big
			// question's name.
			String title = NumberFormatUtil.formatInteger(i + 1) + "、"
					+ questionListModel.getBigQuestionModel().getName();

			int pagerCount = pagerModelList.size();
			pagerIndex += pagerCount;
			int score = (int) this.examPaper.getTotalScore();
			for (int index = 0; index < pagerModelList.size(); index++) {
				List<QuestionModel> questionModel = pagerModelList
						.get(index);

				PaperQuestionFragment fragment = new PaperQuestionFragment();
				fragment.setTarget(questionModel, i, pagerCount, title, score,
						this.isExam);
				this.pagerAdapter.addTab(fragment);
			}
		}

		// Opens the page index read from the intent, which is held in the field rather than in the
		// local sum.
		this.viewPager.setCurrentItem(this.pagerIndex);
		// In both modes the timer is stopped and the title shows the paper name once the pages
		// exist.
		this.titleView.stopTime();
		this.titleView.setImageVisibility(View.GONE);
		this.titleView.setText(this.examPaperName);
		updateNavButtons();
	}

	/**
	 * Does nothing if the title view was never bound.
	 */
	final void stopTimer() {
		if (this.titleView != null)
			this.titleView.stopTime();
	}

	/**
	 * Example with 5 pages: index 0 hides prev and shows next, while index 4 reaches count minus
	 * one and hides next. A negative index or a missing adapter hides both.
	 */
	final void updateNavButtons() {
		if ((this.pagerIndex >= 0) && (this.pagerAdapter != null)) {
			if (this.pagerIndex == 0) {
				this.prevButton.setVisibility(View.GONE);
			} else {
				this.prevButton.setVisibility(View.VISIBLE);
			}
			int pagerMaxIndex = this.pagerAdapter.getCount();
			if (this.pagerIndex >= pagerMaxIndex - 1)
				this.nextButton.setVisibility(View.GONE);
			else
				this.nextButton.setVisibility(View.VISIBLE);
		} else {
			this.prevButton.setVisibility(View.GONE);
			this.nextButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Always returns true, so confirmExit builds the dialog whenever a loaded exam reaches that
	 * point.
	 */
	private boolean canExit() {
		return true;
	}

	/**
	 * Without a loaded paper, or in review mode, stops the timer and finishes at once. Otherwise
	 * the tip is chosen in priority order: no network first, then unsubmitted pending answers,
	 * then a plain exit question. All three dialog buttons share one PaperDialogClickListener that
	 * holds the dialog.
	 */
	private void confirmExit() {
		if (this.examPaper == null) {
			stopTimer();
			finish();
			return;
		}

		if (!this.isExam) {
			stopTimer();
			finish();

			return;
		}

		boolean canExit = canExit();
		String confirmTip;
		if (!NetworkUtil.isNetworkAvailable(this)) {
			confirmTip = "网络异常,请检查后再试!";
		} else {
			if (this.pendingAnswers != null && this.pendingAnswers.size() > 0) {
				confirmTip = "当前有题目未提交,请提交!";
			} else
				confirmTip = "确定退出当前考试？";
		}
		if (canExit) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.module_test_paper_dialog, null);
			TextView tip = (TextView) view
					.findViewById(R.id.module_paper_dialog_tip);
			tip.setText(Html.fromHtml(confirmTip));

			Dialog dialog = new Dialog(this, R.style.ct_dialog_style);

			PaperDialogClickListener listener = new PaperDialogClickListener(
					this, dialog);
			View cancelButton = view
					.findViewById(R.id.module_paper_dialog_left_btn);
			cancelButton.setOnClickListener(listener);

			View startButton = view
					.findViewById(R.id.module_paper_dialog_right_btn);
			startButton.setOnClickListener(listener);

			View singleButton = view
					.findViewById(R.id.module_paper_dialog_single_btn);

			singleButton.setOnClickListener(listener);

			dialog.setContentView(view);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		}
	}

	/**
	 * Review mode sends nothing.
	 */
	final void saveCurrentAnswer() {
		if (this.isExam)
			submitChangedAnswers();
	}

	/**
	 * Rebuilds changedAnswers from every question flagged as changed and tags each answer with its
	 * index in questionList, so the reply can clear that flag. Example: 3 questions with only the
	 * third changed give one answer tagged 2. Nothing is sent when no question has changed.
	 */
	private void submitChangedAnswers() {
		if ((this.questionList == null) || (this.questionList.size() <= 0)) {
			return;
		}
		this.changedAnswers.clear();
		for (int i = 0; i < this.questionList.size(); i++) {
			QuestionModel model = this.questionList.get(i);
			boolean isAnswerChanged = model.isAnswerChanged();

			if (isAnswerChanged) {
				SingleQuestionAnswerModel answer = new SingleQuestionAnswerModel();
				answer.setTag(i);
				answer.setAnonymityUserId(this.examPaper.getUserId());
				answer.setAnswerExamPaperId(this.examPaper
						.getAnswerExamPaperId());
				answer.setSubIndex(model.getSubIndex());
				// The big question index is looked up from examPaper, so the paper must already be
				// loaded.
				int index = this.examPaper.getBigQuestionIndex(model);
				answer.setIndex(index);
				answer.setAnswersResult(model.getAnswersResult());
				answer.setSubmitType(model.getQuestionType());
				this.changedAnswers.add(answer);
			}
		}

		if ((this.changedAnswers != null) && (this.changedAnswers.size() > 0))
			PaperApi.submitSingleQuestionAnswer(this.networkHandler, this.changedAnswers, 1);
	}

	/**
	 * Passes the mode chosen by the caller, with the total and unanswered counts. Nothing happens
	 * before the paper loads.
	 */
	private void showSubmitDialog() {
		if (this.examPaper != null)
			ExamSubmitDialog.newInstance(this).showDialog(this.isFinalSubmit,
					this.examPaper.getTotalCount(),
					this.examPaper.getNotAnswerQuestionCount());
	}

	/**
	 * Locks loading and lets examPaper assemble every answer, with the end flag taken from
	 * isFinalSubmit. The whole paper is then sent as one request.
	 */
	final void submitAllAnswers() {
		if (this.examPaper == null) {
			return;
		}

		lockLoadData();

		AllQuestionAnswerModel allQuestionAnswer = this.examPaper
				.getAllQuestionAnswer(this.isFinalSubmit);

		PaperApi.submitAllQuestionAnswer(this.networkHandler,
				allQuestionAnswer.getReplyDto(), allQuestionAnswer.isEnd(),
				allQuestionAnswer.getAnonymityUserId(), 1);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onMessageResult(int requestCode, Object result) {
		// A null result is ignored for every request code.
		if (result == null) {
			return;
		}
		switch (requestCode) {
		// question list of a new exam or of an answered paper
		case 1286:
		case 1287:
			ResultObject response = (ResultObject) result;
			// On success the paper is stored before the pages and tabs are built, because both
			// builders return early while examPaper is null. Pages are built before tabs.
			if (response.getHead().getCode() == 200) {
				GetExamPaperQuestionListResultData data = ResultObject.getData(response, GetExamPaperQuestionListResultData.class);
				
				this.examPaperName = data.getName();
				this.surplusTime = (int) data.getSurplusTime();
				this.examPaper = data;
				if (!this.isExam) {
					this.titleView.stopTime();
					this.titleView.setImageVisibility(View.GONE);
					this.titleView.setText(this.examPaperName);
				}
				buildQuestionPages();
				buildBigQuestionTabs();
			} else {
				ToastUtil.showToast(this, response.getHead().getMessage());
				finish();
			}
			break;
		// single question answers saved
		case 1298:
			handleSaveResult((ResultObject) result);
			break;
		// whole paper submitted
		case 1299:
			handleFinalSubmitResult((ResultObject) result);
			break;
		// Any other request code shows the message when the result is a ResultObject, then closes
		// the screen.
		default:
			if((result instanceof ResultObject)){
				ToastUtil.showToast(this, ((ResultObject)result).getHead().getMessage());
			}
			finish();
			break;
		}
	}

	/**
	 * removeSameQuestions runs before the code check, on success and on failure. On 200, each sent
	 * answer's tag clears the changed flag of its question. Otherwise the whole batch is appended
	 * to pendingAnswers and the message is shown.
	 */
	private void handleSaveResult(ResultObject response) {
		SingleQuestionAnswerModel.removeSameQuestions(this.pendingAnswers, this.changedAnswers);
		if (response.getHead().getCode() == 200) {
			if ((this.changedAnswers == null) || (this.changedAnswers.size() <= 0))
				return;
			for (int i = 0; i < this.changedAnswers.size(); i++) {
				SingleQuestionAnswerModel changedAnswer = this.changedAnswers
						.get(i);
				int tag = changedAnswer.getTag();
				// questionList may have been replaced by onChangeAnswer since the batch was built,
				// so tags are range-checked.
				if ((this.questionList == null) || (this.questionList.size() <= 0)
						|| (tag >= this.questionList.size()))
					continue;
				QuestionModel listForPaperModel = this.questionList.get(tag);
				listForPaperModel.setAnswerChanged(false);
			}
		} else {
			if ((this.changedAnswers != null) && (this.changedAnswers.size() > 0)) {
				for (int i = 0; i < this.changedAnswers.size(); i++) {
					SingleQuestionAnswerModel changedAnswer = this.changedAnswers
							.get(i);
					this.pendingAnswers.add(changedAnswer);
				}
			}
			ToastUtil.showToast(this, response.getHead().getMessage());
		}
	}

	@SuppressWarnings("deprecation")
	private void handleFinalSubmitResult(ResultObject response) {
		if (response.getHead().getCode() == 200) {
			SubmitAllQuestionAnswerResultData resultData = ResultObject.getData
					(response, SubmitAllQuestionAnswerResultData.class);
			if (this.isFinalSubmit) {
				this.firstSubmit = resultData.isFirstSubmit();
				ToastUtil.showToast(this.context,
						getString(R.string.paper_submit_success));
				if (this.firstSubmit) {
					ExamTimeoutDialog timeoutDialog = ExamTimeoutDialog
							.newInstance(this);
					timeoutDialog.showDialog();
				} else {
					finish();
				}
				EventBus.getDefault().post(new Object(),
						".SUBMIT_TEST_PAPER_SUCCESS");
			} else {
				ToastUtil.showToast(this.context,
						getString(R.string.paper_save_success));
				finish();
			}
			EventBus.getDefault().post(new Object(),
					".SUBMIT_PAPERANSWER_SUCCESS");
		} else {
			ToastUtil.showToast(this, response.getHead().getMessage());
		}
	}

	@Override
	public void onButtonClick(int which, boolean dontAsk) {
		switch (which) {
		case 0:
			this.isFinalSubmit = dontAsk;
			submitAllAnswers();
			break;
		case 1:
			if (this.examPaper != null) {
				Intent intent = new Intent(this, EvaluationReportActivity.class);
				intent.putExtra("param_paper_type", this.paperType);
				intent.putExtra("param_type", 1);
				intent.putExtra("param_exampaper_name", this.examPaper.getName());
				intent.putExtra("param_answerpaper_id",
						this.examPaper.getAnswerExamPaperId());
				intent.putExtra("param_is_first_submit", this.firstSubmit);
				startActivity(intent);
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onChangeAnswer(List<QuestionModel> questionList) {
		this.questionList = questionList;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.title_bar_back_btn:
			confirmExit();
			break;
		case R.id.test_paper_save_text:
			this.isFinalSubmit = false;

			showSubmitDialog();
			break;
		case R.id.test_paper_submit_text:
			this.isFinalSubmit = true;

			showSubmitDialog();
			break;
		case R.id.test_paper_prev_text:
			// Saves changed answers before leaving the page. At the first page the index stays,
			// and only the arrows are refreshed.
			int currentIndex = this.viewPager.getCurrentItem();
			saveCurrentAnswer();
			int prevMaxIndex = currentIndex - 1;
			if (prevMaxIndex >= 0) {
				this.pagerIndex = prevMaxIndex;

				this.viewPager.setCurrentItem(prevMaxIndex);
			}
			updateNavButtons();
			break;
		case R.id.test_paper_next_text:

			// When the next button's label equals exam_submit, it submits the whole paper with the
			// current isFinalSubmit instead of moving.
			String nextText = this.nextButton.getText().toString();
			if (nextText.equals(getString(R.string.exam_submit))) {
				submitAllAnswers();
			} else {

				currentIndex = this.viewPager.getCurrentItem();
				saveCurrentAnswer();
				// The bound at the last page comes from updateNavButtons hiding the next button
				// there.
				int nextMaxIndex = currentIndex + 1;

				this.pagerIndex = nextMaxIndex;
				this.viewPager.setCurrentItem(nextMaxIndex);
				updateNavButtons();
			}
			break;
		case R.id.test_paper_answer_card_text:
			if (this.answerPanel.isOpen()) {
				this.answerPanel.setOpen(false, false);
			} else {
				// Before the panel opens, the grid is refilled with the answers of the big
				// question at bigQuestionIndex.
				if (this.examPaper != null) {
					List<BigQuestionModel> bigQuestionList = this.examPaper
							.getBigQuestionList();
					BigQuestionModel bigModel = bigQuestionList
							.get(this.bigQuestionIndex);
					this.answerAdapter.setData(bigModel.getAnswerQuestionDtos());
				}

				this.answerPanel.setOpen(true, false);
			}

			// An open panel hides the mask and bottom bar; a closed panel shows them.
			setBottomBarVisible(this.answerPanel.isOpen());

			break;
		case R.id.answer_card_close_layout:
			this.answerPanel.setOpen(false, false);
			setBottomBarVisible(this.answerPanel.isOpen());

			break;
		case R.id.answer_card_finish_text:

			// Closes the panel if it is open and asks for a final submit; nothing happens before
			// the paper loads.
			if (this.examPaper != null) {
				if (this.answerPanel.isOpen()) {
					this.answerPanel.setOpen(false, false);
				}

				this.isFinalSubmit = true;

				showSubmitDialog();
			}

			break;
		}
	}

	/**
	 * Despite its name, true hides the mask and bottom bar and false shows them. Callers pass
	 * answerPanel.isOpen().
	 */
	void setBottomBarVisible(boolean visiable) {
		if (visiable) {
			this.maskView.setVisibility(View.GONE);
			this.bottomLayout.setVisibility(View.GONE);
		} else {
			this.maskView.setVisibility(View.VISIBLE);
			this.bottomLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * readIntentParams must run before initViews, which branches on isExam. bindViews must also
	 * run first, because initViews uses the bound views. EventBus registration comes last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_test_paper);

		readIntentParams();
		bindViews();
		initViews();
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		// Unregisters from EventBus to match onCreate, and stops the title timer before the base
		// teardown.
		EventBus.getDefault().unregister(this);
		stopTimer();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isExit = true;
		// The back key on ACTION_DOWN is consumed and routed through confirmExit.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			confirmExit();
			return isExit;
		}
		// Other keys, and back key up events, go to the default handling.
		isExit = super.onKeyDown(keyCode, event);
		return isExit;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Colours the tab at position yellow_fac82a and every other tab black_974400. With three tabs,
	 * position 1 highlights the second tab; an out-of-range position leaves all tabs black_974400.
	 */
	public void setSelectTextViewColor(int position) {
		if ((this.bigQuestionButtons == null)
				|| (this.bigQuestionButtons.size() == 0)) {
			return;
		}
		for (int i = 0; i < this.bigQuestionButtons.size(); i++)
			if (position == i) {
				this.bigQuestionButtons.get(i).setTextColor(
						getResources().getColor(R.color.yellow_fac82a));
			} else
				this.bigQuestionButtons.get(i).setTextColor(
						getResources().getColor(R.color.black_974400));
	}
}
