/*
 * Renders a group of single-choice questions that share one option list. The shared options are
 * listed once with letters. Each question then gets a header with a switch, a row of letter
 * buttons, score and year tags and, in some cases, an answer area. setQuestionContentItemModel
 * builds all of this and fills optionModels, optionViews and markSwitches in question order, so a
 * button's holder index and a switch's Integer tag index those lists and the questions list alike.
 * In exam mode a tapped letter goes through onClick to onOptionSelected, which rewrites the
 * model's answer and notifies the hosting Context; toggling a switch submits a mark or mastered
 * flag through QuestionApi. The view registers with EventBus when built and, for question types 1
 * to 3, rebuilds itself on a matching submit-success event, so destory must be called to
 * unregister.
 */
package com.hb.wmgct.ui.paper;

import android.content.Context;
import android.content.res.Resources;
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
import com.hb.common.android.util.Logger;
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

public class QuestionSingleChoiceView_B extends RelativeLayout implements
		View.OnClickListener, OnWiperChangedListener {

	public QuestionSingleChoiceView_B(Context context) {
		super(context);
		// Every constructor inflates the layout and registers with EventBus through initViews, so
		// each instance needs a matching destory call.
		initViews(context);
	}

	public QuestionSingleChoiceView_B(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public QuestionSingleChoiceView_B(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	/**
	 * Parent of optionsContainer; the container is detached while being refilled and re-added at
	 * the end of setQuestionContentItemModel.
	 */
	private LinearLayout contentLayout;
	private QuestionTextView topicView;
	private TextView titleText;
	/**
	 * Receives every row built per question: headers, letter buttons, info tags and answer areas.
	 */
	private LinearLayout optionsContainer;

	/**
	 * Circle icons drawn to the left of a letter to show it as chosen or not chosen.
	 */
	private Drawable selectedDrawable, unselectedDrawable;
	/**
	 * Letter buttons per question in option order; entry i lines up with optionModels entry i and
	 * questions entry i.
	 */
	private ArrayList<ArrayList<QuestionTextView>> optionViews = new ArrayList<ArrayList<QuestionTextView>>();

	/**
	 * Header switch per question, looked up by the switch's Integer tag in OnChanged.
	 */
	private ArrayList<WiperSwitchView> markSwitches = new ArrayList<WiperSwitchView>();
	private List<List<QuestionOptionModel>> optionModels = new ArrayList<List<QuestionOptionModel>>();

	/**
	 * The list given to setQuestionContentItemModel; selections change these models in place, and
	 * getAnswer returns the same list.
	 */
	private List<QuestionModel> questions;
	
	/**
	 * Reassigned for each question during the build loop, so after building it holds the last
	 * question's value; it decides both whether buttons get a click listener and whether onClick
	 * acts.
	 */
	private boolean examMode;

	/**
	 * The Context cast in setQuestionContentItemModel, so a hosting Context that does not
	 * implement AnswerChangeListener fails with ClassCastException there.
	 */
	private AnswerChangeListener answerChangeListener;

	/**
	 * Set by OnChanged just before submitMark; the mark request reads the paper id and indices
	 * from this currentQuestion field.
	 */
	WiperSwitchView markSwitch;
	QuestionModel currentQuestion;

	/**
	 * 第一次加载不响应switch点击事件
	 */
	private boolean initialLoad = true;

	/**
	 * 题目组类型，默认为0
	 */
	private int questionType = 0;

	/**
	 * Receives the results of the mark and mastered requests sent from submitMark.
	 */
	private NetworkResponseHandler responseHandler = new QuestionSingleChoiceViewBHandler(
			this);

	/**
	 * Kept from initViews for resource lookups and for the cast to AnswerChangeListener.
	 */
	Context context;

	private View createOptionView(QuestionOptionModel modelTemp, int index) {
		// LayoutParams margins are in pixels, so this is 12 px on each side, not dp.
		int padding = 12;
		
		QuestionTextView tv = (QuestionTextView) LayoutInflater.from(
				getContext()).inflate(R.layout.include_question_option_b, null);
		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
        
		ll.setMargins(padding, padding, padding, padding);
		// Letters come from an offset from 'A': index 0 gives "A. ", index 2 gives "C. " before
		// the option text.
		char c = (char) ('A' + index);
		tv.setText(String.valueOf(c)+ ". " + modelTemp.getContent());
		tv.setLayoutParams(ll);
		return tv;
	}
	
	/**
	 * 定义选项组合 A B C D E
	 * @param modelTemp
	 * @param gropIndex
	 * @return
	 */
	private View createOptionButton(QuestionOptionModel modelTemp,int gropIndex, int index) {
		/**
		 * 这里的View是选项
		 */
		QuestionTextView btn = (QuestionTextView) LayoutInflater.from(getContext()).
				 inflate(R.layout.include_question_option_b, null);
		   // Same letter rule as the shared list, so button C matches line "C." above it.
		   char c = (char) ('A' + index);
		   btn.setText(String.valueOf(c));
		   /**
			 * 这里要对考试和知识点练习进行区分，只有考试时选项可点击
			 */
		   if(examMode){
			   // Outside exam mode no listener is set, so the letters only display the stored
			   // choice.
			   btn.setOnClickListener(this);
		   }
		   
			// holder.index is the question position and holder.total the option position;
			// onOptionSelected reads both back from the tag.
			QuestionSingleChoiceViewBHolder holder = new QuestionSingleChoiceViewBHolder(this);
			holder.index = gropIndex;
			holder.total = index;
			btn.setTag(holder);
		// The initial look follows the model's isUser flag, so a choice saved earlier is shown as
		// selected.
		if (modelTemp.getIsUser()) {
			btn.setTextColor(context.getResources().getColor(R.color.answered));
			btn.setCompoundDrawablesWithIntrinsicBounds(selectedDrawable, null,
					null, null);
		} else {
			btn.setTextColor(context.getResources().getColor(
					R.color.answerunchecked));
			btn.setCompoundDrawablesWithIntrinsicBounds(unselectedDrawable,
					null, null, null);
		}
		return btn;
	}

	private void onOptionSelected(QuestionSingleChoiceViewBHolder holder) {

		/**
		 * 考试模式下点击后执行此方法
		 */

		/**
		 * 选项所属题目的序号
		 */
		int gropIndex = holder.index;

		// Both lists are fetched by the question position stored in the holder, so they must have
		// been filled in the same order as questions.
		ArrayList<QuestionTextView> contents = optionViews.get(gropIndex);
		List<QuestionOptionModel> models = optionModels.get(gropIndex);
        
		int index = holder.total;
		int length = contents.size();

		// The first stored answer is kept in temp so the new choice can be compared with it
		// afterwards.
		QuestionModel model = questions.get(gropIndex);
		List<String> tempAnswer = model.getAnswersResult();
		String temp = "";
		if (tempAnswer != null && tempAnswer.size() > 0) {
			temp = tempAnswer.get(0);
		}

		if (examMode) {
			// Clearing first means the list ends up holding only the tapped option's id, as a
			// single choice requires.
			tempAnswer.clear();
		}

		// Exactly one option ends up selected: tapping C (index 2) of four sets isUser on option 2
		// and clears it on 0, 1 and 3, updating colours and icons to match.
		for (int i = 0; i < length; i++) {
			QuestionOptionModel modelTemp = models.get(i);
			QuestionTextView contentsTemp = contents.get(i);
			if (i == index) {
				tempAnswer.add(modelTemp.getOptionId());
				modelTemp.setIsUser(true);
				contentsTemp.setTextColor(context.getResources().getColor(
						R.color.answered));
				contentsTemp.setCompoundDrawablesWithIntrinsicBounds(
						selectedDrawable, null, null, null);
			} else {
				modelTemp.setIsUser(false);
				contentsTemp.setTextColor(context.getResources().getColor(
						R.color.answerunchecked));
				contentsTemp.setCompoundDrawablesWithIntrinsicBounds(
						unselectedDrawable, null, null, null);
			}
		}
		/**
		 * 每一次点击记录本地数据
		 */
		if (examMode) {

			// The local done flag is recomputed from the option models rather than simply set to
			// true.
			model.setLoaclIsDone(isAnyOptionSelected(gropIndex));
			
			/**
			 * 有新的答案被添加过应该把此标记变为true
			 */
			String newerTemp = model.getAnswersResult().get(0);
			// Tapping the option that was already chosen leaves answerChanged false; a first
			// answer compares "" with the new id and sets it true.
			if (temp.equals(newerTemp)) {
				model.setAnswerChanged(false);
			} else {
				model.setAnswerChanged(true);
			}

			// The whole question list is passed on, not just the changed question.
			answerChangeListener.onChangeAnswer(
					questions);
		}

	}

	private void setupSwitch(final int rightIndex, QuestionModel data,
			WiperSwitchView QuestionHeaderView2) {
		// Type 0 shows a mark switch only in exam mode, types 1 and 2 hide the switch, and type 3
		// shows a mastered switch only outside exam mode.
		switch (questionType) {
		// 标记题
		case 0:
			QuestionHeaderView2.setEnableSlip(false);
			QuestionHeaderView2.setImage(R.drawable.icon_slip_check_on,
					R.drawable.icon_slip_check_off, R.drawable.icon_slip_ball);
			if (examMode) {
				QuestionHeaderView2.setVisibility(View.VISIBLE);
			} else {
				QuestionHeaderView2.setVisibility(View.GONE);
			}
			/**
			 * 动态绑勾
			 */
			QuestionHeaderView2.setChecked(data.isMarked());
			// The tag is the question position, which OnChanged uses to find the question and its
			// switch.
			QuestionHeaderView2.setTag(Integer.valueOf(rightIndex));
			QuestionHeaderView2.setOnChangedListener(this);
			break;

		case 1:
			QuestionHeaderView2.setVisibility(View.GONE);
			break;
		case 2:
			QuestionHeaderView2.setVisibility(View.GONE);
			break;

		// 标记已掌握
		case 3:
			QuestionHeaderView2.setEnableSlip(false);
			QuestionHeaderView2.setImage(R.drawable.icon_slip_know_on,
					R.drawable.icon_slip_know_off, R.drawable.icon_slip_ball);
			if (examMode) {
				QuestionHeaderView2.setVisibility(View.GONE);
				break;
			}
			QuestionHeaderView2.setVisibility(View.VISIBLE);
			/**
			 * 动态绑勾
			 */
			QuestionHeaderView2.setChecked(data.isMastered());
			QuestionHeaderView2.setTag(Integer.valueOf(rightIndex));
			QuestionHeaderView2.setOnChangedListener(this);
			break;
		default:
			break;
		}
	}

	@Override
	public void OnChanged(WiperSwitchView WiperSwitch, boolean checkState) {
		// A tag outside the question list is ignored.
		int tag = (Integer) WiperSwitch.getTag();
		// Cleared before submitMark so that a user toggle is always sent to the server.
		initialLoad = false;
		if (tag < 0 || tag >= questions.size()) {
			return;
		}
		
		currentQuestion = questions.get(tag);
		markSwitch = markSwitches.get(tag);

		submitMark(markSwitch, tag, checkState);
	}

	private void submitMark(WiperSwitchView markSwitch,
			int currentQuestionPosition, boolean isChecked) {

		// This local question is used for the mastered request, while the mark request reads the
		// currentQuestion field set by OnChanged.
		QuestionModel currentQuestion = questions
				.get(currentQuestionPosition);

		/**
		 * 标记题目
		 */
		if (!initialLoad) {
			if (questionType == 0) {
				QuestionApi.submitQuestionMark(responseHandler,
						this.currentQuestion.getAnswerPaperId(),
						this.currentQuestion.getIndex(),
						this.currentQuestion.getSubIndex(), isChecked);
			} else {
				/**
				 * 标记已掌握
				 */
				QuestionApi.submitQuestionMaster(responseHandler,
						currentQuestion.getQuestionId(), isChecked);
			}
		} else {
			// While initialLoad is still true no request is sent; the switch only shows the given
			// state.
			markSwitch.setChecked(isChecked);
		}

	}

	private void initViews(Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(
				R.layout.include_question_group_b, this);
		// The topic and part-title views from the layout are hidden; only the container content is
		// shown.
		topicView = (QuestionTextView) findViewById(R.id.question_topic);
		topicView.setVisibility(View.GONE);
		titleText = (TextView) findViewById(R.id.question_parttitle);
		titleText.setVisibility(View.GONE);

		contentLayout = (LinearLayout) findViewById(R.id.question_group_content);
		optionsContainer = (LinearLayout) findViewById(R.id.question_options);

		Resources res = context.getResources();
		selectedDrawable = res.getDrawable(R.drawable.icon_circle_2);
		unselectedDrawable = res.getDrawable(R.drawable.icon_circle_1);
		// Registration is what lets onSubmitAnswerSuccessEvent receive events; destory undoes it.
		EventBus.getDefault().register(this);
	}

	/**
	 * 添加一组选项按钮
	 * @param index
	 * @param options
	 */
	private void addOptionGroup(int index, List<QuestionOptionModel> options) {
		// Models are inserted at the question position while views are appended, so both lists
		// stay aligned only when groups are added as 0, 1, 2… onto empty lists.
		optionModels.add(index, options);
		ArrayList<QuestionTextView> views = new ArrayList<QuestionTextView>();
		View group = null;
		int length = options.size();

		AutoWrapLayout parent= new AutoWrapLayout(context);
		LinearLayout.LayoutParams pll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		parent.setLayoutParams(pll);
		parent.setOrientation(LinearLayout.HORIZONTAL);
		for (int i = 0; i < length; i++) {
			// Each button gets the question position and its own option position for its holder.
			group = createOptionButton(optionModels.get(index).get(i),index ,i);
			views.add((QuestionTextView) group);
			parent.addView(group);
		}
		optionsContainer.addView(parent);
		optionViews.add(views);
	}
    
	
	/***
	 * 先显示选项说明区域，再为每道题添加题头、选项按钮、信息标签和答案区
	 */
	public void setQuestionContentItemModel(List<QuestionModel> models,
			boolean isRight, int mQuestionType) {

		// Stored first because setupSwitch, addAnswerInfo and the answer area all read
		// questionType during the build.
		this.questionType = mQuestionType;
		answerChangeListener = (AnswerChangeListener) context;
		this.questions = models;

		/**
		 * 这里只要取一个对象标准就可以，
		 * 表头肯定是相同的，隶属于同种类型的父一级题干
		 * 
		 */
		
		int modelsLength = questions.get(0).getConfigurationItems().size();
		// The shared option list comes from the first question, so an empty models list fails
		// here.
		List<QuestionOptionModel> modelsTempPre = questions.get(0).getConfigurationItems();
		/**
		 * -----------------------------------业务逻辑处理-------------------------------
		 */
		optionsContainer.removeAllViews();
		contentLayout.removeView(optionsContainer);
		/**
		 * "ABCDEF"选项区域显示
		 */
		
		for (int i = 0; i < modelsLength; i++) {
			View option = createOptionView(modelsTempPre.get(i), i);
			optionsContainer.addView(option);
		}

		for (int i = 0; i < questions.size(); i++) {
			QuestionModel model = questions.get(i);
			LinearLayout QuestionHeaderView = (LinearLayout) LayoutInflater
					.from(getContext()).inflate(
							R.layout.include_cell_question_header_b, null);
			QuestionTextView cellLabel = (QuestionTextView) QuestionHeaderView
					.findViewById(R.id.cell_label);
			View QuestionHeaderDivider = (View) QuestionHeaderView
					.findViewById(R.id.cell_divider);
			WiperSwitchView QuestionHeaderView2 = (WiperSwitchView) QuestionHeaderView
					.findViewById(R.id.cell_answer_lock);
			// The divider is hidden only above the first question's header.
			if (i == 0) {
				QuestionHeaderDivider.setVisibility(View.GONE);
			} else {
				QuestionHeaderDivider.setVisibility(View.VISIBLE);
			}
			
			//***加入标识*******************
			int temp = model.getPosition() + 1;
			cellLabel.setText(Html.fromHtml(context.getString(
					R.string.wmgct_string_question_group_title,temp,
					model.getTopic())));
			optionsContainer.addView(QuestionHeaderView);

			// Set before addOptionGroup because createOptionButton reads it to decide whether to
			// attach click listeners.
			examMode = model.isExam();
			
			addOptionGroup(i, model.getConfigurationItems());

			/**
			 * 信息标签：分数和年份
			 */
			String string = context.getString(
					R.string.wmgct_string_question_group_title_scroe,
					model.getScoreText());
			String errorString = "";
			// The year tag appears only for types 1 and 3; otherwise the empty string is skipped
			// by addAnswerInfo.
			if(questionType == 1 || questionType == 3){
				errorString =model.getYear();
			}
			addAnswerInfo(new String[] { string,errorString });
			markSwitches.add(i, QuestionHeaderView2);
			/**
			 * 绑定开关点击事件
			 */
			setupSwitch(i, model, QuestionHeaderView2);

			// 下面的区域也分为考试和不考试
			if (!examMode ||(model.isAnswered() && questionType == 1)) {
				AnswerWidgetView answerWidget = new AnswerWidgetView(
						context);
				answerWidget.setValue(model,"",questionType);
				optionsContainer.addView(answerWidget);
				/**
				 * 通过EventBus给答案区赋值
				 */
				QuestionAnsweredAndRefreshUIEvent event = new QuestionAnsweredAndRefreshUIEvent();
				event.setType(questionType);
				event.setQuestionModel(model);
				EventBus.getDefault().post(event,
						".QUESTION_ANSWERED_AND_REFRESH_UI");
			} else {
				/**
				 * 记录本题是否已选择选项
				 */
				model.setLoaclIsDone(isAnyOptionSelected(i));
				
			}
			
		}

		contentLayout.addView(optionsContainer);
	}

	/**
	 * 追加题目的信息标签，如分数和年份
	 * 
	 * @param strs
	 *            各元素依次为分数和年份，空字符串不显示
	 */
	private void addAnswerInfo(String[] strs) {
		// A row is added even when both strings are empty.
		AutoWrapLayout parent = new AutoWrapLayout(context);
		LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The same parameters are reused for each tag, so every tag gets 12, 8, 12 and 18 dp
		// margins too.
		lpp.setMargins(DensityUtil.dip2px(context, 12f), DensityUtil.dip2px(context, 8f), DensityUtil.dip2px(context, 12f), DensityUtil.dip2px(context, 18f));
		parent.setLayoutParams(lpp);
		parent.setOrientation(LinearLayout.HORIZONTAL);

		for (int i = 0; i < strs.length; i++) {
			if(strs[i].equals("")){
				continue;
			}else{
			TextView txtTemp = new TextView(context);
			txtTemp.setLayoutParams(lpp);
			txtTemp.setText(strs[i]);
			txtTemp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
			txtTemp.setGravity(Gravity.CENTER);
			txtTemp.setTextColor(this.getResources().getColor(R.color.answered));
			txtTemp.setBackgroundResource(R.drawable.bg_congnition_tag);
			parent.addView(txtTemp);
			}
		}
        
		optionsContainer.removeView(parent);
		optionsContainer.addView(parent);

	}

	/**
	 * Returns the live list whose models the selections have changed, not a copy.
	 */
	public List<QuestionModel> getAnswer() {
		return questions;
	}
	
	private boolean isAnyOptionSelected(int index){

		boolean isIsSelectedAnOption = false;
		
		/**
		 * 获取存储选项
		 */
		List<QuestionTextView> options = optionViews.get(index);
		List<QuestionOptionModel> models = optionModels.get(index);
		// Loops over the views but reads the models; it stops at the first option with isUser set,
		// and an empty group gives false.
		int length = options.size();
		for (int i = 0 ; i <length; i++) {
			boolean isUser = models.get(i).getIsUser();
			if (isUser) {
				isIsSelectedAnOption = true;
				break;
			}
		}
		return isIsSelectedAnOption;
	}
	@Override
	public void onClick(View v) {
		
		// Every click goes to the default branch; the tag must be the holder set in
		// createOptionButton.
		switch (v.getId()) {
		default:
			if(examMode){
			QuestionSingleChoiceViewBHolder holder = (QuestionSingleChoiceViewBHolder) v
					.getTag();
			onOptionSelected(holder);
			}
			break;
		}

	}

	/**
	 * 接受到时，刷新
	 * 
	 * @param event
	 *            事件对象
	 */
	@Subcriber(tag = ".SUBMIT_ANSWER_SUCCESS")
	private void onSubmitAnswerSuccessEvent(SubmitAnswerSuccessEvent event) {
		Logger.d("onSubmitAnswerSuccessEvent","exectue");
		if (event == null) {
			return;
		}
		ArrayList<QuestionModel> tempQuestionModels = event.getQuestionList();
		if (tempQuestionModels != null && tempQuestionModels.size() > 0) {
			QuestionModel qm = tempQuestionModels.get(0);
			// Only groups on the same pager index as the event's first question react.
			if (this.questions.get(0).getPagerIndex() == qm.getPagerIndex()) {
				switch (questionType) {

				case 1:
				case 2:
				case 3:
					/**
					 * 重绘
					 */
					optionViews.clear();
					optionModels.clear();
					markSwitches.clear();
					if (contentLayout != null) {
						contentLayout.removeAllViews();
						this.setQuestionContentItemModel(tempQuestionModels,false,questionType);
					}
					break;

				default:
					break;
				}
			}
		}
	}
    
	
	public void destory() {
		// Pairs with the registration in initViews; without it EventBus keeps a reference to this
		// view.
		EventBus.getDefault().unregister(this);
	}
}
