/*
 * Drives one paper-answering screen, either a live exam or a review of an earlier answer paper,
 * chosen by intent extras that are read before any view is set up. setupViews wires the listeners
 * and ends in loadQuestionList. The reply to that request arrives in onMessageResult as code 1288
 * or 1289 and fills examPaper. examPaper then feeds the ViewPager of question fragments, the
 * big-question tabs in the answer card panel and the countdown in the title view. In exam mode,
 * each page turn sends every question flagged as changed (reply 1298), and failed ones are kept in
 * unsubmittedAnswers. Saving or handing in the whole paper goes through a dialog and
 * submitAnswers, whose reply (1299) either closes the screen or opens a further dialog.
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

import com.alibaba.fastjson.JSON;
import com.hb.common.android.util.DensityUtil;
import com.hb.common.android.util.Logger;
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
import com.hb.wmgct.util.NumberFormatUtil;
import com.hb.wmgct.util.NetworkUtil;
import com.hb.wmgct.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.android.eventbus.eventbus.EventBus;

/**
 * 作答考试页面(核心类)
 */
public class PaperCoreActivity extends BaseFragmentActivity
    implements View.OnClickListener, ButtonClickListener, AnswerChangeListener {

    private LinearLayout topLayout;
    private ImageView backButton;
    private PaperCoreTitleCenterView titleCenterView;
    private TextView cancelSubmitButton;
    private TextView confirmSubmitButton;
    ViewPager viewPager;
    protected FragmentTabAdapter pagerAdapter;
    private View footerView;
    private RelativeLayout footerLayout;
    private TextView prevButton;
    private TextView nextButton;
    private TextView answerCardButton;
    private TextView submitButton;

    Panel answerCardPanel;
    private LinearLayout bigQuestionTabContainer;
    private RelativeLayout panelCloseLayout;
    private TextView statusText;
    private MyGridView answerCardGrid;
    QuestionGridAdapter answerCardAdapter;

    private Context context;
    boolean isExam = true; // 判断是否是考试或者练习题
    private int examModel = 0; // 模式 0计时 其他不计时
    private String examRoundId = ""; // 选泽考试的轮次ID
    private String answerPaperId = ""; // 历史考试记录ID
    private String historyAnswerPaperId = ""; // 历史考试试卷ID
    private String examPaperName = ""; // 试卷名称
    private List<SingleQuestionAnswerModel> unsubmittedAnswers = new ArrayList<SingleQuestionAnswerModel>(); // 未提交的答案
    /**
     * Rebuilt from scratch by collectChangedAnswers before each save request, and read again by
     * handleSaveAnswerResult when the reply comes in.
     */
    private ArrayList<SingleQuestionAnswerModel> changedAnswers = new ArrayList<SingleQuestionAnswerModel>(); // 最后修改的答案
    /**
     * Replaced wholesale by onChangeAnswer. A question's position in this list becomes the tag of
     * its saved answer, so the save reply can clear that question's changed flag.
     */
    private List<QuestionModel> questionList = new ArrayList<QuestionModel>();

    /**
     * Stays null until a question list reply succeeds. confirmExit, showSubmitDialog,
     * submitAnswers and the answer card button all check it before use.
     */
    private GetExamPaperQuestionListResultData examPaper; // 整卷的题目

    /**
     * Starts from the intent extra and is moved by the previous and next buttons.
     * updatePageButtons reads it to decide which of those buttons show.
     */
    int currentPageIndex = 0; // 当前页index
    /**
     * Zero or less means addQuestionFragments starts no countdown and shows the paper name
     * instead.
     */
    private int surplusTime = 0; // 剩余时间(单位：秒)
    private boolean agreeAutoSubmit = true; // 是否同意 继续考试 后计时结束 自动交卷
    private int examPaperType; // 试卷类型
    /**
     * true means hand in the paper and false means only save it. The header buttons and the answer
     * card set it before the dialog opens, and handleSubmitResult reads it to pick its toast and
     * next step.
     */
    boolean isSubmitting; // 是否是提交操作


    /**
     * 初始化页面传递的参数对象
     */
    private void initIntentParams() {
        Intent intent = getIntent();
        // Each read falls back to the field's current value, so a missing extra keeps the default
        // shown in the declarations.
        currentPageIndex = intent.getIntExtra("param_pager_index", currentPageIndex);
        examPaperName = intent.getStringExtra("param_exampager_name");
        isExam = intent.getBooleanExtra("param_is_exam", isExam);
        // The key is used exactly as written here. The value is only passed on to the evaluation
        // report screen.
        examPaperType = intent.getIntExtra(".PARAM_EXAMPAPER_TYPE", examPaperType);

        // An exam needs a round id to load its questions, while a review needs an answer paper id.
        // Whichever is missing for the chosen mode ends the screen.
        if (isExam) {
            examRoundId = intent.getStringExtra("param_examround_id");
            agreeAutoSubmit = intent.getBooleanExtra("param_agree_auto_submit", agreeAutoSubmit);
            examModel = intent.getIntExtra("param_model", examModel);

            if (examRoundId == null || "".equals(examRoundId)) {
                ToastUtil.showToast(this, getString(R.string.exam_notFoundExam));
                // finish only asks for the activity to close. onCreate still goes on to build the
                // views and send the load request.
                finish();
            }
        } else {
            answerPaperId = intent.getStringExtra("param_answerpager_id");
            historyAnswerPaperId = intent.getStringExtra("param_history_answerpager_id");

            if (answerPaperId == null || "".equals(answerPaperId)) {
                ToastUtil.showToast(this, getString(R.string.exam_notFoundExam));
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_core);
        // Must run before setupViews, which branches on isExam and examModel and sends the load
        // request with the ids read here.
        initIntentParams();
        initViews();
        setupViews();
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Removes the title view's pending poller so no tick runs after the screen is gone.
        stopTimer();
        super.onDestroy();
    }

    /**
     * 设置按键的点击事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Returning true consumes the back key, so the default close never happens; confirmExit
        // alone decides whether and how to leave.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            confirmExit();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;

    }

    /**
     * 处理后台返回数据
     */
    @Override
    protected void onMessageResult(int what, Object data) {
        // Null and String results return here before the switch, so they neither show a toast nor
        // reach the closing default branch.
        if (null == data || data instanceof String) return;
        switch (what) {
            // Both question list loads share this handling. On a non-200 code the screen shows the
            // message and closes.
            case 1288:
            case 1289:
                ResultObject rb = (ResultObject) data;
                if (rb.getHead().getCode() == 200) {
                    GetExamPaperQuestionListResultData rd = ResultObject.getData(rb, GetExamPaperQuestionListResultData.class);
                    examPaperName = rd.getName();
                    // The cast drops any fraction of the remaining seconds.
                    surplusTime = (int) rd.getSurplusTime();
                    examPaper = rd;

                    // Review mode always shows the paper name in the title. In exam mode,
                    // addQuestionFragments decides between countdown and name.
                    if (!isExam) {
                        titleCenterView.stopTime();
                        titleCenterView.setImageVisibility(View.GONE);
                        titleCenterView.setText(examPaperName);

                    }
                    addQuestionFragments();
                    addBigQuestionTabs();

                } else {
                    ToastUtil.showToast(this, rb.getHead().getMessage());
                    finish();
                }
                break;
            case 1298:
                // 处理保存试卷答案返回数据
                ResultObject saveRb = (ResultObject) data;
                handleSaveAnswerResult(saveRb);
                break;
            case 1299:
                // 处理提交试卷(课程)答案返回数据
                ResultObject submitRb = (ResultObject) data;
                handleSubmitResult(submitRb);
                break;
            // Any other code shows the server message when there is one and then closes the
            // screen.
            default: {
                if (data instanceof ResultObject) {
                    ResultObject result = (ResultObject) data;
                    ToastUtil.showToast(this, result.getHead().getMessage());
                }
                finish();
            }
            break;
        }
    }

    /**
     * 处理提交试卷(课程)答案返回数据
     *
     * @param result
     */
    private void handleSubmitResult(ResultObject result) {
        if (result.getHead().getCode() == 200) {
            SubmitAllQuestionAnswerResultData r = ResultObject.getData(result, SubmitAllQuestionAnswerResultData.class);
            // For a hand-in, the reply's first-submit flag is kept for onButtonClick, and on a
            // first submit the screen stays open under ExamTimeoutDialog. A plain save closes at
            // once.
            if (isSubmitting) {
                isFirstSubmit = r.isFirstSubmit();
                ToastUtil.showToast(context, getString(R.string.exam_submit_success));
                if(isFirstSubmit) {
                    ExamTimeoutDialog.newInstance(this).showDialog();
                } else {
                    finish();
                }
            } else {
                ToastUtil.showToast(context, getString(R.string.exam_save_success));
                finish();
            }
            // Posted after every successful reply, whether a hand-in or a save, under this tag so
            // other subscribers can react.
            EventBus.getDefault().post(new Object(), ".SUBMIT_PAPERANSWER_SUCCESS");
        } else {
            // On failure the screen stays open, so the user can try again.
            ToastUtil.showToast(this, result.getHead().getMessage());
        }
    }

    /**
     * 处理保存试卷答案返回数据
     *
     * @param result
     */
    private void handleSaveAnswerResult(ResultObject result) {
        // 本次提交的题目先从未提交列表中移除
        SingleQuestionAnswerModel.removeSameQuestions(unsubmittedAnswers, changedAnswers);
        // The removal runs before the result code is checked, so questions in this batch leave
        // unsubmittedAnswers whatever the outcome. They are added back only in the failure branch.
        if (result.getHead().getCode() == 200) {
            // 成功则更新问题的状态
            if (changedAnswers != null && changedAnswers.size() > 0) {
                for (int i = 0; i < changedAnswers.size(); i++) {
                    // tag is the question's position in questionList at the time the answer was
                    // collected.
                    int tag = changedAnswers.get(i).getTag();
                    // The size check skips any tag that lies beyond a list replaced since then by
                    // onChangeAnswer.
                    if (questionList != null && questionList.size() > 0 && tag < questionList.size()) {
                        questionList.get(tag).setAnswerChanged(false);
                    }
                }
            }
        } else {
            // 失败则加入到未提交列表中
            if (changedAnswers != null && changedAnswers.size() > 0) {
                for (int i = 0; i < changedAnswers.size(); i++) {
                    SingleQuestionAnswerModel model = changedAnswers.get(i);
                    // Each question is listed once, as its earlier entry was removed above. A
                    // non-empty list changes the exit dialog message.
                    unsubmittedAnswers.add(model);
                }
            }
            ToastUtil.showToast(this, result.getHead().getMessage());
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Only looks up views, so it must follow setContentView in onCreate.
        topLayout = (LinearLayout) findViewById(R.id.top_layout);
        backButton = (ImageView) findViewById(R.id.back);
        titleCenterView = (PaperCoreTitleCenterView) findViewById(R.id.time_layout);
        cancelSubmitButton = (TextView) findViewById(R.id.right_cancel);
        confirmSubmitButton = (TextView) findViewById(R.id.right_confirm);
        viewPager = (ViewPager) findViewById(R.id.exam_viewpager);
        footerView = findViewById(R.id.footer_view);
        footerLayout = (RelativeLayout) findViewById(R.id.ll_bottom_main_menu);
        prevButton = (TextView) findViewById(R.id.prev_page);
        nextButton = (TextView) findViewById(R.id.next_page);
        answerCardButton = (TextView) findViewById(R.id.answer_card);

        answerCardPanel = (Panel) findViewById(R.id.answer_card_panel);
        // The answer card widgets are searched inside the panel's content layout rather than the
        // whole window.
        RelativeLayout contentLayout = (RelativeLayout) answerCardPanel
                .findViewById(R.id.answer_card_panel_content);
        bigQuestionTabContainer = (LinearLayout) contentLayout
                .findViewById(R.id.big_question_tab_container);
        panelCloseLayout = (RelativeLayout) contentLayout.findViewById(R.id.close_card);
        statusText = (TextView) contentLayout.findViewById(R.id.answer_status);
        answerCardGrid = (MyGridView) contentLayout.findViewById(R.id.answer_card_grid);
        submitButton = (TextView) contentLayout.findViewById(R.id.submit);

    }

    /**
     * 设置试题界面的显示内容
     */
    private void setupViews() {
        // context is set here because the toasts in handleSubmitResult and the dip2px calls in
        // addBigQuestionTabs use it after the load reply.
        context = this;

        if (isExam) {
            cancelSubmitButton.setVisibility(View.VISIBLE);
            confirmSubmitButton.setVisibility(View.VISIBLE);
            if (examModel != 0) {
                // 设置考试不计时情况
                titleCenterView.stopTime();
                titleCenterView.setImageVisibility(View.GONE);
                titleCenterView.setText(examPaperName);
            }
            // The status label differs by mode: one text for an exam and another for a review.
            statusText.setText("不确定");
        } else {
            // A review cannot be saved or handed in, so both header buttons and the answer card's
            // submit button are hidden.
            cancelSubmitButton.setVisibility(View.INVISIBLE);
            confirmSubmitButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);

            titleCenterView.stopTime();
            titleCenterView.setImageVisibility(View.GONE);
            titleCenterView.setText(examPaperName);
            statusText.setText("答错");
        }

        backButton.setOnClickListener(this);
        cancelSubmitButton.setOnClickListener(this);
        confirmSubmitButton.setOnClickListener(this);
        titleCenterView.setOnTimeChangeListner(new PaperCoreTimerListener(this));
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        answerCardButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        panelCloseLayout.setOnClickListener(this);

        // 设置答题卡网格点击事件
        answerCardAdapter = new QuestionGridAdapter(this);
        answerCardGrid.setAdapter(answerCardAdapter);
        answerCardGrid.setOnItemClickListener(new PaperCoreItemClickListener(this));

        answerCardPanel.setContentTouchable(false);
        answerCardPanel.setOnPanelListener(new PaperCorePanelListener(this));

        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnPageChangeListener(new PaperCorePageChangeListener(this));

        // Called last, because the reply adds fragments to pagerAdapter and tabs to the container,
        // and both must already exist.
        loadQuestionList();
    }

    /**
     * 加载问题列表
     */
    private void loadQuestionList() {
        lockLoadData();
        if (isExam) {
            // 请求后台获取对应一轮考试中的问题列表
            PaperApi.getExamPaperQuestionList(networkHandler, examRoundId, agreeAutoSubmit);
        } else {
            // 请求后台获取对历史考试查看
            PaperApi.getAnsweredExamPaperQuestionList(networkHandler, answerPaperId,
                    historyAnswerPaperId);
        }
    }


    private List<TextView> bigQuestionTabViews = new ArrayList<TextView>(); // 大题按钮集合

    int currentBigQuestionIndex = 0; //当前大题Index

    /**
     * 添加并显示问题大题按钮
     */
    private void addBigQuestionTabs() {
        if (null != examPaper) {
            List<BigQuestionModel> tabs = examPaper.getBigQuestionList();
            // One LayoutParams is shared by every tab. Zero width with weight 1 splits the
            // container's width equally, and each tab gets a 12 dp right margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            params.setMargins(0, 0, DensityUtil.dip2px(context, 12), 0);


            for (int i = 0; i < tabs.size(); i++) {
                BigQuestionModel big = tabs.get(i);
                TextView tab = new TextView(this);
                tab.setLayoutParams(params);
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tab.setPadding(DensityUtil.dip2px(this, 12), DensityUtil.dip2px(this, 6),
                        DensityUtil.dip2px(this, 12), DensityUtil.dip2px(this, 6));
                tab.setText(big.getName());
                tab.setGravity(Gravity.CENTER);
                // Tags the tab with its BigQuestionModel so a click handler can get the model from
                // the view alone.
                tab.setTag(big);
                tab.setTextColor(getResources().getColor(R.color.common_black_normal));
                tab.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.bg_exam_paper_big_question));

                // Only the first tab starts highlighted, matching currentBigQuestionIndex 0.
                // setSelectTextViewColor recolours the tabs on later changes.
                if (i == 0) {
                    tab.setTextColor(getResources().getColor(R.color.common_green_bcc2));
                }
                tab.setOnClickListener(new PaperCoreBigQuestionClickListener(this));
                bigQuestionTabContainer.addView(tab);
                bigQuestionTabViews.add(tab);
            }
        }
    }

    /**
     * 添加并显示问题字段
     */
    private void addQuestionFragments() {
        if (null != examPaper) {

            List<QuestionListModel> questions = examPaper.formatObjectData(1, isExam,
                    examPaper.getAnswerExamPaperId());

            int questionCount = 0;
            for (int i = 0; i < questions.size(); i++) {
                QuestionListModel qModel = questions.get(i);
                List<List<QuestionModel>> qList = qModel.getQuestionList();
                // For the first big question this is NumberFormatUtil.formatInteger(1) + "、" + its name.
                String bigTitle = NumberFormatUtil.formatInteger(i + 1) + "、"
                        + qModel.getBigQuestionModel().getName();
                // Each inner list becomes one page. For example, a big question with 3 groups adds
                // 3 fragments with positions 0, 1 and 2 of 3, all sharing the same title. Pages
                // are appended in order, so pager indexes run across all big questions.
                int qSize = qList.size();
                questionCount += qSize;
                // The cast drops any fraction of the total score.
                int qTotalScore = (int) examPaper.getTotalScore(); //试卷总分

                for (int j = 0; j < qList.size(); j++) {
                    PaperQuestionFragment f = new PaperQuestionFragment();
                    f.setTarget(qList.get(j), j, qSize, bigTitle, qTotalScore, isExam);
                    pagerAdapter.addTab(f);
                }
            }
            // 设置视图的最后离开标记页
            viewPager.setCurrentItem(currentPageIndex);

            // A countdown runs only for a timed exam with time left. For example, a timed exam
            // whose reply gives 0 seconds shows the paper name instead.
            if (isExam && examModel == 0 && surplusTime > 0) {
                titleCenterView.startTime(surplusTime);
            } else {
                titleCenterView.stopTime();
                titleCenterView.setImageVisibility(View.GONE);
                titleCenterView.setText(examPaperName);
            }
            // Called here because page count is only known once all fragments are added.
            updatePageButtons();
        }
    }

    /**
     * 停止计时
     */
    final void stopTimer() {
        if (null != titleCenterView) titleCenterView.stopTime();
    }

    /**
     * 更新上一页 下一页按钮状态显示,因为最后一道题的显示会不定
     */
    final void updatePageButtons() {
        // A negative index or a missing adapter hides both buttons.
        if (currentPageIndex < 0 || null == pagerAdapter) {
            prevButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        } else {
            if (currentPageIndex == 0) {
                prevButton.setVisibility(View.GONE);
            } else {
                prevButton.setVisibility(View.VISIBLE);
            }

            int pageCount = pagerAdapter.getCount();
            // With 5 pages, index 4 hides the next button and index 3 shows it. With no pages,
            // index 0 satisfies 0 >= -1, so the button is hidden.
            if (currentPageIndex >= pageCount - 1) {
                nextButton.setVisibility(View.GONE);
            } else {
                nextButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 判断是否允许退出考试
     *
     * @return
     */
    private boolean canExit() {
        return true;
    }

    /**
     * 确认退出考试
     */
    private void confirmExit() {
        // 特殊情况 数据加载后台错误
        if (null == examPaper) {
            // Reached when no question list reply ever succeeded, so the screen closes with no
            // dialog.
            stopTimer();
            finish();
            return;
        }

        // 特殊处理：练习直接退出
        if (!isExam) {
            stopTimer();
            finish();
            return;
        }

        boolean canExam = canExit();
        // Message priority: no network beats unsubmitted answers, which beats the plain exit
        // question.
        String content = "确定退出当前考试？";

        if (!NetworkUtil.isNetworkAvailable(this)) {
            content = "网络异常,请检查后再试!";
        } else if (unsubmittedAnswers != null && unsubmittedAnswers.size() > 0) {
            content = "当前有题目未提交,请提交!";
        }

        if (canExam) {
            View view = LayoutInflater.from(this).inflate(R.layout.common_orderinfo_alert, null);
            TextView contentText = (TextView) view.findViewById(R.id.dialog_alert_content);
            // The text passes through Html.fromHtml before display.
            contentText.setText(Html.fromHtml(content));

            final Dialog dialog = new Dialog(this, R.style.CustomDialog);
            // A single listener handles all three dialog buttons and is given the dialog it
            // belongs to.
            PaperCoreDialogClickListener listener = new PaperCoreDialogClickListener(this, dialog);
            view.findViewById(R.id.btn_alert_cancel).setOnClickListener(listener);
            view.findViewById(R.id.btn_alert_confim).setOnClickListener(listener);
            view.findViewById(R.id.btn_alert_ok).setOnClickListener(listener);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * 考试模式下保存已修改的答案
     */
    final void saveChangedAnswers() {
        // Review mode sends nothing on a page turn.
        if (isExam) {
            collectChangedAnswers();
        }
    }

    /**
     * 收集已修改的答案
     */


    private void collectChangedAnswers() {
        if (questionList != null && questionList.size() > 0) {
            changedAnswers.clear();
            for (int i = 0; i < questionList.size(); i++) {
                QuestionModel item = questionList.get(i);
                // Only flagged questions are sent. Flags are cleared only by a successful save
                // reply, so a question whose save failed is sent again on the next page turn.
                if (item.isAnswerChanged()) {
                    SingleQuestionAnswerModel answerModel = new SingleQuestionAnswerModel();

                    answerModel.setTag(i);
                    answerModel.setAnonymityUserId(examPaper.getUserId());
                    answerModel.setAnswerExamPaperId(examPaper.getAnswerExamPaperId());
                    answerModel.setSubIndex(item.getSubIndex());
                    // The big question index comes from examPaper, and the sub-index comes from
                    // the question itself.
                    answerModel.setIndex(examPaper.getBigQuestionIndex(item));
                    answerModel.setAnswersResult(item.getAnswersResult());
                    answerModel.setSubmitType(item.getQuestionType());

                    changedAnswers.add(answerModel);
                }
            }

            // 打印收集的答案
            try {
                // Serialization runs only for the debug log, and any exception is printed, so the
                // save request below still goes out.
                String temp = JSON.toJSONString(changedAnswers);
                Logger.d("singleQuestionAnswer:", temp);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // When nothing changed, no request is sent and no 1298 reply follows.
            if (null != changedAnswers && changedAnswers.size() > 0) {
                PaperApi.submitSingleQuestionAnswer(networkHandler, changedAnswers, 2);
            }
        }
    }

    /**
     * 显示提交对话
     */
    private void showSubmitDialog() {
        // Nothing happens before the paper loads.
        if (null == examPaper) return;
        ExamSubmitDialog.newInstance(this).showDialog(isSubmitting, examPaper.getTotalCount(),
                examPaper.getNotAnswerQuestionCount());
    }

    /**
     * 提交答案 true 交卷或者保存 false 为保存
     *
     * @param submit
     */
    void submitAnswers(boolean submit) {
        if (null == examPaper) return;

        lockLoadData();
        // The field and the argument both reach the request. Every shown caller passes
        // isSubmitting itself, so the two agree.
        AllQuestionAnswerModel model = examPaper.getAllQuestionAnswer(isSubmitting);
        PaperApi.submitAllQuestionAnswer(networkHandler, model.getReplyDto(), submit,
                model.getAnonymityUserId(), 2);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.back:
                // 返回按钮
                confirmExit();
                break;
            case R.id.right_cancel:
                // 不确定保存按钮
                isSubmitting = false;
                showSubmitDialog();
                break;
            case R.id.right_confirm:
                // 确定提交按钮
                isSubmitting = true;
                showSubmitDialog();
                break;
            case R.id.prev_page: {
                // Changed answers are sent before leaving the page. The index is lowered only when
                // a previous page exists.
                int pageIndex = viewPager.getCurrentItem();
                saveChangedAnswers();
                if (pageIndex - 1 >= 0) {
                    currentPageIndex = pageIndex - 1;
                    viewPager.setCurrentItem(pageIndex - 1);
                }
                updatePageButtons();
                break;
            }
            case R.id.next_page: // 下一页按钮
                // When the button text equals the submit string, it hands in or saves instead of
                // moving.
                if (nextButton.getText().toString().equals(getString(R.string.exam_submit))) {
                    submitAnswers(isSubmitting);
                } else {
                    int pageIndex = viewPager.getCurrentItem();
                    saveChangedAnswers();
                    // There is no upper-bound check here. updatePageButtons hides this button on
                    // the last page, which keeps pageIndex + 1 in range.
                    currentPageIndex = pageIndex + 1;
                    viewPager.setCurrentItem(pageIndex + 1);
                    updatePageButtons();
                }
                break;
            case R.id.answer_card: {// 答题卡按钮
                // Acts as a toggle. On opening, the grid is refilled with the answer items of the
                // currently selected big question.
                if (answerCardPanel.isOpen()) {
                    answerCardPanel.setOpen(false, false);
                } else {
                    if (null != examPaper) {
                        List<BigQuestionModel> bigQuestionList = examPaper.getBigQuestionList();
                        answerCardAdapter.setData(bigQuestionList.get(currentBigQuestionIndex)
                                .getAnswerQuestionDtos());
                    }
                    answerCardPanel.setOpen(true, false);
                }
                // The footer is hidden while the panel is open and shown again when it closes.
                setFooterHidden(answerCardPanel.isOpen());
                break;
            }
            case R.id.close_card: {// 答题卡外部关闭答题卡按钮
                answerCardPanel.setOpen(false, false);
                setFooterHidden(answerCardPanel.isOpen());
                break;
            }
            case R.id.submit:// 答题卡内提交按钮
                if (null != examPaper) {
                    if (answerCardPanel.isOpen()) {
                        answerCardPanel.setOpen(false, false);
                    }
                    // The answer card's submit always means hand in, never save only.
                    isSubmitting = true;
                    showSubmitDialog();
                }
                break;
            default:
                break;
        }
    }

    // 是否是首次提交 - 用于判断 切换为继续考试 还是 正常返回处理
    private boolean isFirstSubmit = true;

    @Override
    public void onButtonClick(int buttonId, boolean submit) {
        // Button 0 sends the whole paper with the given mode, and button 1 opens the evaluation
        // report.
        switch (buttonId) {
            case 0: // 提交答案
                this.isSubmitting = submit;
                submitAnswers(this.isSubmitting);
                break;
            case 1: // 查看测评报告
                if (null != examPaper) {
                    Intent i = new Intent(this, EvaluationReportActivity.class);
                    i.putExtra("param_paper_type", examPaperType);
                    i.putExtra("param_type", 2);
                    i.putExtra("param_exampaper_name", examPaper.getName());
                    i.putExtra("param_answerpaper_id", examPaper.getAnswerExamPaperId());
                    i.putExtra("param_is_first_submit", this.isFirstSubmit);
                    startActivity(i);
                    // Closing after starting the report means back from the report does not return
                    // to this screen.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 处理答案修改事件
     *
     * @param list
     */
    @Override
    public void onChangeAnswer(List<QuestionModel> list) {
       // Keeps the caller's list itself. collectChangedAnswers later reads each question's changed
       // flag from these same objects.
       questionList = list;
    }

    /**
     * 设置选中状态文本颜色
     *
     * @param index
     */
    public void setSelectTextViewColor(int index) {
        // Nothing to recolour before the tabs are built from the load reply.
        if (bigQuestionTabViews == null || bigQuestionTabViews.size() == 0) {
            return;
        }
        for (int i = 0; i < bigQuestionTabViews.size(); i++) {
            TextView tabTextView = bigQuestionTabViews.get(i);
            if (index == i) {
                tabTextView.setTextColor(getResources().getColor(R.color.common_green_bcc2));
            } else {
                tabTextView.setTextColor(getResources().getColor(R.color.common_black_normal));
            }
        }
    }

    /**
     * 已关闭答题卡和返回时页面的隐藏处理
     *
     * @param isOpen 答题卡是否打开 true / false
     */
    void setFooterHidden(boolean isOpen) {
        if (isOpen) {
            footerView.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
        } else {
            footerView.setVisibility(View.VISIBLE);
            footerLayout.setVisibility(View.VISIBLE);
        }
    }
}
