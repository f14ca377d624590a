/*
 * Shows one real exam question at a time, or one group of questions that share a stem or an option
 * set, lets the user step between neighbours, and submits the answers on the visible page. The
 * shared static index list is either filled by the caller or fetched on start. Content for the
 * visible question and its two neighbours is then fetched and stored back onto the index entries,
 * so later moves can build pages without another request. Network replies arrive in
 * onMessageResult keyed by request code, and the ids inside a reply decide whether it redraws the
 * page or only fills that store. A title-bar timer runs while the visible page has unanswered
 * questions and shows the time used once they are all answered.
 */
package com.hb.wmgct.ui.question.real;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hb.common.android.util.Logger;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.QuestionApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.paper.QuestionListModel;
import com.hb.wmgct.net.model.paper.QuestionModel;
import com.hb.wmgct.net.model.paper.QuestionOptionModel;
import com.hb.wmgct.net.model.question.AnswerModel;
import com.hb.wmgct.net.model.question.QuestionAnsweredAndRefreshUIEvent;
import com.hb.wmgct.net.model.question.SubmitAnswerSuccessEvent;
import com.hb.wmgct.net.model.question.SubmitQuestionAnswerResultData;
import com.hb.wmgct.net.model.question.real.GetRealQuestionContentByQuestionIdResultData;
import com.hb.wmgct.net.model.question.real.GetRealQuestionIndexListResultData;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.paper.AnswerChangeListener;
import com.hb.wmgct.ui.paper.PaperQuestionFragment;
import com.hb.wmgct.ui.question.QuestionCoreTitleCenterView;
import com.hb.wmgct.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;

/**
 * Receives answer changes from the question fragment through AnswerChangeListener and handles the
 * previous, next and submit buttons itself.
 */
public class SingleRealQuestionCoreActivity extends BaseFragmentActivity implements AnswerChangeListener, View.OnClickListener {
	/**
	 * 题目列表
	 */
	public static List<QuestionModel> mQuestionIndexList = new ArrayList<QuestionModel>();

	private Context activityContext;
	private CustomTitleBar titleBar;
	private LinearLayout contentLayout;
	private QuestionCoreTitleCenterView titleCenterView;
	private TextView prevButton;
	private TextView nextButton;
	private TextView submitButton;

	FragmentManager fragmentManager;
	private PaperQuestionFragment questionFragment;
	FragmentTransaction fragmentTransaction;
	/**
	 * Content of the question being shown. The timer methods read the visible page from it, and
	 * the submit button does nothing until it is set.
	 */
	GetRealQuestionContentByQuestionIdResultData resultData;

