/*
 * Shows one single-choice question as a title, lettered options, score and year chips and a mark
 * or master switch, and writes the user's pick into the question model. A host calls
 * setQuestionContentItemModel first. It reads the first QuestionModel of the list, sets up the
 * switch for the mode, builds the option views, and then either leaves the question open for
 * answering or appends an AnswerWidgetView. Option taps go from onClick to updateAnswer, which
 * rewrites the model's answer list and notifies the hosting Context as AnswerChangeListener. The
 * view registers on the default EventBus when built and unregisters only in destory.
 */
package com.hb.wmgct.ui.paper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.common.android.util.DensityUtil;
import com.hb.common.android.view.widget.QuestionTextView;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.NetworkResponseHandler;
import com.hb.wmgct.net.interfaces.QuestionApi;
import com.hb.wmgct.net.model.paper.QuestionModel;
import com.hb.wmgct.net.model.paper.QuestionOptionModel;
import com.hb.wmgct.net.model.question.QuestionAnsweredAndRefreshUIEvent;
import com.hb.wmgct.net.model.question.SubmitAnswerSuccessEvent;
import com.hb.wmgct.ui.widget.AutoWrapLayout;
import com.hb.wmgct.ui.widget.OnWiperChangedListener;
import com.hb.wmgct.ui.widget.WiperSwitchView;

import java.util.ArrayList;
import java.util.List;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;

