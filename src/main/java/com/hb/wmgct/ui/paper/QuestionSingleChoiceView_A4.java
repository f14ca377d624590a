/*
 * Shows a group of sub-questions that share one stem: a type label, the shared stem, then for each
 * sub-question a title, a mark or master switch, lettered options, score and year chips and
 * possibly an answer panel. setQuestionContentItemModel builds all of this and fills parallel
 * lists of option models, option views and switches, indexed by sub-question position.
 * updateAnswer, hasUserAnswer and OnChanged read these lists back. Each option's tag is a holder
 * carrying the sub-question index and the option index, so one onClick routes taps to the right
 * group. The view registers on the default EventBus when built. A submit-success event for the
 * same pager index rebuilds it in modes 1 to 3, and destory unregisters it.
 */
package com.hb.wmgct.ui.paper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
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

public class QuestionSingleChoiceView_A4 extends RelativeLayout implements
		View.OnClickListener, OnWiperChangedListener {

	private LinearLayout container;
	private Drawable unselectedDrawable;
	private Drawable selectedDrawable;
	private List<QuestionModel> questionList;
	private LinearLayout groupContainer;
	private QuestionTextView dryContentView;
	private TextView titleView;
	Context context;
	private AnswerChangeListener listener;
	/**
	 * Reassigned for each sub-question while building, so afterwards it holds the last
	 * sub-question's flag, which onClick consults.
	 */
	private boolean isExam;
	/**
	 * Entry i holds the option views of sub-question i, in the same order as entry i of
	 * optionModelGroups.
	 */
	private ArrayList<ArrayList<QuestionTextView>> optionViewGroups = new ArrayList<ArrayList<QuestionTextView>>();
	/**
	 * Entry i is the switch of sub-question i.
	 */
	private ArrayList<WiperSwitchView> switchViews = new ArrayList<WiperSwitchView>();
	private List<List<QuestionOptionModel>> optionModelGroups = new ArrayList<List<QuestionOptionModel>>();
	/**
	 * The sub-question whose switch changed last; in mode 0, submitSwitch reads its paper id,
	 * index and sub-index.
	 */
	QuestionModel currentQuestion;
	WiperSwitchView currentSwitch;
	/**
	 * Shared by all sub-questions and stays true until the first switch change anywhere in this
	 * view.
	 */
	private boolean initialState = true;
	// 模式：0 时开关用于标记，3 时用于收藏（掌握），1、2 时不显示开关
	private int mode = 0;

	public QuestionSingleChoiceView_A4(Context context) {
		super(context);
		initViews(context);
	}

	public QuestionSingleChoiceView_A4(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public QuestionSingleChoiceView_A4(Context context, AttributeSet attrs,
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
				R.layout.question_a4_layout, this);
		container = (LinearLayout) findViewById(R.id.container);
		titleView = (TextView) findViewById(R.id.show_type_tag);
		dryContentView = (QuestionTextView) findViewById(R.id.title);
		groupContainer = (LinearLayout) findViewById(R.id.kind_group);
		selectedDrawable = context.getResources().getDrawable(
				R.drawable.checkbox_checked);
		unselectedDrawable = context.getResources().getDrawable(
				R.drawable.checkbox_unchecked);
		EventBus.getDefault().register(this);
	}

	// 根据模式更新switch
	private void updateSwitch(int index, QuestionModel model,
			WiperSwitchView switchView) {
		// Mode 0 shows the switch only during an exam, with the marked state; mode 3 shows it only
		// outside one, with the mastered state. The tag stores the sub-question index that
		// OnChanged reads.
		switch (this.mode) {
		case 0:
			switchView.setEnableSlip(false);
			switchView.setImage(R.drawable.wiper_switch_unmark_bg,
					R.drawable.unmark_slip_btn, R.drawable.wiper_switch_on_bg);
			if (this.isExam) {
				switchView.setVisibility(VISIBLE);
			} else {
				switchView.setVisibility(GONE);
			}
			switchView.setChecked(model.isMarked());
			switchView.setTag(index);
			switchView.setOnChangedListener(this);
			break;
		case 1:
			switchView.setVisibility(GONE);
			break;
		case 2:
			switchView.setVisibility(GONE);
			break;
		case 3:
			switchView.setEnableSlip(false);
			switchView.setImage(R.drawable.wiper_switch_uncollect_bg,
					R.drawable.uncollect_slip_btn, R.drawable.wiper_switch_on_bg);
			if (this.isExam) {
				switchView.setVisibility(GONE);
			} else {
				switchView.setVisibility(VISIBLE);
				switchView.setChecked(model.isMastered());
				switchView.setTag(index);
				switchView.setOnChangedListener(this);
			}
			break;
		default:
			break;
		}
	}

	private void addOptionGroup(int index, List<QuestionOptionModel> optionList) {
		// add(index, ...) here and the plain append below keep both group lists aligned only when
		// groups are added in order 0, 1, 2 and so on, as setQuestionContentItemModel does.
		this.optionModelGroups.add(index, optionList);
		ArrayList<QuestionTextView> options = new ArrayList<QuestionTextView>();
		int count = optionList.size();
		for (int i = 0; i < count; i++) {
			View option = createOptionView(this.optionModelGroups.get(index)
					.get(i), index, i);
			options.add((QuestionTextView) option);
			// Options go straight into groupContainer after the sub-question's header layout, not
			// inside it.
			groupContainer.addView(option);
		}
		this.optionViewGroups.add(options);
	}

	// 创建单个选项
	private View createOptionView(QuestionOptionModel model, int index1,
			int index2) {
		QuestionTextView textView = (QuestionTextView) LayoutInflater.from(
				getContext()).inflate(R.layout.question_option_layout, null);
		// Lettering uses index2 and restarts for each sub-question: 0 gives 'A', 1 gives 'B'.
		textView.setText(String.valueOf((char) (index2 + 65)) + ". "
				+ model.getContent());
		if (this.isExam) {
			textView.setOnClickListener(this);
		}
		// The holder's index field gets the sub-question position and its total field gets the
		// option position; updateAnswer reads them back with that meaning.
		QuestionSingleChoiceViewA4Holder holder = new QuestionSingleChoiceViewA4Holder(
				this);
		holder.index = index1;
		holder.total = index2;
		textView.setTag(holder);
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
	 * @param holder
	 *            小题序号和被选中的选项序号
	 * */
	private void updateAnswer(QuestionSingleChoiceViewA4Holder holder) {
		// Example: holder index 1 and total 2 mean the third option (C) of the second
		// sub-question, so only that sub-question's lists and answer list are touched.
		int currentIndex = holder.index;
		int index = holder.total;
		ArrayList<QuestionTextView> options = this.optionViewGroups
				.get(currentIndex);
		List<QuestionOptionModel> models = this.optionModelGroups
				.get(currentIndex);
		int count = options.size();
		QuestionModel questionModel = questionList.get(currentIndex);
		List<String> curList = questionModel.getAnswersResult();
		String preAnswer = "";
		// preAnswer keeps the earlier first option id for the change check below.
		if (curList != null && curList.size() > 0) {
			preAnswer = curList.get(0);
		}
		// In an exam the list is emptied, so the id appended below becomes its only entry.
		if (this.isExam)
			curList.clear();
		for (int i = 0; i < count; i++) {
			QuestionOptionModel model = models.get(i);
			QuestionTextView optionView = options.get(i);
			// Only the tapped option is styled as selected and flagged isUser; the rest of this
			// group is reset.
			if (i == index) {
				curList.add(model.getOptionId());
				model.setIsUser(true);
				optionView.setTextColor(context.getResources().getColor(
						R.color.colorPrimary));
				optionView.setCompoundDrawablesWithIntrinsicBounds(
						selectedDrawable, null, null, null);
			} else {
				model.setIsUser(false);
				optionView.setTextColor(context.getResources().getColor(R.color.color7));
				optionView.setCompoundDrawablesWithIntrinsicBounds(
						unselectedDrawable, null, null, null);
			}
		}

		if (this.isExam) {
			questionModel.setLoaclIsDone(hasUserAnswer(currentIndex));
			// If the earlier first id equals the new one, the answer counts as unchanged; picking
			// a different option sets answerChanged to true.
			if (preAnswer.equals(questionModel.getAnswersResult().get(0))) {
				questionModel.setAnswerChanged(false);
			} else {
				questionModel.setAnswerChanged(true);
			}
			// The listener gets the full sub-question list.
			this.listener.onChangeAnswer(questionList);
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
			// Empty strings are skipped, so modes 0 and 2 show only the score chip.
			if (!infoContent[i].equals("")) {
				TextView infoLine = new TextView(context);
				infoLine.setLayoutParams(params);
				infoLine.setText(infoContent[i]);
				infoLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
				infoLine.setGravity(Gravity.CENTER);
				infoLine.setTextColor(getResources().getColor(
						R.color.colorPrimary));
				infoLine.setBackgroundResource(R.drawable.exname_shape);
				contentLayout.addView(infoLine);
			}
		}
		groupContainer.removeView(contentLayout);
		// Appended to groupContainer, so each sub-question's chips follow its options.
		groupContainer.addView(contentLayout);
	}

	private boolean hasUserAnswer(int index) {
		// True when any option of the given sub-question has its isUser flag set.
		ArrayList<QuestionTextView> options = this.optionViewGroups.get(index);
		List<QuestionOptionModel> models = this.optionModelGroups.get(index);
		int count = options.size();
		boolean result = false;
		for (int i = 0; i < count; i++) {

			if (models.get(i).getIsUser()) {
				result = true;
				break;
			}
		}
		return result;
	}

	private void submitSwitch(WiperSwitchView switchView, int index,
			boolean isChecked) {
		// In mode 0 the mark request uses currentQuestion, which OnChanged has just set to this
		// same model; other modes send the mastered flag for this model's question id.
		QuestionModel model = this.questionList.get(index);
		if (!this.initialState) {
			if (this.mode == 0) {
				QuestionApi.submitQuestionMark(submitCallback,
						currentQuestion.getAnswerPaperId(),
						currentQuestion.getIndex(),
						currentQuestion.getSubIndex(), isChecked);
			} else {
				QuestionApi.submitQuestionMaster(submitCallback,
						model.getQuestionId(), isChecked);
			}
		} else {
			switchView.setChecked(isChecked);
		}
	}

	@Subcriber(tag = ".SUBMIT_ANSWER_SUCCESS")
	private void onSubmitAnswerSuccessEvent(SubmitAnswerSuccessEvent event) {
		if (event != null) {
			ArrayList<QuestionModel> questions = event.getQuestionList();
			if (questions != null && questions.size() > 0) {
				QuestionModel model = questions.get(0);
				// Matches the event to this view by comparing the pager index of the first
				// question in each list.
				if (this.questionList.get(0).getPagerIndex() == model.getPagerIndex()) {
					switch (mode) {
					case 1:
					case 2:
					case 3:
						// 用提交后的数据重建整个界面
						optionViewGroups.clear();
						optionModelGroups.clear();
						switchViews.clear();
						if (container != null) {
							// removeAllViews detaches the label, stem and group container, and the
							// rebuild re-adds them using the event's questions.
							container.removeAllViews();
							setQuestionContentItemModel(questions, false, this.mode);
						}
						break;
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
		// 1 更新模式
		this.mode = mode;
		// The hosting Context must implement AnswerChangeListener, or this cast throws
		// ClassCastException.
		this.listener = (AnswerChangeListener) context;
		this.questionList = questions;
		this.dryContentView.setText(questionList.get(0).getDryContent());
		// Each view is removed before being added again, so a repeated call avoids adding a view
		// that already has a parent and keeps the order: label, stem, then groups.
		container.removeView(titleView);
		container.addView(titleView);
		container.removeView(dryContentView);
		container.addView(dryContentView);
		// Group content is rebuilt from scratch; groupContainer is detached here and re-attached
		// after the loop so it ends up last.
		groupContainer.removeAllViews();
		container.removeView(groupContainer);
		for (int i = 0; i < questionList.size(); i++) {
			QuestionModel model = questionList.get(i);
			LinearLayout contentGroup = (LinearLayout) LayoutInflater.from(
					getContext()).inflate(R.layout.question_a4_group_layout,
					null);
			QuestionTextView groupContent = (QuestionTextView) contentGroup
					.findViewById(R.id.tv_yuanli);
			View divider = (View) contentGroup
					.findViewById(R.id.view_question_divider);
			WiperSwitchView switchView = (WiperSwitchView) contentGroup
					.findViewById(R.id.wiper_switch);
			// The divider separates sub-questions, so the first group has none.
			if (i == 0) {
				divider.setVisibility(View.GONE);
			} else {
				divider.setVisibility(View.VISIBLE);
			}
			// 2 设置小题主题、标记、选项
			int count = model.getPosition() + 1;
			// Html.fromHtml renders markup in the formatted title; getPosition is zero-based, so 0
			// shows as 1.
			groupContent.setText(Html.fromHtml(context.getString(
					R.string.question_title_format, count,
					model.getTopic())));
			groupContainer.addView(contentGroup);
			// Set before addOptionGroup because createOptionView attaches click listeners only
			// when isExam is true.
			this.isExam = model.isExam();
			addOptionGroup(i, model.getConfigurationItems());
			String score = context.getString(R.string.score_format,
					model.getScoreText());
			String year = "";
			if (this.mode == 1 || this.mode == 3) {
				year = model.getYear();
			}
			// 4显示标签
			addInfoLines(new String[] { score, year });
			// Inserted at index i so switchViews stays aligned with questionList.
			switchViews.add(i, switchView);
			updateSwitch(i, model, switchView);

			// 5 设置答案
			if (this.isExam
					&& (!model.isAnswered() || this.mode != 1)) {
				// An exam sub-question stays answerable unless it is already answered in mode 1;
				// that case, like every non-exam one, goes to the answer panel.
				model.setLoaclIsDone(hasUserAnswer(i));
			} else {

				// The answer panel follows this sub-question's chips, and one event is posted for
				// each sub-question that gets a panel.
				AnswerWidgetView answerView = new AnswerWidgetView(context);
				answerView.setValue(model, "", mode);
				groupContainer.addView(answerView);
				{
					QuestionAnsweredAndRefreshUIEvent event = new QuestionAnsweredAndRefreshUIEvent();
					event.setType(this.mode);
					event.setQuestionModel(model);
					EventBus.getDefault().post(
							event,
							".QUESTION_ANSWERED_AND_REFRESH_UI");
				}
			}
		}
		// Re-attached last, below the stem.
		container.addView(groupContainer);
	}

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
			// The tag is the holder set in createOptionView.
			updateAnswer((QuestionSingleChoiceViewA4Holder) v.getTag());
		}
	}

	@Override
	public void OnChanged(WiperSwitchView wiperSwitch, boolean checkState) {
		// The tag is the sub-question index set by updateSwitch; indices outside questionList are
		// ignored.
		int index = (Integer) wiperSwitch.getTag();
		initialState = false;
		if (index >= 0 && index < this.questionList.size()) {
			this.currentQuestion = this.questionList.get(index);
			this.currentSwitch = this.switchViews.get(index);
			submitSwitch(currentSwitch, index, checkState);
		}
	}

	public void destory() {
		// Call this when the view is discarded; the registration from initViews is released only
		// here.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Handler holding this view; it is passed to each QuestionApi submit call.
	 */
	private NetworkResponseHandler submitCallback = new QuestionSingleChoiceViewA4Handler(
			this);
}