	/**
	 * A value of 1 means the question was chosen by id: the intent's question id is kept and the
	 * index list is requested without a year filter. The value is also sent with submitted
	 * answers.
	 */
	int enterType;
	/**
	 * 试题类型
	 */
	private String questionType = "0";
	private QuestionModel currentQuestion;
	/**
	 * 是否是考试状态
	 */
	private boolean isExam = true;
	private List<QuestionModel> currentQuestionList;
	List<QuestionListModel> paperSections;
	/**
	 * Page of the first section used for submitting and for the timer. Nothing in this class
	 * changes it from 0.
	 */
	int pageNo = 0;
	private String syllabusId = "";
	private int syllabusType = 4;
	private String year = "";
	private String syllabusName = "";
	private String questionId = "";
	/**
	 * Position of the visible question in mQuestionIndexList. showCurrentQuestion, findPrevIndex
	 * and findNextIndex all work from it.
	 */
	private int questionIndex = 0;
	private int spareIndex = 0;
	private String prevQuestionId = "";
	private String nextQuestionId = "";
	private int prevIndex = 0;
	private int nextIndex = 0;
	/**
	 * True when the latest content request was a neighbour prefetch. isVisibleQuestion uses it
	 * only when a reply has no parsable data.
	 */
	private boolean isFetchingById = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.realquestion_core);

		// When the caller's list has no id at the given index, the activity is already finishing,
		// so views and the event bus are not set up.
		if (!readIntentParams()) {
			return;
		}

		initViews();
		initPage();

		// Registers so that ".QUESTION_ANSWERED_AND_REFRESH_UI" events reach
		// onQuestionAnsweredAndRefrenshUI; onDestroy unregisters.
		EventBus.getDefault().register(this);
	}

	/**
	 * Returns false after finishing the activity when the caller's list holds an empty id. Missing
	 * boolean and int extras keep the field defaults, while missing string extras become null.
	 */
	private boolean readIntentParams() {
		Intent intent = getIntent();
		isExam = intent.getBooleanExtra("param_is_exam", isExam);
		syllabusName = intent.getStringExtra(".PARAM_SYLLABUSNAME");
		year = intent.getStringExtra("param_year");
		syllabusId = intent.getStringExtra(".PARAM_SYLLABUSID");
		syllabusType = intent.getIntExtra(".PARAM_SYLLABUSTYPE", syllabusType);
		questionType = String.valueOf(intent.getIntExtra(".QUESTION_TYPE", 0));
		enterType = intent.getIntExtra(".ENTER_TYPE", 0);
		questionIndex = intent.getIntExtra(".PARAM_QUESTION_INDEX", 0);
		questionId = intent.getStringExtra("param_question_id");

		// A non-empty static list means the caller already loaded it. Unless entry is by id, the
		// intent's index picks the question and overrides any id extra.
		if (mQuestionIndexList != null && mQuestionIndexList.size() > 0) {
			if (enterType != 1) {
				questionId = mQuestionIndexList.get(questionIndex).getQuestionId();
				if (questionId == null || questionId.equals("")) {
					ToastUtil.showToast(SingleRealQuestionCoreActivity.this, getString(R.string.data_error));
					finish();
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Null ids become "", so callers can pass and compare them without null checks.
	 */
	private String getQuestionIdAt(int index) {
		String id = mQuestionIndexList.get(index).getQuestionId();
		return id == null ? "" : id;
	}

	/**
	 * The centre view is created rather than looked up in the layout; initPage puts it into the
	 * title bar.
	 */
	private void initViews() {
		titleBar = (CustomTitleBar) findViewById(R.id.title_bar);
		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
		titleCenterView = QuestionCoreTitleCenterView.getInstances(this, true);
		prevButton = (TextView) findViewById(R.id.btn_last_topic);
		nextButton = (TextView) findViewById(R.id.btn_next_topic);
		submitButton = (TextView) findViewById(R.id.btn_show_result);
	}

	/**
	 * A null or empty list counts as all answered, so the timer methods treat such a page as
	 * finished.
	 */
	private boolean isAllAnswered(List<QuestionModel> questionList) {
		if (questionList != null) {
			for (int i = 0; i < questionList.size(); i++) {
				if (!questionList.get(i).isAnswered()) {
					return false;
				}
			}
			return true;
		}
		return true;
	}

	private void initPage() {
		activityContext = SingleRealQuestionCoreActivity.this;
		fragmentManager = getSupportFragmentManager();
		titleBar.setCenterView(titleCenterView);
		titleBar.setLeftButtonStyle(CustomTitleBar.STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setRightButtonStyle(CustomTitleBar.STYLES_RIGHT_BUTTON.TYPE_TEXT);
		titleBar.setRightButtonText("答题卡");
		titleBar.setOnTitleClickListener(new CoreTitleBarListener(SingleRealQuestionCoreActivity.this));
		titleCenterView.setOnTimeChangeListner(new CoreTimeListener(SingleRealQuestionCoreActivity.this));

		prevButton.setOnClickListener(SingleRealQuestionCoreActivity.this);
		nextButton.setOnClickListener(SingleRealQuestionCoreActivity.this);
		submitButton.setOnClickListener(SingleRealQuestionCoreActivity.this);

		// Without a list, the index list is requested and the page is shown later from the 804
		// reply.
		if (mQuestionIndexList == null || mQuestionIndexList.size() <= 0) {
			String questionIndexType = year;

			// Entry by id sends an empty filter instead of the year, so the whole list comes back.
			if (enterType == 1) {
				questionIndexType = "";
			}
			QuestionApi.getRealQuestionIndexList(networkHandler, syllabusId, String.valueOf(syllabusType),
					questionIndexType, questionType);
		} else {
			// indexOf with a model holding only the id finds the entry whenever
			// QuestionModel.equals matches by id. A miss falls back to the first question.
			QuestionModel tempModel = new QuestionModel();
			tempModel.setQuestionId(questionId);
			questionIndex = mQuestionIndexList.indexOf(tempModel);
			if (questionIndex < 0) {
				questionIndex = 0;
			}
			Logger.d("index:", questionIndex + "");
			showCurrentQuestion();
		}
	}

	@Override
	protected void onMessageResult(int what, Object object) {
		// Replies that arrive with no payload, or while the activity is closing, are dropped.
		if (object == null || isFinishing()) {
			return;
		}
		ResultObject result = null;
		switch (what) {
		case 786:// 提交答案
			result = (ResultObject) object;
			handleSubmitResult(result);
			break;
		case 804:// 题目列表
			result = (ResultObject) object;
			// Only code 200 counts as success; any other code shows the server message and closes
			// the screen.
			if (result.getHead().getCode() == 200) {
				GetRealQuestionIndexListResultData indexListResultData = ResultObject
						.getData(result, GetRealQuestionIndexListResultData.class);
				if (indexListResultData != null) {
					List<QuestionModel> questionModels = indexListResultData.getAnswerQuestionDtos();
					if (questionModels != null && questionModels.size() >= 1) {
						// The fetched list becomes the shared index list, and the intent's
						// question id picks the start position, falling back to 0 as in initPage.
						mQuestionIndexList = questionModels;
						QuestionModel tempModel = new QuestionModel();
						tempModel.setQuestionId(questionId);
						questionIndex = mQuestionIndexList.indexOf(tempModel);
						if (questionIndex < 0) {
							questionIndex = 0;
						}
						showCurrentQuestion();
					} else {
						ToastUtil.showToast(SingleRealQuestionCoreActivity.this, R.string.data_null);
						finish();
					}
				} else {
					ToastUtil.showToast(SingleRealQuestionCoreActivity.this, R.string.data_null);
					finish();
				}
			} else {
				ToastUtil.showToast(SingleRealQuestionCoreActivity.this, result.getHead().getMessage());
				finish();
			}
			break;
		case 805:// 题目内容
			result = (ResultObject) object;
			if (result.getHead().getCode() == 200) {
				GetRealQuestionContentByQuestionIdResultData resultData = ResultObject
						.getData(result, GetRealQuestionContentByQuestionIdResultData.class);
				// The question ids in a content response decide where it goes. If it holds the
				// visible question, pages are built and both neighbours are prefetched. Otherwise
				// it is a neighbour prefetch and is only cached into the index list.
				if (isVisibleQuestion(resultData)) {
					this.resultData = resultData;
					buildPaperFragments();

					// Neighbour ids are refreshed only when a neighbour exists. With an index of
					// -1, prepareQuestion does nothing, so an old id is never sent.
					prevIndex = findPrevIndex();
					nextIndex = findNextIndex();

					if (prevIndex != -1) {
						prevQuestionId = getQuestionIdAt(prevIndex);
					}
					if (nextIndex != -1) {
						nextQuestionId = getQuestionIdAt(nextIndex);
					}

					// Passing true prefetches each uncached neighbour without a loading dialog.
					prepareQuestion(prevQuestionId, prevIndex, true);
					prepareQuestion(nextQuestionId, nextIndex, true);
				} else {
					applyContentToIndex(resultData);
				}
			} else {
				ToastUtil.showToast(SingleRealQuestionCoreActivity.this, result.getHead().getMessage());
				finish();
			}
			break;
		// Any other request code is handled as a failure: the message is shown if one came back,
		// and the screen closes.
		default:
			if (object instanceof ResultObject) {
				ToastUtil.showToast(SingleRealQuestionCoreActivity.this, ((ResultObject) object).getHead().getMessage());
			}
			finish();
			break;
		}
	}

	/**
	 * Formats the reply the same way buildPaperFragments does, attaches the reply to each question
	 * in it, and swaps those questions into the matching index entries. prepareQuestion then finds
	 * getResultData non-null and skips the request. The loop stops at the first null page, so
	 * later pages stay uncached.
	 */
	private synchronized void applyContentToIndex(GetRealQuestionContentByQuestionIdResultData resultData) {
		List<QuestionListModel> tempListModel = resultData.formatObjectData(2, isExam, "");
		for (int i = 0; i < tempListModel.size(); i++) {
			QuestionListModel tempModel = tempListModel.get(i);
			List<List<QuestionModel>> subQuestionList = tempModel.getQuestionList();
			for (int j = 0; j < subQuestionList.size(); j++) {
				List<QuestionModel> tempQuestionList = subQuestionList.get(j);
				if (tempQuestionList == null || mQuestionIndexList == null) {
					return;
				}
				int tempLength = tempQuestionList.size();
				for (int k = 0; k < tempLength; k++) {
					QuestionModel tempQuestion = tempQuestionList.get(k);
					tempQuestion.setResultData(resultData);
					int tempIndex = mQuestionIndexList.indexOf(tempQuestion);
					if (tempIndex >= 0) {
						// Removing and re-adding at the same index replaces the entry while
						// keeping the list's order and size.
						mQuestionIndexList.remove(tempIndex);
						mQuestionIndexList.add(tempIndex, tempQuestion);
					}
				}
			}
		}
	}

	/**
	 * A reply counts as visible when any question in any page of any section has the current
	 * questionId; for example, "q7" found on the second page returns true. A reply with no data
	 * counts as visible only when the latest request was not a prefetch.
	 */
	private boolean isVisibleQuestion(GetRealQuestionContentByQuestionIdResultData data) {
		if (data == null) {
			return !isFetchingById;
		}
		List<QuestionListModel> sections = data.formatObjectData(2, isExam, "");
		for (QuestionListModel section : sections) {
			for (List<QuestionModel> page : section.getQuestionList()) {
				if (page == null) {
					continue;
				}
				for (QuestionModel question : page) {
					if (questionId != null && questionId.equals(question.getQuestionId())) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * With isFetchingById false, the question is shown: cached content builds the pages at once
	 * and prefetches both neighbours, and uncached content shows a loading dialog while the 805
	 * reply builds the pages. With true, only a request for uncached content is made.
	 */
	private void prepareQuestion(String questionId, int index, boolean isFetchingById) {
		this.isFetchingById = isFetchingById;

		// A negative index from a missing neighbour does nothing.
		if (index >= 0) {
			QuestionModel currentQuestion = mQuestionIndexList.get(index);
			// Unanswered questions open in exam mode and answered ones in review mode;
			// buildPaperFragments reads isExam when it formats the pages.
			if (!currentQuestion.isAnswered()) {
				isExam = true;
			} else {
				isExam = false;
			}

			if (currentQuestion == null || currentQuestion.getResultData() == null) {
				if (!isFetchingById) {
					lockLoadData();
				}
				QuestionApi.getRealQuestionContentByQuestionId(networkHandler, questionId);
			} else {
				this.resultData = currentQuestion.getResultData();
				if (!isFetchingById) {
					buildPaperFragments();

					prevIndex = findPrevIndex();
					nextIndex = findNextIndex();
					if (prevIndex != -1) {
						prevQuestionId = getQuestionIdAt(prevIndex);
						loadQuestionContent(prevQuestionId, prevIndex);
					}
					if (nextIndex != -1) {
						nextQuestionId = getQuestionIdAt(nextIndex);
						loadQuestionContent(nextQuestionId, nextIndex);
					}
				}
			}
		}
	}

	/**
	 * Prefetches a neighbour after pages were built from cached content. Its reply has no visible
	 * id, so it is only stored onto the index list.
	 */
	private void loadQuestionContent(String selectedId, int index) {
		QuestionModel question = mQuestionIndexList.get(index);
		if (!question.isAnswered()) {
			isExam = true;
		} else {
			isExam = false;
		}
		if (question == null || question.getResultData() == null) {
			isFetchingById = true;
			QuestionApi.getRealQuestionContentByQuestionId(networkHandler, selectedId);
		}
	}

	/**
	 * 提交答案
	 */
	private void submitAnswers() {
		// Needs onChangeAnswer to have reported a list first; until the fragment calls it,
		// submitting does nothing.
		if (currentQuestionList == null || currentQuestionList.size() == 0) {
			return;
		}
		// The reported list is then replaced by page pageNo of the first section, so answers are
		// read from the models built by buildPaperFragments.
		currentQuestionList = paperSections.get(0).getQuestionList().get(pageNo);
		if (currentQuestionList != null && currentQuestionList.size() > 0) {
			List<AnswerModel> dataList = new ArrayList<AnswerModel>();
			for (int i = 0; i < currentQuestionList.size(); i++) {
				QuestionModel tempQuestion = currentQuestionList.get(i);
				currentQuestion = tempQuestion;
				String questionId = tempQuestion.getQuestionId();
				List<String> answers = tempQuestion.getAnswersResult();
				// Questions with no answer are left out of the request.
				if (answers != null && answers.size() > 0) {
					AnswerModel tempAnaswerModel = new AnswerModel();
					tempAnaswerModel.setQuestionId(questionId);
					tempAnaswerModel.setQuestionType(tempQuestion.getQuestionType());
					tempAnaswerModel.setAnswersResult(answers);
					dataList.add(tempAnaswerModel);
				}
			}
			// For a page of 3 questions with 2 answered, the sizes 2 and 3 differ, so the "answer
			// all" toast for a partly answered page is shown; with none answered, the other toast
			// is shown. Nothing is sent until every question has an answer.
			if (dataList.size() != currentQuestionList.size()) {
				if (dataList.size() == 0) {
					ToastUtil.showToast(SingleRealQuestionCoreActivity.this, getString(R.string.please_answer_all_questions));
				} else {
					ToastUtil.showToast(SingleRealQuestionCoreActivity.this, getString(R.string.start_answer_all_questions));
				}
				return;
			} else {
				// The loading dialog stays until the 786 reply reaches handleSubmitResult.
				lockLoadData("提交中...");
				QuestionApi.submitQuestionAnswer(networkHandler, dataList, 1, String.valueOf(enterType));
			}
		} else {
			ToastUtil.showToast(SingleRealQuestionCoreActivity.this, getString(R.string.please_answer_all_questions));
		}
	}

	private void handleSubmitResult(ResultObject result) {
		if (result.getHead().getCode() == 200) {
			SubmitQuestionAnswerResultData resultData = ResultObject.getData(result,
					SubmitQuestionAnswerResultData.class);
			ToastUtil.showToast(activityContext, getString(R.string.question_answers_is_submit));

			// Each submitted question is marked answered and given the current timer value as its
			// use time.
			if (currentQuestionList != null && currentQuestionList.size() > 0) {
				for (int i = 0; i < currentQuestionList.size(); i++) {
					QuestionModel model = currentQuestionList.get(i);
					model.setAnswered(true);
					model.setExamUseTime((int) titleCenterView.getTime());
				}
			}
			// The submitted page is posted under the ".SUBMIT_ANSWER_SUCCESS" tag for any
			// subscriber.
			SubmitAnswerSuccessEvent event = new SubmitAnswerSuccessEvent();
			event.setQuestionList((ArrayList<QuestionModel>) currentQuestionList);
			EventBus.getDefault().post(event, ".SUBMIT_ANSWER_SUCCESS");
			// With every question now answered, updateTimerAndSubmit stops the timer, shows the
			// used time and hides the submit button.
			updateTimerAndSubmit();
			updateNavButtons();
		} else {
			ToastUtil.showToast(this, result.getHead().getMessage());
		}
	}

	/**
	 * Works like applyContentToIndex but attaches the current resultData field, so the visible
	 * question's entries are cached too.
	 */
	private synchronized void bindResultData(List<QuestionModel> questionList) {
		if (questionList != null && mQuestionIndexList != null) {
			int tempLength = questionList.size();
			for (int i = 0; i < tempLength; i++) {
				QuestionModel tempQuestion = questionList.get(i);
				tempQuestion.setResultData(resultData);
				int tempIndex = mQuestionIndexList.indexOf(tempQuestion);
				if (tempIndex >= 0) {
					mQuestionIndexList.remove(tempIndex);
					mQuestionIndexList.add(tempIndex, tempQuestion);
				}
			}
		}
	}

	private void buildPaperFragments() {
		if (resultData == null) {
			return;
		}
		if (isFinishing()) {
			return;
		}
		boolean isExam = this.isExam;
		// Each section holds pages, and each page is a list of questions shown together.
		paperSections = resultData.formatObjectData(2, isExam, "");

		int totalQuestion = 0;
		for (int i = 0; i < paperSections.size(); i++) {
			QuestionListModel tempModel = paperSections.get(i);
			List<List<QuestionModel>> tempQuestionList = tempModel.getQuestionList();
			int tempLength = tempQuestionList.size();
			totalQuestion += tempLength;
			// The paper's total score is truncated to an int and passed to every page.
			int tempScore = (int) resultData.getTotalScore();
			for (int j = 0; j < tempQuestionList.size(); j++) {
				List<QuestionModel> tempTitleQuestionModels = tempQuestionList.get(j);
				bindResultData(tempTitleQuestionModels);
				// One fragment per page replaces whatever is in content_layout. With several
				// pages, each replace overrides the one before, so the last page stays shown.
				questionFragment = new PaperQuestionFragment();
				questionFragment.setTarget(tempTitleQuestionModels, i, tempLength, syllabusName, tempScore,
						this.isExam, 1);
				fragmentTransaction = fragmentManager.beginTransaction();
				fragmentTransaction.replace(R.id.content_layout, questionFragment);
				// commitAllowingStateLoss lets the commit go through when a network reply arrives
				// after the activity's state was saved, where commit would throw.
				fragmentTransaction.commitAllowingStateLoss();
			}
		}
		updateTimerAndSubmit();
		updateNavButtons();
	}

	/**
	 * 更新计时器和提交按钮的状态
	 */
	private void updateTimerAndSubmit() {
		// Works on page pageNo of the visible content; an empty page leaves the timer and buttons
		// untouched.
		List<QuestionModel> questionList = resultData.getQuestionModel(paperSections, pageNo);
		if (questionList == null || questionList.size() == 0) {
			return;
		}
		QuestionModel tempModel = questionList.get(0);
		boolean isAllAnswered = isAllAnswered(questionList);
		if (!isAllAnswered) {
			submitButton.setVisibility(View.VISIBLE);
			titleCenterView.stopTime();
			// The timer restarts from the first question's saved use time; for example, an
			// unanswered question with 0 starts from zero.
			titleCenterView.startTime(tempModel.getExamUseTime());
			refreshTimer();
		} else {
			titleCenterView.stopTime();
			submitButton.setVisibility(View.GONE);
			// A finished page whose first question has no saved time, or is not marked answered,
			// shows the "no answer" text instead of a time.
			if (tempModel.getExamUseTime() == 0 || !tempModel.isAnswered()) {
				titleCenterView.setImageVisibility(View.GONE);
				titleCenterView.setText(-1, getString(R.string.no_answer));
			} else {
				titleCenterView.setImageVisibility(View.VISIBLE);
				titleCenterView.setType(0);
				titleCenterView.setText(false, tempModel.getExamUseTime());
			}
		}
	}

	/**
	 * Restarts the timer from the first question's saved time while the page is unanswered;
	 * otherwise it shows that time and stops.
	 */
	private void refreshTimer() {
		List<QuestionModel> questionList = resultData.getQuestionModel(paperSections, pageNo);
		if (questionList == null || questionList.size() == 0) {
			return;
		}
		QuestionModel tempModel = questionList.get(0);
		boolean isAllAnswered = isAllAnswered(questionList);
		if (isAllAnswered) {
			titleCenterView.setText(false, tempModel.getExamUseTime());
			titleCenterView.stopTime();
		} else {
			titleCenterView.stopTime();
			titleCenterView.startTime(tempModel.getExamUseTime());
		}
	}

	private void stopTimer() {
		if (titleCenterView != null) {
			titleCenterView.stopTime();
		}
	}

	/**
	 * finish clears the shared list, and the event posted afterwards tells
	 * ".BACT_TO_YEARLIST_REFRESH" subscribers to reload.
	 */
	final void exitToYearList() {
		if (questionFragment != null) {
			questionFragment.destory();
		}
		stopTimer();
		finish();
		EventBus.getDefault().post(new Object(), ".BACT_TO_YEARLIST_REFRESH");
	}

	@Override
	public void onChangeAnswer(List<QuestionModel> questionList) {
		currentQuestionList = questionList;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here so that leaving always goes through exitToYearList.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			exitToYearList();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Subcriber(tag = ".QUESTION_ANSWERED_AND_REFRESH_UI")
	private void onQuestionAnsweredAndRefrenshUI(QuestionAnsweredAndRefreshUIEvent event) {
		if (event != null) {
			int type = event.getType();
			QuestionModel model = event.getQuestionModel();
			// Only type 1 refreshes the timer, the submit button and the navigation buttons.
			if (type == 1) {
				updateTimerAndSubmit();
				updateNavButtons();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// The returned page number picks a page of the first section, which is then posted as
		// submitted.
		case 100:
			if (android.app.Activity.RESULT_OK == resultCode) {
				if (data != null) {
					Bundle bundle = data.getExtras();
					int positionPage = bundle.getInt("param_from_page_no");
					currentQuestionList = paperSections.get(0).getQuestionList().get(positionPage);
					SubmitAnswerSuccessEvent event = new SubmitAnswerSuccessEvent();
					event.setQuestionList((ArrayList<QuestionModel>) currentQuestionList);
					EventBus.getDefault().post(event, ".SUBMIT_ANSWER_SUCCESS");
				}
			}
			break;
		// Jumps to the index chosen on the answer card; -1 means nothing was chosen.
		case 400:
			if (android.app.Activity.RESULT_OK == resultCode) {
				if (data != null) {
					int pageIndex = data.getIntExtra(".PARAM_QUESTION_INDEX", -1);
					if (pageIndex != -1) {
						questionIndex = pageIndex;
						showCurrentQuestion();
						updateNavButtons();
					}
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A page still being answered counts on from where onPause stopped the timer.
		if (resultData != null && paperSections != null
				&& !isAllAnswered(resultData.getQuestionModel(paperSections, pageNo))) {
			titleCenterView.stopTime();
			titleCenterView.startTime((int) titleCenterView.getTime());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing stops the timer; onResume restarts it on a page still being answered.
		stopTimer();
	}

	@Override
	protected void onDestroy() {
		// Unregisters first, so no event reaches the activity while it is being torn down.
		EventBus.getDefault().unregister(this);
		stopTimer();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_last_topic:
			// The current fragment is destroyed before moving, even when no neighbour exists.
			if (questionFragment != null) {
				questionFragment.destory();
			}
			int tempPrevIndex = findPrevIndex();
			if (tempPrevIndex != -1) {
				questionIndex = tempPrevIndex;
				showCurrentQuestion();
			}
			// The buttons are refreshed even when no move happened.
			updateNavButtons();
			break;
		case R.id.btn_next_topic:
			if (questionFragment != null) {
				questionFragment.destory();
			}
			int tempNextIndex = findNextIndex();
			if (tempNextIndex != -1) {
				questionIndex = tempNextIndex;
				showCurrentQuestion();
			}
			updateNavButtons();
			break;
		case R.id.btn_show_result:
			if (resultData != null) {
				submitAnswers();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * An out-of-range index shows an error toast and keeps the current page.
	 */
	private void showCurrentQuestion() {
		if (mQuestionIndexList != null) {
			int listSize = mQuestionIndexList.size();
			if (questionIndex >= 0 && questionIndex < listSize) {
				this.questionId = getQuestionIdAt(questionIndex);
				prepareQuestion(this.questionId, questionIndex, false);
			} else {
				ToastUtil.showToast(this, "数据异常");
			}
		}
	}

	/**
	 * Each button is hidden when there is no neighbour in its direction.
	 */
	private void updateNavButtons() {
		int tempPrevIndex = findPrevIndex();
		if (tempPrevIndex < 0) {
			prevButton.setVisibility(View.GONE);
		} else {
			prevButton.setVisibility(View.VISIBLE);
		}
		int tempNextIndex = findNextIndex();
		if (tempNextIndex < 0) {
			nextButton.setVisibility(View.GONE);
		} else {
			nextButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Returns the index to show before the current question, or -1. Questions of object type 2
	 * that share a stem, and of type 4 that share an option set, form one group, so the step skips
	 * the rest of the group; other types step back by one.
	 */
	private int findPrevIndex() {
		int tempIndex = -1;
		if (mQuestionIndexList == null) {
			return tempIndex;
		}
		int listSize = mQuestionIndexList.size();
		// The first position, or an index outside the list, has no previous question.
		if (questionIndex < 1 || questionIndex >= listSize) {
			return tempIndex;
		}
		tempIndex = questionIndex - 1;
		QuestionModel question = mQuestionIndexList.get(questionIndex);
		// Assumes the current question's stem is non-null. For example, if questions 3, 4 and 5
		// share a stem and the current index is 5, entries 4 and 3 match and 2 differs, so 2 is
		// returned; if every earlier entry matched, the result is -1.
		if (question.getQuestionObjectType() == 2) {
			for (int i = questionIndex - 1; i >= 0; i--) {
				QuestionModel tempQuestion = mQuestionIndexList.get(i);
				String tempDryContent = tempQuestion.getDryContent();
				String dryContent = question.getDryContent();
				if (!dryContent.equals(tempDryContent)) {
					tempIndex = i;
					break;
				}
				tempIndex = -1;
			}
		} else if (question.getQuestionObjectType() == 4) {
			// Two questions share an option set when their item lists have the same size and equal
			// contents in the same order.
			List<QuestionOptionModel> configList = question.getConfigurationItems();
			JSON.toJSONString(configList);

			for (int i = questionIndex - 1; i >= 0; i--) {
				QuestionModel tempQuestion = mQuestionIndexList.get(i);
				List<QuestionOptionModel> tempConfigList = tempQuestion.getConfigurationItems();
				if (tempConfigList.size() != configList.size()) {
					tempIndex = i;
					break;
				}

				// Because isEquals starts false, two empty option lists count as different, and
				// that entry is returned.
				boolean isEquals = false;
				for (int j = 0; j < tempConfigList.size(); j++) {
					QuestionOptionModel optionModel = configList.get(j);
					QuestionOptionModel tempOptionModel = tempConfigList.get(j);
					if (optionModel.getContent().equals(tempOptionModel.getContent())) {
						isEquals = true;
					} else {
						isEquals = false;
						break;
					}
				}
				if (!isEquals) {
					tempIndex = i;
					break;
				}
				tempIndex = -1;
			}
		}
		return tempIndex;
	}

	/**
	 * Mirror of findPrevIndex walking forward. The last position returns -1; for example, with 6
	 * questions and index 5, there is no next question.
	 */
	private int findNextIndex() {
		int tempIndex = -1;
		if (mQuestionIndexList == null) {
			return tempIndex;
		}
		int listSize = mQuestionIndexList.size();
		// An index at or past the last position, or a negative one, has no next question.
		if (questionIndex < 0 || questionIndex >= listSize - 1) {
			return tempIndex;
		}
		tempIndex = questionIndex + 1;
		QuestionModel question = mQuestionIndexList.get(questionIndex);
		// For example, if questions 2, 3 and 4 share a stem and the current index is 2, entries 3
		// and 4 match and 5 differs, so 5 is returned.
		if (question.getQuestionObjectType() == 2) {
			for (int i = questionIndex + 1; i < mQuestionIndexList.size(); i++) {
				QuestionModel tempQuestion = mQuestionIndexList.get(i);
				String tempDryContent = tempQuestion.getDryContent();
				String dryContent = question.getDryContent();
				if (!dryContent.equals(tempDryContent)) {
					tempIndex = i;
					break;
				}
				tempIndex = -1;
			}
		} else if (question.getQuestionObjectType() == 4) {
			List<QuestionOptionModel> configList = question.getConfigurationItems();
			for (int i = questionIndex + 1; i < mQuestionIndexList.size(); i++) {
				QuestionModel tempQuestion = mQuestionIndexList.get(i);
				List<QuestionOptionModel> tempConfigList = tempQuestion.getConfigurationItems();
				if (tempConfigList.size() != configList.size()) {
					tempIndex = i;
					break;
				}

				boolean isEquals = false;
				for (int j = 0; j < tempConfigList.size(); j++) {
					QuestionOptionModel optionModel = configList.get(j);
					QuestionOptionModel tempOptionModel = tempConfigList.get(j);
					if (optionModel.getContent().equals(tempOptionModel.getContent())) {
						isEquals = true;
					} else {
						isEquals = false;
						break;
					}
				}
				if (!isEquals) {
					tempIndex = i;
					break;
				}
				tempIndex = -1;
			}
		}
		return tempIndex;
	}

	@Override
	public void finish() {
		super.finish();
		mQuestionIndexList = null;
	}
}
