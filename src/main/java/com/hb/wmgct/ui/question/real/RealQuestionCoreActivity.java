/*
 * Runs a set of real exam questions in a ViewPager, one page per group of questions. onCreate
 * reads the launch extras, wires the views and requests the content; the response becomes
 * questionLists, one PaperQuestionFragment is added per page, and the pager opens at the page
 * holding the requested question. currentIndex names the current page, and the timer and
 * submit-button checks look up that page's questions through contentResult. A successful submit
 * takes the page's questions out of exam state and posts an event so listeners can refresh.
 */
package com.hb.wmgct.ui.question.real;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hb.common.android.util.Logger;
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
import com.hb.wmgct.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;

public class RealQuestionCoreActivity extends BaseFragmentActivity implements
View.OnClickListener, AnswerChangeListener {

	private CustomTitleBar titleBar;
	QuestionCoreTitleCenterView titleCenterView;
	private ViewPager viewPager;
	private TextView prevButton;
	private TextView nextButton;
	private TextView submitButton;

	private Context context;
	private QuestionModel currentQuestion;
	List<QuestionListModel> questionLists;
	/**
	 * Pager index of the current page; showQuestions and onClick set it together with the
	 * ViewPager.
	 */
	int currentIndex=0;


	private String syllabusId = "";
	private int syllabusType = 4;
	private String questionType = "0";
	private String year = "";
	private String syllabusName = "";
	private String questionId = "";
	private int enterType;

	GetQuestionContentResultData contentResult;
	protected FragmentTabAdapter tabAdapter;
	private List<QuestionModel> currentQuestionList;
	/**
	 * Defaults to exam mode when the intent has no flag; showQuestions uses it to choose between a
	 * fresh timer and a read-only view of stored results.
	 */
	private boolean isExam = true;
	private List<String> answerIds = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.real_activity_question_core);
		readIntentExtras();
		bindViews();
		setupViews();
		
		// Registered here and unregistered in onDestroy, so the subscriber below receives tagged
		// events only during the activity's life.
		EventBus.getDefault().register(this);
	}
	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		stopTimer();
		super.onDestroy();
	}
	@Override
	protected void onMessageResult(int tag, Object raw) {
		// Null results are ignored. A 777 result is read as question content, a 786 result as the
		// submit outcome, and any other tag closes the activity after showing the server message
		// when there is one.
		if(raw!=null){
			ResultObject result;
			switch(tag){
			case 777:
				result = (ResultObject) raw;
				if(result.getHead().getCode() == 200){
					contentResult = ResultObject.getData(result, GetQuestionContentResultData.class);
					showQuestions();
				}else{
					ToastUtil.showToast(this, result.getHead().getMessage());
					finish();
				}
				break;
		
			case 786:
				handleSubmitResult((ResultObject) raw);
				break;
				default:
					if(raw instanceof ResultObject){
						ToastUtil.showToast(this, ((ResultObject) raw).getHead().getMessage());
					}					
					finish();
					break;
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch is on resultCode only, so any child returning RESULT_OK with data lands here.
		// pageNo is a pager index, looked up across all question lists.
		switch (resultCode){
		case Activity.RESULT_OK:
			if(data !=null){
				Bundle b = data.getExtras();
				int pageNo = b.getInt("param_from_page_no");
				currentQuestionList =contentResult.getQuestionModel(questionLists,pageNo);
				
				// Posted under the same tag handleSubmitResult uses, so listeners treat the
				// returned page as they would after a submit.
				SubmitAnswerSuccessEvent event = new SubmitAnswerSuccessEvent();
				event.setQuestionList((ArrayList<QuestionModel>) currentQuestionList);
				EventBus.getDefault().post(event, ".SUBMIT_ANSWER_SUCCESS");				
			}
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restarts the timer only for a page that still has a question in exam state, continuing
		// from the elapsed time the view reports rather than from zero.
		if(contentResult!=null && questionLists!=null
				&& !isAllPractice(contentResult.getQuestionModel(questionLists,currentIndex))){
			titleCenterView.stopTime();
			titleCenterView.startTime((int)titleCenterView.getTime());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The timer is stopped on pause; onResume restarts it on a page still being answered.
		stopTimer();
	}

	@Override
	public void onChangeAnswer(List<QuestionModel> _data){
		// This list only gates submitAnswers: it must be non-empty for a submit to start, after
		// which submitAnswers replaces it with the current page's list.
		currentQuestionList = _data;
	}

	/**
	 * **********************************
	 * @see 方法区
	 ************************************
	 */
	private void readIntentExtras(){
		Intent thisIntent = getIntent();
		// Missing extras keep the field defaults; questionType is the int extra as a string, "0"
		// when absent.
		isExam = thisIntent.getBooleanExtra("param_is_exam", isExam);
		questionId = thisIntent.getStringExtra("param_question_id");
		year =thisIntent.getStringExtra("param_year");
		syllabusId= thisIntent.getStringExtra(".PARAM_SYLLABUSID");
		syllabusName= thisIntent.getStringExtra(".PARAM_SYLLABUSNAME");
		syllabusType= thisIntent.getIntExtra(".PARAM_SYLLABUSTYPE", syllabusType);
		questionType= String.valueOf(thisIntent.getIntExtra(".QUESTION_TYPE", 0));
		enterType = thisIntent.getIntExtra(".ENTER_TYPE", 0);
		
		// finish() does not end onCreate, so bindViews and setupViews still run and the content
		// request is still sent after this toast.
		if(syllabusId ==null||enterType ==0){
			ToastUtil.showToast(RealQuestionCoreActivity.this, getString(R.string.has_no_entery_id));
			finish();
		}
	}
	
	private void bindViews(){
		titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		titleCenterView= QuestionCoreTitleCenterView.getInstances(this, true);
		prevButton = (TextView) findViewById(R.id.button_previous);
		nextButton = (TextView) findViewById(R.id.button_next);
		submitButton = (TextView) findViewById(R.id.button_submit);
	}
	
	private void setupViews(){
		context = this;
		titleBar.setCenterView(titleCenterView);
		titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setOnTitleClickListener(new RealQuestionTitleClickListener(this));
		titleCenterView.setOnTimeChangeListner(new RealQuestionElapsedListener(this));//计时器听者
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		// Fragments are added only when the content arrives in showQuestions; the pager keeps one
		// page on each side of the current one alive.
		tabAdapter = new FragmentTabAdapter(getSupportFragmentManager());
		viewPager.setAdapter(tabAdapter);
		viewPager.setOffscreenPageLimit(1);
		viewPager.setOnPageChangeListener(new RealQuestionPageChangeListener(this));		

		// Requested last, once the adapter and listeners exist, because the response fills
		// tabAdapter.
		loadContent();
	}

	private void loadContent(){
		lockLoadData();
		QuestionApi.getRealQuestionContent(networkHandler, syllabusId, String.valueOf(syllabusType), year,questionType);
	}

	/**
	 * Submits only when every question on the current page has an answer. The page is looked up
	 * across all question lists.
	 */
	private void submitAnswers(){		
		// Returns without a message while currentQuestionList is null or empty, that is, before
		// onChangeAnswer or onActivityResult has set it.
		if(currentQuestionList ==null ||currentQuestionList.size()==0){
			return;
		}else{
			currentQuestionList =contentResult.getQuestionModel(questionLists,currentIndex);
		}
		
		if(currentQuestionList ==null || currentQuestionList.size() ==0){//当前题目集合是空的
			ToastUtil.showToast(this, getString(R.string.this_page_dont_have_any_questions));
			return;
		}
		
		final List<AnswerModel> massAnswers = new ArrayList<AnswerModel>();
		// Only questions with at least one answer are collected; currentQuestion ends as the
		// page's last question.
		for(int i = 0; i < currentQuestionList.size(); i++){			
			QuestionModel model = currentQuestionList.get(i);
			currentQuestion = model;
			String questionId = model.getQuestionId();
			List<String> tmpAs = model.getAnswersResult();
			if(tmpAs != null && tmpAs.size() > 0){//有答案，加入提交记录
				AnswerModel am = new AnswerModel();
				am.setQuestionId(questionId);
				am.setQuestionType(model.getQuestionType());
				am.setAnswersResult(tmpAs);
				massAnswers.add(am);
			}
		}

		
		// Example: a page of 3 questions with 2 answered gives 2 != 3 and the unanswered message;
		// with none answered the empty-page message is shown; only 3 of 3 sends the request.
		if(massAnswers.size() != currentQuestionList.size()){
			if(massAnswers.size() == 0){
				//本页没有题目可提交
				ToastUtil.showToast(this, getString(R.string.this_page_dont_have_any_questions));
			}else{
				//有题目未作答，不能提交
				ToastUtil.showToast(this, getString(R.string.question_without_answer));
			}
		}else{
			lockLoadData("提交中...");
			QuestionApi.submitQuestionAnswer(networkHandler, massAnswers, 1,String.valueOf(enterType));
		}	
	}


	private void handleSubmitResult(ResultObject result){
		if(result.getHead().getCode() == 200){
			SubmitQuestionAnswerResultData content = ResultObject.getData(result, SubmitQuestionAnswerResultData.class);
			ToastUtil.showToast(context, getString(R.string.answer_submit_success));
			
			// When this list still holds the page's questions as submitAnswers set it, clearing
			// their exam flag makes isAllPractice true for the page, and each question keeps the
			// elapsed time from the title view.
			if(currentQuestionList!=null && currentQuestionList.size()>0){
				for(int i=0;i<currentQuestionList.size();i++){
					QuestionModel question = currentQuestionList.get(i);
					question.setExam(false);
					question.setExamUseTime((int)titleCenterView.getTime());
				}
			}
					
			SubmitAnswerSuccessEvent event = new SubmitAnswerSuccessEvent();
			event.setQuestionList((ArrayList<QuestionModel>) currentQuestionList);
			EventBus.getDefault().post(event, ".SUBMIT_ANSWER_SUCCESS");
			
			// These run after the loop because the first two read the exam flags it just cleared:
			// the submit button is hidden and the timer shows the saved time, stopped.
			updateSubmitButton();//隐藏提交按钮
			updateTimer();//改时间样式
			updateNavButtons();//更新上一题/下一题按钮的显示
		}else{
			ToastUtil.showToast(RealQuestionCoreActivity.this, result.getHead().getMessage());
		}
	}

	private void showQuestions(){
		if(contentResult !=null){
			questionLists = contentResult.formatObjectData(2, isExam, "");
			Logger.d("处理后的试题json", JSON.toJSONString(questionLists));
			int pageCount =0;
			//填充列表集合
			for(int i=0;i<questionLists.size();i++){
				QuestionListModel item = questionLists.get(i);
				List<List<QuestionModel>> questionItems = item.getQuestionList();
				int size = questionItems.size();
				pageCount += size;
				int totalScore =(int) contentResult.getTotalScore();
				for(int j = 0; j < questionItems.size(); j++){
					List<QuestionModel> questions =questionItems.get(j);
					PaperQuestionFragment fragment = new PaperQuestionFragment();
					fragment.setTarget(questions,i,size,syllabusName,totalScore,isExam,1);
					tabAdapter.addTab(fragment);
				}			
			}
			
			currentIndex = contentResult.getViewpagerIndex(questionLists, questionId);//根据试题id获取其所在页的位置
			viewPager.setCurrentItem(currentIndex);
			// Exam mode restarts the timer at zero; otherwise the submit button and timer follow
			// the opened page and the title shows a results label.
			if(isExam){
				titleCenterView.stopTime();
				titleCenterView.startTime(0);
			}else{
				updateSubmitButton();//是否显示提交按钮
				updateTimer();//改时间样式
				titleCenterView.setImageVisibility(View.GONE);
				titleCenterView.setText(-1, getString(R.string.answer_result));
			}
			updateNavButtons();//更新上一题/下一题按钮的显示
		}
	}

	//判断是否要更新提交按钮
	final void updateSubmitButton(){
		// The submit button is shown while the page has a question in exam state; an empty or null
		// page is not counted as all practice, so it also shows the button.
		List<QuestionModel> qs = contentResult.getQuestionModel(questionLists,currentIndex);
		boolean isExam=isAllPractice(qs);
		
		isExam=(isExam==true)?false:true;
		
		if(isExam){
			submitButton.setVisibility(View.VISIBLE);
		}else{
			submitButton.setVisibility(View.GONE);
		}
	}

	final void updateTimer(){
		List<QuestionModel> qs = contentResult.getQuestionModel(questionLists,currentIndex);
		// The first question's stored time is read, so the page must hold at least one question.
		QuestionModel q = qs.get(0);
		boolean showCountDown = !isAllPractice(qs);
		if(showCountDown){			
			titleCenterView.stopTime();
			titleCenterView.startTime(q.getExamUseTime());
		}else{
			titleCenterView.setText(false, q.getExamUseTime());//显示本页做题时间
			titleCenterView.stopTime();
		}
	}
	
	private void stopTimer(){
		if(titleCenterView!=null)titleCenterView.stopTime();
	}
	
	/**
	 * True only for a non-empty list with no question in exam state: [practice, practice] gives
	 * true, [practice, exam] breaks at index 1 before the last-index check and gives false, and an
	 * empty or null list gives false.
	 */
	private boolean isAllPractice(final List<QuestionModel> questions){
		boolean allPractice = false;
		if(questions!=null){
			for(int i = 0; i < questions.size(); i++){
				QuestionModel q = questions.get(i);
				if( q.isExam()){//有考试状态的，数据的
					break;
				}
				if(i == questions.size() - 1){
					allPractice = true;
				}
			}		
		}
		return allPractice;
	}


	//更改上一题/下一题 的按钮显示
	final void updateNavButtons(){
		// Example with 5 pages: index 0 hides previous, index 4 hides next, index 2 shows both.
		if(currentIndex < 0 || tabAdapter == null){
			prevButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);
			return;
		}		
		
		if(currentIndex ==0){//如果是第一页，隐藏上一题按钮
			prevButton.setVisibility(View.GONE);			
		}else{
			prevButton.setVisibility(View.VISIBLE);
		}
		
		int count = tabAdapter.getCount();
		if(currentIndex >=count-1){//最后一页，隐藏下一页
			nextButton.setVisibility(View.GONE);
		}else{
			nextButton.setVisibility(View.VISIBLE);
		}	
	}

	final void exitToYearList(){
		stopTimer();
		finish();
		// The payload is a bare Object; subscribers are matched by the tag alone.
		EventBus.getDefault().post(new Object(), ".BACT_TO_YEARLIST_REFRESH");
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean btnCancelPressed = false;
		// Back on key down is consumed and goes through exitToYearList, so leaving by back also
		// stops the timer and posts the refresh event.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_DOWN){
			btnCancelPressed = true;
			exitToYearList();
		}else{
			btnCancelPressed = super.onKeyDown(keyCode, event);
		}
		return btnCancelPressed;
	}

	/**
	 * **********************************
	 * @see 事件监听区
	 ************************************
	 */
	@Subcriber(tag=".QUESTION_ANSWERED_AND_REFRESH_UI")
	private void onQuestionAnsweredAndRefrenshUI(QuestionAnsweredAndRefreshUIEvent event){
		if(event !=null){
			int reason = event.getType();
			event.getQuestionModel();				
			// Only type 1 refreshes the submit button, timer and navigation; other types change
			// nothing.
			if(reason==1){
				updateSubmitButton();
				updateTimer();
				updateNavButtons();
			}
		}	

	}
	
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		int postion = viewPager.getCurrentItem();
		switch(viewId){		
		case R.id.button_previous://上一题
			if(postion-1>=0){
				currentIndex = postion-1;
				viewPager.setCurrentItem(postion-1);
			}
			updateNavButtons();
			break;
		case R.id.button_next://下一题
			TextView tv=(TextView)v;
			// When the next button's text equals the submit_answer string it submits the page
			// instead of moving forward.
			if(tv.getText().toString().equals(getString(R.string.submit_answer))){
				submitAnswers();
			}else{
				currentIndex=postion+1;
				viewPager.setCurrentItem(postion+1);
				updateNavButtons();
			}
			break;
		case R.id.button_submit:
			if(contentResult!=null){
				submitAnswers();
			}
			break;
		}
	}

}
