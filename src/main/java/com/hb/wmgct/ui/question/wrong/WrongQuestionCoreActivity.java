/*
 * Loads the question groups for one syllabus item, shows each group as a fragment page in a view
 * pager, and lets the user answer, submit and review them. onCreate reads the intent extras, binds
 * views, wires listeners and starts the network load. The reply arrives in onMessageResult, which
 * builds the pages; after that, the timer, submit button and navigation buttons follow the current
 * page. questionList holds the group being answered and is replaced by onChangeAnswer,
 * onActivityResult and submitAnswers. After a successful submit, each question in the group is
 * marked done and an event is posted so the fragments redraw.
 */
package com.hb.wmgct.ui.question.wrong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hb.common.android.view.FragmentTabAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.QuestionApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.paper.QuestionListModel;
import com.hb.wmgct.net.model.paper.QuestionModel;
import com.hb.wmgct.net.model.question.AnswerModel;
import com.hb.wmgct.net.model.question.GetQuestionContentResultData;
import com.hb.wmgct.net.model.question.QuestionAnsweredAndRefreshUIEvent;
import com.hb.wmgct.net.model.question.SubmitAnswerSuccessEvent;
import com.hb.wmgct.net.model.question.SubmitQuestionAnswerResultData;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.ui.paper.AnswerChangeListener;
import com.hb.wmgct.ui.paper.PaperQuestionFragment;
import com.hb.wmgct.ui.question.QuestionCoreTitleCenterView;
import com.hb.wmgct.ui.widget.DialogHelper;
import com.hb.wmgct.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;