public class QuestionSingleChoiceView_A1 extends RelativeLayout implements
		View.OnClickListener, OnWiperChangedListener {

	private QuestionTextView titleView;
	private LinearLayout optionsContainer;
	private Drawable unselectedDrawable;
	private Drawable selectedDrawable;
	/**
	 * Parallel to optionModels: entry i is the view built for option i, so updateAnswer and
	 * hasUserAnswer walk both lists with the same index.
	 */
	private ArrayList<QuestionTextView> optionViews = new ArrayList<QuestionTextView>();
	private List<QuestionOptionModel> optionModels;
	/**
	 * Click listeners are attached only if this is true when options are built, and onClick
	 * ignores taps while it is false; the submit-success event clears it in modes 1 to 3.
	 */
	private boolean isExam;
	private List<QuestionModel> questionList;
	Context context;
	private View answerView;
	private AnswerChangeListener listener;
	/**
	 * The first entry of questionList, replaced by the submit-success event.
	 */
	QuestionModel currentQuestion;
	WiperSwitchView markSwitch;
	/**
	 * Stays true until the first OnChanged callback.
	 */
	private boolean initialState = true;
	// 模式：0 时开关用于标记，3 时用于收藏（掌握），1、2 时不显示开关
	private int mode = 0;

	public QuestionSingleChoiceView_A1(Context context) {
		super(context);
		initViews(context);
	}

	public QuestionSingleChoiceView_A1(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public QuestionSingleChoiceView_A1(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	/**
	 * 初始化
	 * */
	private void initViews(Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(
				R.layout.question_single_choice_layout, this);

		optionsContainer = (LinearLayout) findViewById(R.id.single_choice_container);
		titleView = (QuestionTextView) findViewById(R.id.single_choice_title);
		markSwitch = (WiperSwitchView) findViewById(R.id.wiper_switch);
		selectedDrawable = context.getResources().getDrawable(
				R.drawable.checkbox_checked);
		unselectedDrawable = context.getResources().getDrawable(
				R.drawable.checkbox_unchecked);
		// Lets onSubmitAnswerSuccessEvent receive posts; destory undoes this registration.
		EventBus.getDefault().register(this);
	}

	/**
	 * 添加各个选项
	 * */
	private void setOptions(List<QuestionOptionModel> optionList) {
		optionModels = optionList;
		optionViews.clear();
		int count = optionList.size();
		for (int i = 0; i < count; i++) {
			View option = createOptionView(this.optionModels.get(i), i);
			optionViews.add((QuestionTextView) option);
			// Views are appended in optionList order, so an index stored in a tag maps back to
			// optionModels.get(index).
			optionsContainer.addView(option);
		}
	}

	private void addInfoLines(String[] infoContent) {
		AutoWrapLayout contentLayout = new AutoWrapLayout(this.context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(DensityUtil.dip2px(context, 12),
				DensityUtil.dip2px(context, 8),
				DensityUtil.dip2px(context, 12),
				DensityUtil.dip2px(context, 18));
		contentLayout.setLayoutParams(params);
		contentLayout.setOrientation(LinearLayout.HORIZONTAL);
		for (int i = 0; i < infoContent.length; i++) {
			// Empty entries add no chip, so in modes 0 and 2, where the year is left empty, only
			// the score chip appears.
			if (!infoContent[i].equals("")) {
				TextView infoLine = new TextView(context);
				// The same LayoutParams object serves the row and each chip, so every chip gets
				// the same 12/8/12/18 dp margins.
				infoLine.setLayoutParams(params);
				infoLine.setText(infoContent[i]);
				infoLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
				infoLine.setGravity(Gravity.CENTER);
				infoLine.setTextColor(getResources().getColor(R.color.color71));
				infoLine.setBackgroundResource(R.drawable.exname_shape);
				contentLayout.addView(infoLine);
			}
		}
		optionsContainer.removeView(contentLayout);
		optionsContainer.addView(contentLayout);
	}

	// 根据模式更新switch
	private void updateSwitchState() {
		// Mode 0 shows the switch only during an exam, mode 3 only outside one; currentQuestion
		// must already be set, as setQuestionContentItemModel ensures.
		switch (this.mode) {
		case 0:
			markSwitch.setEnableSlip(false);
			markSwitch.setImage(R.drawable.wiper_switch_unmark_bg,
					R.drawable.unmark_slip_btn, R.drawable.wiper_switch_on_bg);
			if (this.isExam) {
				markSwitch.setVisibility(VISIBLE);
			} else {
				markSwitch.setVisibility(GONE);
			}
			markSwitch.setChecked(currentQuestion.isMarked());
			markSwitch.setTag(0);
			markSwitch.setOnChangedListener(this);
			break;
		case 1:
			markSwitch.setVisibility(GONE);
			break;
		case 2:
			markSwitch.setVisibility(GONE);
			break;
		case 3:
			markSwitch.setEnableSlip(false);
			markSwitch.setImage(R.drawable.wiper_switch_uncollect_bg,
					R.drawable.uncollect_slip_btn, R.drawable.wiper_switch_on_bg);
			if (this.isExam) {
				markSwitch.setVisibility(GONE);
			} else {
				markSwitch.setVisibility(VISIBLE);
				markSwitch.setChecked(currentQuestion.isMastered());
				markSwitch.setTag(0);
				markSwitch.setOnChangedListener(this);
			}
			break;
		default:
			break;
		}
	}

	// 创建单个选项
	private View createOptionView(QuestionOptionModel model, int index) {
		QuestionTextView textView = (QuestionTextView) LayoutInflater.from(
				getContext()).inflate(R.layout.question_option_layout, null);
		// The letter comes from the index: 0 + 65 gives 'A', 2 + 65 gives 'C'.
		textView.setText(String.valueOf((char) (index + 65)) + ". "
				+ model.getContent());
		if (this.isExam) {
			textView.setOnClickListener(this);
		}
		// onClick passes this index to updateAnswer.
		textView.setTag(index);
		// The initial look follows the stored pick, so an option answered earlier opens already
		// checked.
		if (model.getIsUser()) {
			textView.setTextColor(context.getResources().getColor(
					R.color.colorPrimary));
			textView.setCompoundDrawablesWithIntrinsicBounds(selectedDrawable,
					null, null, null);
		} else {
			textView.setTextColor(context.getResources().getColor(R.color.color7));
			textView.setCompoundDrawablesWithIntrinsicBounds(unselectedDrawable,
					null, null, null);
		}
		return textView;
	}

	/**
	 * 当用户选择了一个选项时，更新UI和答案数据
	 * 
	 * @param index
	 *            更新的选项
	 * */
	private void updateAnswer(int index) {
		int count = optionViews.size();
		String preAnswer = "";
		// preAnswer keeps the first stored option id before the list is rewritten, for the change
		// check below.
		List<String> curList = currentQuestion.getAnswersResult();
		if (curList != null && curList.size() > 0 && curList.get(0) != null) {
			preAnswer = curList.get(0);
		}
		// In an exam the list is emptied and the picked id is inserted at position 0, leaving only
		// that id.
		if (this.isExam)
			curList.clear();
		for (int i = 0; i < count; i++) {
			QuestionOptionModel questionModel = this.optionModels.get(i);
			QuestionTextView optionView = this.optionViews.get(i);
			// Only the tapped index gets the selected colour and checked drawable; all others are
			// reset, so at most one isUser flag stays true.
			if (i == index) {
				curList.add(0, questionModel.getOptionId());
				questionModel.setIsUser(true);
				optionView.setTextColor(context.getResources().getColor(
						R.color.colorPrimary));
				optionView.setCompoundDrawablesWithIntrinsicBounds(
						selectedDrawable, null, null, null);
			} else {
				questionModel.setIsUser(false);
				optionView.setTextColor(context.getResources().getColor(R.color.color7));
				optionView.setCompoundDrawablesWithIntrinsicBounds(
						unselectedDrawable, null, null, null);
			}
		}

		// 更新数据
		if (this.isExam) {

			this.currentQuestion.setLoaclIsDone(hasUserAnswer());
			// Example: the stored answer was option B's id and the user taps C, so the first entry
			// is now C's id and answerChanged becomes true; tapping B again leaves it false.
			if (preAnswer
					.equals(this.currentQuestion.getAnswersResult().get(0))) {
				this.currentQuestion.setAnswerChanged(false);
			} else {
				this.currentQuestion.setAnswerChanged(true);
			}
			// The listener receives the whole questionList, not just the changed question.
			this.listener.onChangeAnswer(this.questionList);
		}

	}

	/**
	 * True when any option model has its isUser flag set; feeds the local done state.
	 */
	private boolean hasUserAnswer() {
		int count = optionViews.size();
		boolean result = false;
		for (int i = 0; i < count; i++) {
			if (this.optionModels.get(i).getIsUser()) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Mode 0 sends a mark request keyed by answer paper id, index and sub-index; any other mode
	 * sends a mastered request keyed by question id, and submitCallback receives the reply.
	 */
	private void submitSwitch(boolean isChecked) {
		if (!this.initialState) {
			if (this.mode == 0) {
				QuestionApi.submitQuestionMark(submitCallback,
						currentQuestion.getAnswerPaperId(),
						currentQuestion.getIndex(),
						currentQuestion.getSubIndex(), isChecked);
			} else {
				QuestionApi.submitQuestionMaster(submitCallback,
						currentQuestion.getQuestionId(), isChecked);
			}
		} else {
			markSwitch.setChecked(isChecked);
		}
	}

	/**
	 * Acts only when the event's first question has this question's pager index; each event
	 * question in turn becomes currentQuestion.
	 */
	@Subcriber(tag = ".SUBMIT_ANSWER_SUCCESS")
	private void onSubmitAnswerSuccessEvent(SubmitAnswerSuccessEvent event) {
		if (event != null) {
			ArrayList<QuestionModel> questions = event.getQuestionList();
			if (questions != null && questions.size() > 0) {
				if (currentQuestion.getPagerIndex() == questions.get(0).getPagerIndex()) {
					for (int i = 0; i < questions.size(); i++) {
						currentQuestion = questions.get(i);
						switch (mode) {
						case 1:
						case 2:
						case 3:
							// 退出答题状态并显示答案视图
							isExam = false;
							updateSwitchState();
							// The old answer panel is removed first so only one stays in the
							// options container.
							if (answerView != null) {
								optionsContainer.removeView(answerView);
							}
							answerView = new AnswerWidgetView(context);
							((AnswerWidgetView) answerView).setValue(
									currentQuestion, "", mode);
							optionsContainer.addView(answerView);
							break;
						}
					}
				}

			}
		}
	}

	// 以下为Public 函数
	/**
	 * @param questions
	 *            试题的数据模型
	 */
	public void setQuestionContentItemModel(List<QuestionModel> questions,
			boolean isAnswered, int mode) {
		// 1 更新模式，更新switch
		this.mode = mode;
		// The hosting Context must implement AnswerChangeListener, or this cast throws
		// ClassCastException.
		this.listener = (AnswerChangeListener) context;
		this.questionList = questions;
		// Only the first question is displayed; the full list is kept for getAnswer and the
		// listener.
		this.currentQuestion = questions.get(0);
		this.isExam = currentQuestion.isExam();
		updateSwitchState();
		// 2 设置标题和选项
		int count = currentQuestion.getPosition() + 1;
		String title = context.getString(R.string.question_title_format, count,
				currentQuestion.getTopic());
		this.titleView.setText(title);
		setOptions(currentQuestion.getConfigurationItems());
		// 3 设置分数、年份
		String score = context.getString(R.string.score_format,
				currentQuestion.getScoreText());
		String year = "";
		if (this.mode == 1 || this.mode == 3) {
			year = currentQuestion.getYear();
		}
		// 4显示标签
		addInfoLines(new String[] { score, year });

		// 5 设置答案
		if (this.isExam
				&& (!currentQuestion.isAnswered() || this.mode != 1)) {
			// Runs during an exam unless the question is already answered in mode 1; for example,
			// an answered exam question in mode 2 stays answerable here.
			currentQuestion.setLoaclIsDone(hasUserAnswer());
		} else {
			// Otherwise the answer panel is appended, and an event tagged
			// .QUESTION_ANSWERED_AND_REFRESH_UI carries the mode and question to subscribers.
			this.answerView = new AnswerWidgetView(context);
			((AnswerWidgetView) answerView).setValue(currentQuestion, "",
					this.mode);
			optionsContainer.addView(answerView);

			{
				QuestionAnsweredAndRefreshUIEvent event = new QuestionAnsweredAndRefreshUIEvent();
				event.setType(this.mode);
				event.setQuestionModel(currentQuestion);
				EventBus.getDefault().post(
						event,
						".QUESTION_ANSWERED_AND_REFRESH_UI");
			}
		}
	}

	/**
	 * Returns the same list this view edits, so it reflects the picks made so far.
	 */
	public List<QuestionModel> getAnswer() {
		return questionList;
	}

	/**
	 * 选项直接的点击事件
	 * */
	@Override
	public void onClick(View v) {
		v.getId();
		if (this.isExam) {
			updateAnswer((Integer) v.getTag());
		}
	}

	@Override
	public void OnChanged(WiperSwitchView wiperSwitch, boolean checkState) {
		// Clearing the flag before submitSwitch lets the toggle reach the network call.
		initialState = false;
		submitSwitch(checkState);
	}

	public void destory() {
		// Call this when the view is discarded; the EventBus registration from initViews is
		// released only here.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Handler holding this view; it is passed to each QuestionApi submit call.
	 */
	private NetworkResponseHandler submitCallback = new QuestionSingleChoiceViewA1Handler(
			this);
}
