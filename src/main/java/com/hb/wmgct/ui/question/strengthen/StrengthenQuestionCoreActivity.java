/*
 * Runs a strengthen question session for one syllabus, in which questions are fetched, split into
 * pages, answered, submitted and then shown in view mode. onCreate reads the intent extras, and
 * only with a non-empty syllabus id does it bind views, send the content request and register on
 * the EventBus, which onDestroy undoes. The code 784 reply stores paperData, and populateQuestions
 * builds one PaperQuestionFragment tab per question group. submitAnswers sends the current page
 * only when every question on it is answered. A code 786 success switches those questions to view
 * mode, posts them and refreshes the submit button, timer and navigation, all keyed by
 * currentIndex.
 */
package com.hb.wmgct.ui.question.strengthen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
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
import com.hb.wmgct.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;

public class StrengthenQuestionCoreActivity extends BaseFragmentActivity implements View.OnClickListener,
AnswerChangeListener{

    private CustomTitleBar titleBar;
    private ViewPager viewPager;
    protected FragmentTabAdapter pagerAdapter;

    QuestionCoreTitleCenterView titleCenterView;
    // 上一题
    private TextView prevButton;
    // 下一题(交卷)
    private TextView nextButton;
    // 交卷
    private TextView submitButton;

    private Context context;
    /**
     * Whole response of the content request, null until the 784 reply; updateExamVisibility and
     * updateTimer read it without a null check, so they may only run after that reply.
     */
    GetQuestionContentResultData paperData;
    private QuestionModel currentQuestion;
    // 本页面中所有的试题数据
    private List<QuestionModel> questionModels;
    /**
     * Parts produced by formatObjectData; together with currentIndex, this is how
     * paperData.getQuestionModel finds the questions on the visible page.
     */
    List<QuestionListModel> questionLists;

    /**
     * Defaults to exam mode; the intent can switch it to view mode, which shows stored times
     * instead of starting the timer from zero.
     */
    private boolean isExam = true;

    /**
     * Pager page currently shown; the nav handlers set it before moving the pager, so
     * updateNavButtons and the submit path see the new page.
     */
    int currentIndex = 0;

    private String syllabusId = "";
    private int syllabusType = 4;
    private String syllabusName = "";
    private String questionId = "";

    // 控制在触摸系统返回键后是否向前一个页面传递数据
    private int fromFlag = 0;

    private int fromFlagCopy = 0;

    /**
     * Set only by a successful submit; finishWithResult returns RESULT_OK only when this is true
     * and fromFlag is 1.
     */
    private boolean submitted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.strengthen_question_core_layout);

        boolean canSetupLayout = readIntentExtras();
        if (canSetupLayout) {
            bindViews();
            setupViews();
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering and stopping the timer here covers every way the activity ends, not just
        // the back key.
        EventBus.getDefault().unregister(this);
        stopTimer();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onMessageResult(int resultCode, Object resultObject) {
        if (null != resultObject) {
            switch (resultCode) {
            case 784:
                ResultObject responseObj = (ResultObject)resultObject;
                if (responseObj.getHead().getCode() == 200) {
                    paperData = ResultObject.getData(responseObj, GetQuestionContentResultData.class);
                    populateQuestions();
                } else {
                    ToastUtil.showToast(StrengthenQuestionCoreActivity.this,responseObj.getHead().getMessage());
                    // A failed content request closes the screen, since there are no questions to
                    // show.
                    finish();
                }
                break;
            case 786:
                handleSubmitResult((ResultObject) resultObject);
                break;
            default:
                // Any other result code closes the activity, first showing the head message when
                // the object is a ResultObject.
                if (resultObject instanceof ResultObject) {
                    ToastUtil.showToast(StrengthenQuestionCoreActivity.this,
                            ((ResultObject)resultObject).getHead().getMessage());
                }
                finish();
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_next:
            int nextCurrentItem = viewPager.getCurrentItem();
            // The next button doubles as submit: when its text equals the question_submit string
            // it submits the page instead of moving forward.
            if (nextButton.getText().toString().equals(getString(R.string.question_submit))) {
                submitAnswers();
            } else {
                currentIndex = nextCurrentItem + 1;
                viewPager.setCurrentItem(nextCurrentItem + 1);
                updateNavButtons();
            }
            break;

        case R.id.btn_previous:
            int prevCurrentItem = viewPager.getCurrentItem();
            // Going back stops at page 0, and the buttons are refreshed either way.
            if (prevCurrentItem - 1 >= 0) {
                currentIndex = prevCurrentItem - 1;
                viewPager.setCurrentItem(prevCurrentItem - 1);
            }
            updateNavButtons();
            break;

        case R.id.btn_delivery_answer:
            // The submit button does nothing until the content reply has set paperData.
            if (paperData != null) {
                submitAnswers();
            }
            break;
        default:
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back goes through finishWithResult, so the timer stops and the result is set before
        // finishing; other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finishWithResult();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onChangeAnswer(List<QuestionModel> questionModels) {
        this.questionModels = questionModels;
    }

    private boolean readIntentExtras() {
        Intent intent = getIntent();
        // Boolean and int extras fall back to the field defaults, while the string extras become
        // null when absent.
        isExam = intent.getBooleanExtra("param_is_exam", isExam);
        questionId = intent.getStringExtra("param_question_id");
        syllabusId = intent.getStringExtra(".PARAM_SYLLABUSID");
        syllabusName = intent.getStringExtra(".PARAM_SYLLABUSNAME");
        syllabusType = intent.getIntExtra(".PARAM_SYLLABUSTYPE", syllabusType);

        fromFlag = intent.getIntExtra("param_from_flag", fromFlag);
        fromFlagCopy = intent.getIntExtra("param_from_flag", fromFlagCopy);

        // A missing or empty syllabus id ends the activity and returns false, so onCreate skips
        // view setup, the request and bus registration.
        if (syllabusId == null || syllabusId.equals("")) {
            ToastUtil.showToast(this, getString(R.string.error_data_unknown));
            finish();

            return false;
        }

        return true;
    }

    private void bindViews() {
        titleBar = (CustomTitleBar)findViewById(R.id.title_bar);

        viewPager = (ViewPager)findViewById(R.id.vpQuestionViewpager);

        // This center view carries the timer that startTime, stopTime and getTime drive throughout
        // the session.
        titleCenterView = QuestionCoreTitleCenterView.getInstances(this, true);

        prevButton = (TextView)findViewById(R.id.btn_previous);
        nextButton = (TextView)findViewById(R.id.btn_next);
        submitButton = (TextView)findViewById(R.id.btn_delivery_answer);
    }

    private void setupViews() {
        context = this;

        titleBar.setCenterView(titleCenterView);
        titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
        titleBar.setOnTitleClickListener(new TitleBarCoreListener(this));

        titleCenterView.setOnTimeChangeListner(new ExamTimeListener(this));

        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Keeps one page on each side of the current one alive in the pager.
        viewPager.setOffscreenPageLimit(1);

        viewPager.setOnPageChangeListener(new PageChangeListener(this));

        requestQuestionContent();
    }

    private void requestQuestionContent() {
        lockLoadData();
        QuestionApi.getStrengthenOrWrongQuestionContent(networkHandler, syllabusId, syllabusType, false);
    }

    private void submitAnswers() {
        // Nothing is submitted until a fragment has reported answers through onChangeAnswer at
        // least once.
        if (questionModels == null || questionModels.size() == 0) {
            return;
        }

        // The reported list is replaced by the visible page's questions from paperData, so only
        // the current page is checked and sent.
        questionModels = paperData.getQuestionModel(questionLists, currentIndex);
        String questionId;
        if (questionModels != null && questionModels.size() > 0) {
            List<AnswerModel> answers = new ArrayList<AnswerModel>();

            // Only questions with a non-empty answer list become AnswerModels; currentQuestion
            // ends as the page's last question.
            for (int i = 0; i < questionModels.size(); i++) {
                QuestionModel question = questionModels.get(i);
                currentQuestion = question;
                questionId = question.getQuestionId();
                List<String> answerResult = question.getAnswersResult();
                if (answerResult != null && answerResult.size() > 0) {
                    AnswerModel answer = new AnswerModel();
                    answer.setQuestionId(questionId);
                    answer.setQuestionType(question.getQuestionType());
                    answer.setAnswersResult(answerResult);

                    answers.add(answer);
                }
            }

            // Example: a page of 3 questions with 2 answered gives 2 answers, not 3, so the
            // mto_answer_all toast shows and nothing is sent; 0 answered shows mto_answer_empty.
            // Only a full match is submitted.
            if (answers.size() != questionModels.size()) {
                if (answers.size() == 0) {
                    ToastUtil.showToast(this, getString(R.string.mto_answer_empty));
                } else {
                    ToastUtil.showToast(this, getString(R.string.mto_answer_all));
                }
            } else {
                lockLoadData("提交中...");

                QuestionApi.submitQuestionAnswer(networkHandler, answers, 2, "");
            }
        } else {
            ToastUtil.showToast(this, getString(R.string.mto_answer_empty));
        }
    }

    private void handleSubmitResult(ResultObject responseObj) {
        if (responseObj.getHead().getCode() == 200) {
            submitted = true;
            SubmitQuestionAnswerResultData resultData = ResultObject.getData(responseObj,
                    SubmitQuestionAnswerResultData.class);

            // 交卷成功!
            ToastUtil.showToast(context, getString(R.string.question_submit_success));

            // Each submitted question leaves exam mode and stores the timer's current value as its
            // use time, which updateTimer later displays.
            if (questionModels != null && questionModels.size() > 0) {
                for (int i = 0; i < questionModels.size(); i++) {
                    QuestionModel question = questionModels.get(i);
                    question.setExam(false);
                    question.setExamUseTime((int) titleCenterView.getTime());
                }
            }

            SubmitAnswerSuccessEvent syncWrongQuestionEvent = new SubmitAnswerSuccessEvent();
            syncWrongQuestionEvent.setQuestionList((ArrayList<QuestionModel>) questionModels);
            // Posts the same updated question objects under the ".SUBMIT_ANSWER_SUCCESS" tag for
            // any subscriber.
            EventBus.getDefault().post(syncWrongQuestionEvent, ".SUBMIT_ANSWER_SUCCESS");

            // The questions are already marked as out of exam mode here, so updateExamVisibility
            // hides the submit button and updateTimer shows the stored time and stops.
            updateExamVisibility();
            updateTimer();
            updateNavButtons();
        } else {
            ToastUtil.showToast(this, responseObj.getHead().getMessage());
        }
    }

    private void populateQuestions() {
        if (paperData != null) {
            questionLists = paperData.formatObjectData(3, isExam, "");

            int offCount = 0;
            // offCount keeps a running total across parts: if part 0 has groups of 2 and 3
            // questions, every part 0 fragment gets 5, and a part 1 with a group of 4 gives its
            // fragments 9.
            for (int part = 0; part < questionLists.size(); part++) {
                List<List<QuestionModel>> questionsList = questionLists.get(part).getQuestionList();
                int size = questionsList.size();

                // The paper's total score is cut to an int and is the same for every part.
                int totalScore = (int)paperData.getTotalScore();

                for (int i = 0; i < size; i++) {
                    offCount += questionsList.get(i).size();
                }

                for (int i = 0; i < size; i++) {
                    PaperQuestionFragment fragment = new PaperQuestionFragment();
                    List<QuestionModel> list = questionsList.get(i);
                    fragment.setTarget(list, part, offCount, syllabusName, totalScore, isExam, 2);
                    pagerAdapter.addTab(fragment);
                }
            }

            // The starting page is the one holding the questionId passed in the intent.
            currentIndex = paperData.getViewpagerIndex(questionLists, questionId);
            viewPager.setCurrentItem(currentIndex);

            // Exam mode restarts the clock from zero; view mode shows the stored time and a
            // view-mode label instead.
            if (isExam) {
                // 在考模式中，开始计时
                titleCenterView.stopTime();
                titleCenterView.startTime(0);
            } else {
                // 查看模式中，显示完成时间，准备数据
                updateExamVisibility();
                updateTimer();
                titleCenterView.setImageVisibility(View.GONE);
                titleCenterView.setText(-1, getString(R.string.question_view_mode));
            }

            updateNavButtons();
        }
    }

    /**
     * 更新上一题/下一题按钮
     */
    final void updateNavButtons() {
        // A negative index or no adapter hides both buttons and stops here.
        if (currentIndex < 0 || pagerAdapter == null) {
            // 当前头无效，或者是分页器为空时找不到第一个元素位置
            prevButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            return;
        }

        // 判断当前题目位置，来设置上一题/下一题按钮，0时说明是当前第一题，最大数说明是当前最后一题
        if (currentIndex == 0) {
            prevButton.setVisibility(View.GONE);
        } else {
            prevButton.setVisibility(View.VISIBLE);
        }
        int maxSize = pagerAdapter.getCount();
        if (currentIndex >= maxSize - 1) {
            nextButton.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 需要在{@link #paperData}更新后才能调用<br>
     * 显示或隐藏交卷按钮
     */
    final void updateExamVisibility() {
        // The first question on the current page decides whether the whole page still shows the
        // submit button.
        boolean isExam = paperData.getQuestionModel(questionLists, currentIndex).get(0).isExam();
        if (isExam) {
            submitButton.setVisibility(View.VISIBLE);
        } else {
            // 查看模式不显示交卷
            submitButton.setVisibility(View.GONE);
        }
    }

    /**
     * 需要在{@link #paperData}更新后才能调用<br>
     * 如果当前试题也交卷了，显示时间并停止计时
     */
    final void updateTimer() {
        // Per-page time: view mode shows the stored use time and stops the clock, while exam mode
        // restarts the clock from that value, so a stored 120 resumes at 120.
        QuestionModel question = paperData.getQuestionModel(questionLists, currentIndex).get(0);
        boolean isExam = question.isExam();
        int time = question.getExamUseTime();
        if (!isExam) {
            titleCenterView.setText(false, time);
            titleCenterView.stopTime();
        } else {
            titleCenterView.stopTime();
            titleCenterView.startTime(time);
        }
    }

    /**
     * 停止计时
     */
    private void stopTimer() {
        if (titleCenterView != null) {
            titleCenterView.stopTime();
        }
    }

    final void finishWithResult() {
        // The timer stops first, and RESULT_OK with the original intent is set only when fromFlag
        // is 1 and a submit succeeded.
        stopTimer();

        if (fromFlag == 1 && submitted) {
            setResult(RESULT_OK, getIntent());
        }

        finish();
    }

    /**
     * Receives events posted under this tag; only action type 2 refreshes the submit button, timer
     * and navigation, and other types are ignored.
     */
    @Subcriber(tag = ".QUESTION_ANSWERED_AND_REFRESH_UI")
    private void onQuestionAnsweredAndRefrenshUI(QuestionAnsweredAndRefreshUIEvent questionAnsweredAndRefrenshUIEvent) {
        if (questionAnsweredAndRefrenshUIEvent != null) {
            int actionType = questionAnsweredAndRefrenshUIEvent.getType();
            questionAnsweredAndRefrenshUIEvent.getQuestionModel();

            if (actionType == 2) {
                updateExamVisibility();
                updateTimer();
                updateNavButtons();
            }
        }
    }

}