public class WrongQuestionCoreActivity extends BaseFragmentActivity implements View.OnClickListener,
		AnswerChangeListener {
	
	private Context context;
	
	private CustomTitleBar titleBar;
	private ViewPager viewPager;

	/**
	 * Holds one fragment tab per question group, filled in showPaperContent in big-then-small
	 * order. A pager index therefore counts groups across all big questions.
	 */
	protected FragmentTabAdapter questionAdapter;
	//标题中间视图
	QuestionCoreTitleCenterView titleCenterView;
	
	private TextView prevButton; // 前一题按钮
	private TextView nextButton; // 后一题按钮
	// 提交考试
	private TextView submitButton;
	private boolean isExam = true; //是否是考试进入 (默认为考试)
	
	/**
	 * Parsed content reply, null until the first load succeeds. The update methods read it
	 * directly, so they must run only after showPaperContent has been reached.
	 */
	GetQuestionContentResultData contentResult;
	private QuestionModel currentQuestion; //当前查看的题目
	private List<QuestionModel> questionList; //子表单之间同一个题目组之间修改（选择）答案后需要保存数据
	List<QuestionListModel> bigQuestionList;
	/**
	 * Pager index of the page on screen, set by showPaperContent and by the previous and next
	 * buttons.
	 */
	int currentIndex = 0; //当前题目组group值
	
	private String syllabusId = ""; //知识点ID
	private int syllabusType = 4; //知识点类型
	private String syllabusName = ""; //知识点名称
	
	//从外部传入的题目ID
	private String questionId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wrong_question_detail);
		//读传过来的参数
		if (!readIntentParams()) return;
		
		//UI初始化
		bindViews();
		//界面设置及数据加载
		setupViews();
		
		// Reached only after a successful parameter read; onDestroy unregisters.
		EventBus.getDefault().register(this);
	}
	
	private boolean readIntentParams() {
		Intent intent = this.getIntent();
		// Missing extras keep the field defaults of is-exam true and type 4. The string extras
		// become null when absent, and questionId is only used to pick the starting page.
		this.isExam = intent.getBooleanExtra("param_is_exam", isExam);
		this.questionId = intent.getStringExtra("param_question_id");
		this.syllabusName = intent.getStringExtra(".PARAM_SYLLABUSNAME");
		this.syllabusId = intent.getStringExtra(".PARAM_SYLLABUSID");
		this.syllabusType = intent.getIntExtra(".PARAM_SYLLABUSTYPE", syllabusType);
		
		// Without a syllabus ID nothing can be loaded, so the screen shows a toast and closes.
		// onCreate stops on the false result, which skips view setup and event registration.
		if (syllabusId == null || syllabusId.equals("")) {
			ToastUtil.showToast(this, getString(R.string.param_is_missing_error));
			finish();
			return false;
		}
		return true;
	}
	
	private void bindViews() {
		titleBar = (CustomTitleBar) findViewById(R.id.titlebar);
		viewPager = (ViewPager) findViewById(R.id.vp_pager);
		
		// Created here and attached to the title bar in setupViews, which also gives it the
		// time-change listener.
		titleCenterView = QuestionCoreTitleCenterView.getInstances(this, true);
		
		prevButton = (TextView) findViewById(R.id.tv_left);
		nextButton = (TextView) findViewById(R.id.tv_right);
		submitButton = (TextView) findViewById(R.id.tv_submit_exam);
	}
	
	private void setupViews() {
		this.context = this;
		
		/* 界面布局逻辑 */
		titleBar.setCenterView(titleCenterView);
		titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setOnTitleClickListener(new WrongQuestionTitleBarListener(this));
		titleCenterView.setOnTimeChangeListner(new WrongQuestionTimeListener(this));
		
		
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		questionAdapter = new FragmentTabAdapter(getSupportFragmentManager());
		viewPager.setAdapter(questionAdapter);
		// Keeps one page on each side of the current page alive in the pager.
		viewPager.setOffscreenPageLimit(1);
		viewPager.setOnPageChangeListener(new WrongQuestionPageChangeListener(this));
		
		/* 数据获取逻辑 */
		loadQuestionData();
	}
	
	private void loadQuestionData() {
		lockLoadData(); // 锁定数据加载标志
		// The content reply is handled in onMessageResult, which builds the pages from it.
		QuestionApi.getStrengthenOrWrongQuestionContent(networkHandler, syllabusId, syllabusType, true);
	}
	
	//从其它题目组返回（选择答案后）更新数据
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK with data triggers a refresh; other results are ignored. The returned
		// page number selects the group whose answers are re-read into questionList and broadcast,
		// so the fragments update their selections.
		switch (resultCode) {
		case Activity.RESULT_OK:
			if (data != null) {
				// The page index is a pager index, looked up across all big questions.
				int indexPage = data.getExtras().getInt("param_from_page_no");
				//从子表单选择答案后返回跟新数据
				questionList = contentResult.getQuestionModel(bigQuestionList, indexPage);
				//发送消息通知更新小题选中状态
				SubmitAnswerSuccessEvent submitEvent = new SubmitAnswerSuccessEvent();
				// The cast requires getQuestionModel to return an ArrayList; any other List type
				// would throw ClassCastException.
				submitEvent.setQuestionList((ArrayList<QuestionModel>) questionList);
				EventBus.getDefault().post(submitEvent, ".SUBMIT_ANSWER_SUCCESS");
				
			}
			break;
		default:
			break;
		}
		
	}
	
	private void showPaperContent() {
		if (contentResult != null) {
			//组装数据
			bigQuestionList = contentResult.formatObjectData(4, isExam, "");
			int count = 0;
			//加载大题中包含小题题目（用表单方式加载小题）
			for (int bigPosition = 0; bigPosition < bigQuestionList.size(); bigPosition++) {
				
				QuestionListModel bigQuestion = bigQuestionList.get(bigPosition); //大题
				//小题分页表单需要大题的下标和数据，用于恢复各小题的选择答案
				List<List<QuestionModel>> smallQuestionList = bigQuestion.getQuestionList(); //小题
				bigQuestion.getBigQuestionModel().getName();
				
				int smallQuestionSize = smallQuestionList.size();
				count += smallQuestionSize;
				//得到总分
				int totalScore = (int) contentResult.getTotalScore();
				//加载小题问题每个fragment对应一个题目
				for (int smallPosition = 0; smallPosition < smallQuestionList.size(); smallPosition++) {
					PaperQuestionFragment questionFragment = new PaperQuestionFragment();
					questionFragment.setTarget(smallQuestionList.get(smallPosition),
							bigPosition, smallQuestionSize, syllabusName,
							totalScore, isExam, 3);
					questionAdapter.addTab(questionFragment);
				}
				
			}
			// 获取要显示题目的group值
			currentIndex = contentResult.getViewpagerIndex(bigQuestionList, questionId);
			// 显示当前题目
			viewPager.setCurrentItem(currentIndex);
			// 设置计时器
			if (isExam) {
				titleCenterView.stopTime();
				titleCenterView.startTime(0);
			} else {
				updateExamButton();
				updateTimer();
				titleCenterView.setImageVisibility(View.GONE);
				titleCenterView.setText(-1, getString(R.string.question_type_vioce_pratice));
			}
			
			updateNavButtons();
		}
	}
	
	
	//设置提交按钮是否可以可见
	final void updateExamButton() {
		//根据当前题目viewPager的index得到当前对的小题
		List<QuestionModel> currentGroupList = contentResult.getQuestionModel(bigQuestionList, currentIndex);
		// The group's first question decides for the whole group. handleSubmitResult clears this
		// flag on every question of the group, so after a submit the button hides.
		boolean isExam = currentGroupList.get(0).isExam();
		if (isExam) {
			submitButton.setVisibility(View.VISIBLE);
		} else {
			submitButton.setVisibility(View.GONE);
		}
	}
	
	// 根据当前显示题目的状态（考试/已考试）刷新计时器
	final void updateTimer() {
		QuestionModel currentModel = contentResult.getQuestionModel(bigQuestionList, currentIndex).get(0);
		// A finished question shows its stored time frozen. An open question restarts the clock
		// from its stored time, so revisiting it keeps counting from where it was.
		if (!currentModel.isExam()) {
			titleCenterView.setText(false, currentModel.getExamUseTime());
			titleCenterView.stopTime();
			
		} else {
			titleCenterView.stopTime();
			titleCenterView.startTime(currentModel.getExamUseTime());
		}
	}
	
	// 停止计时器
	final void stopTimer() {
		if (titleCenterView != null) {
			titleCenterView.stopTime(); //停掉计时
		}
	}
	
	// 更新翻页按钮显示状态
	final void updateNavButtons() {
		// A negative index or a missing adapter hides both buttons.
		if(currentIndex < 0 || questionAdapter == null) {
			prevButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);
			return;
		}
		if (currentIndex == 0) {
			prevButton.setVisibility(View.GONE);
		} else {
			prevButton.setVisibility(View.VISIBLE);
		}
		int count = questionAdapter.getCount();
		// Next hides on the last page: with 5 pages, index 4 hides it and index 3 shows it.
		if (currentIndex >= (count - 1)) {
			nextButton.setVisibility(View.GONE);
		} else {
			nextButton.setVisibility(View.VISIBLE);
		}
	}
	
	// 响应退出事件
	final void onBackRequested() {
		//通知返回错题集界面刷新
		EventBus.getDefault().post(new Object(), ".BACT_TO_WORNGLIST_REFRESH");
		
		// The refresh event above is posted before this choice, so it fires even if the user then
		// cancels the dialog. In exam mode, leaving needs confirmation; otherwise the timer stops
		// and the screen closes.
		if (isExam) { //是考试
			LayoutInflater inflater = LayoutInflater.from(this);
			View dialogView = inflater.inflate(R.layout.dialog_confirm_giveup_question, null);
			DialogHelper.showConfirmDialog(this, "", dialogView, "取消",
					"确认", new WrongQuestionDialogListener(this));
		} else {
			stopTimer();
			finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key's down action is consumed and routed to onBackRequested, so back never
		// closes the screen directly. Other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			onBackRequested();
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.tv_left: //上一题
			int indexLeft = viewPager.getCurrentItem();
			// Moves back only if a previous page exists. Any press with more than one page shows
			// the next button again and resets its label to the next-question text.
			if (indexLeft - 1 >= 0) {
				currentIndex = indexLeft - 1;
				viewPager.setCurrentItem(indexLeft - 1);
			}
			if (questionAdapter.getCount() > 1) { // 显示下一题按钮
				nextButton.setVisibility(View.VISIBLE);
				nextButton.setText(getString(R.string.question_core_next));
			} else {
				nextButton.setVisibility(View.GONE);
			}
			break;
		case R.id.tv_right: //下一题
			String next = nextButton.getText().toString();
			// 按钮文字匹配时提交答案，否则翻到下一题
			if (next.equals(getString(R.string.question_core_new_question))) {
				submitAnswers();
				return ;
			} else {
				// There is no bounds check here; this relies on updateNavButtons hiding the button
				// on the last page.
				int indexRight = viewPager.getCurrentItem();
				currentIndex = indexRight+1;
				viewPager.setCurrentItem(indexRight + 1);
				updateNavButtons();
			}
			break;
		case R.id.tv_submit_exam: //提交考试
			// Ignored until content has loaded.
			if (contentResult != null) {
				submitAnswers();
			}
			break;
		default:
			break;
		}
		
	}
	
	private void submitAnswers() {
		// Nothing is submitted until questionList has been set by onChangeAnswer or
		// onActivityResult. It is then replaced by the current page's group, so the answers sent
		// always belong to the page on screen.
		if (questionList == null || questionList.size() == 0) {
			return ;
		}
		//问题的子表单中对应同一题目组
		questionList = contentResult.getQuestionModel(bigQuestionList, currentIndex);
		if (questionList == null || questionList .size() <= 0) {
			ToastUtil.showToast(this, getString(R.string.question_invisible_no_answer_no_submit));
			return;
		}
		List<AnswerModel> answers = new ArrayList<AnswerModel>();
		int ownQuestionType = 0;
		// Collects only questions with at least one chosen answer, and the type of the last
		// question is sent for the whole batch. With 3 questions, 3 answered submits, 2 answered
		// shows the has-blank toast and 0 shows the no-answer toast.
		for (int index = 0; index < questionList.size(); index++) {
			QuestionModel question = questionList.get(index);
			currentQuestion = question;
			ownQuestionType = question.getQuestionOwnType();
			String answerId = question.getQuestionId(); 
			List<String> answersResult = question.getAnswersResult();
			if (answersResult != null && answersResult.size() > 0) {
				AnswerModel m = new AnswerModel();
				m.setQuestionId(answerId);
				m.setQuestionType(question.getQuestionType());
				m.setAnswersResult(answersResult);
				answers.add(m);
			} 
		}
		if (answers.size() != questionList.size()) {
			if (answers.size() == 0) {
				ToastUtil.showToast(this, getString(R.string.question_invisible_no_answer_no_submit));
			} else {
				ToastUtil.showToast(this, getString(R.string.question_invisible_has_blank_no_submit));
			}
		} else {
			// Submission is all or nothing, and the reply returns to onMessageResult under code
			// 786.
			lockLoadData("提交中...");
			QuestionApi.submitQuestionAnswer(networkHandler, answers, ownQuestionType, "");
		} 
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		// Unregisters and stops the timer before the base teardown, so no events or ticks reach a
		// destroyed screen.
		EventBus.getDefault().unregister(this);
		//关闭计时
		stopTimer();
		super.onDestroy();
	}
	
	//更新UI
	@Subcriber(tag = ".QUESTION_ANSWERED_AND_REFRESH_UI")
	private void onQuestionAnsweredAndRefrenshUI(QuestionAnsweredAndRefreshUIEvent event) {
		// Only events of type 3 refresh the submit button, timer and navigation buttons.
		if (event != null) {
			int indexPage = event.getType();
			QuestionModel question = event.getQuestionModel();
			if (indexPage == 3) {
				updateExamButton();
				updateTimer();
				updateNavButtons();
			}
		}
	}
	
	@Override
	protected void onMessageResult(int reqcode, Object result) {
		// A null result is dropped. Any request code other than the content and submit replies
		// shows the message if there is one and closes the screen.
		if (result == null) return ;
		switch (reqcode) {
		case 784://获取试题内容
			ResultObject contentReq = (ResultObject) result;
			// Code 200 means success. On failure the server message is shown and the screen
			// closes, since there is nothing to display.
			if (contentReq.getHead().getCode() == 200) {
				contentResult = ResultObject.getData(contentReq, GetQuestionContentResultData.class);
				showPaperContent();
			} else {
				ToastUtil.showToast(this, contentReq.getHead().getMessage());
				finish();
			}
			break;
		case 786: //提交答案后处理
			handleSubmitResult((ResultObject) result);
			break;
		default:
			if (result instanceof ResultObject) {
				ToastUtil.showToast(this, ((ResultObject) result).getHead().getMessage());
			}
			finish();
			break;
		}
	}
	
	//处理答案提交结果
	private void handleSubmitResult(ResultObject result) {
		// On success, the toast uses the stored context set in setupViews; on failure, only the
		// server message is shown and the group stays open.
		if (result.getHead().getCode() == 200) {
			SubmitQuestionAnswerResultData resultData = ResultObject
					.getData(result, SubmitQuestionAnswerResultData.class);
			// 显示消息
			ToastUtil.showToast(context, getString(R.string.submit_exam_success));
			// Marks every question in the group done and stamps it with the timer's current
			// reading. updateExamButton then hides submit, and updateTimer freezes the clock at
			// that time.
			if (questionList != null && questionList.size() > 0) {
				for (int index = 0; index < questionList.size(); index++) {
					QuestionModel question = questionList.get(index);
					question.setExam(false); // 全部设置成已经考试、刷新问题数据
					question.setExamUseTime((int) titleCenterView.getTime()); //设置考试所用时间
				}
				
			}
			//提交后将完好的questionList给界面，方便显示选择的选项
			SubmitAnswerSuccessEvent submitEvent = new SubmitAnswerSuccessEvent();
			submitEvent.setQuestionList((ArrayList<QuestionModel>) questionList);
			EventBus.getDefault().post(submitEvent, ".SUBMIT_ANSWER_SUCCESS");
			// 设置成已考试
			updateExamButton();
			//显示计时器，停止计时
			updateTimer();
			updateNavButtons();
		} else {
			ToastUtil.showToast(this, result.getHead().getMessage());
		}
	}
	
	
	/**
	 * 外部选择答案时调用
	 */
	@Override
	public void onChangeAnswer(List<QuestionModel> questionList) {
		//子界面选择答案后返回更新答案数据
		this.questionList = questionList;
	}
}
