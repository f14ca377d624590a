/*
 * Shows the analysis of one answered question: the correct and user answers as option letters, the
 * difficulty rating, the exam points and a right or wrong status. setValue stores the question,
 * the parent syllabus name and the display mode, then calls updateStateVisibility and refreshView
 * in that order. For a wrong answer in mode 1, or in mode 3 when the question's own type is 1,
 * refreshView fills the lesson list and question grid from the deepest syllabus level and requests
 * recommended commodities through requestCallback. onButtonClick turns a dialog choice into a
 * purchase screen, an exchange request wrapped by lockLoading, or a course or strengthen-practice
 * screen.
 */
package com.hb.wmgct.ui.paper;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.hb.common.android.util.DensityUtil;
import com.hb.common.android.util.Logger;
import com.hb.common.android.view.widget.QuestionTextView;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.NetworkResponseHandler;
import com.hb.wmgct.net.interfaces.QuestionApi;
import com.hb.wmgct.net.model.paper.QuestionModel;
import com.hb.wmgct.net.model.paper.SyllabusModel;
import com.hb.wmgct.net.model.question.real.RecommendCourseModel;
import com.hb.wmgct.ui.BaseActivity;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.course.CourseInfoActivity;
import com.hb.wmgct.ui.question.real.DialogChoice;
import com.hb.wmgct.ui.question.real.OnButtonClickListener;
import com.hb.wmgct.ui.question.strengthen.StrengthenQuestionCoreActivity;
import com.hb.wmgct.ui.widget.MyGridView;
import com.hb.wmgct.util.ListViewHeights;
import com.hb.wmgct.util.NumberFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试结果Layout
 * 
 */
public class AnswerWidgetView extends LinearLayout implements View.OnClickListener, OnButtonClickListener {

	private LinearLayout headerLayout; // 问题头部
	private LinearLayout resultLayout, analysisLayout, examPointLayout,commodityLayout, questionLayout, lessonLayout;
	private QuestionTextView descriptionView;
	private LinearLayout answerToggleLayout;
	private TextView answerToggleArrow;
	private TextView detailToggle, commodityToggle;
	private LinearLayout optionsLayout, explainLayout;
	private TextView resultStatusText;
	private TextView correctAnswerText; // 正确答案
	private TextView userAnswerText; // 考生答案
	private TextView wrongCountText; // 错误次数
	private TextView abilityHintText; // 能力提示
	private RatingBar difficultyBar; // 难度级别
	private View questionDivider;// 下面为下一级的题的分割线
	private ListView lessonList; // 所有子工环节的列表
	private SyllabusAdapter lessonAdapter;
	private SyllabusQuestionAdapter questionAdapter;
	private MyGridView questionGrid, courseGrid;
	TextView relationTitleText;
	private RecommendCourseAdapter courseAdapter;
	private int mode = 0; // 显示形式，0:默认，{ 1：实训,2: 伴考,3: 微练,4: 真题}

	int initialValue = 1; // 子工环节初始选中值，默认为第一个

	String syllabusName = "";// 父工环节名称
	/**
	 * Sent with exchange requests and passed to the strengthen-practice screen; left empty unless
	 * set elsewhere in the package.
	 */
	String syllabusId = ""; // 自定义练习的父工环节
	int syllabusType = 0; // 自定义练习的子工环节

	/**
	 * Passed to CourseInfoActivity when a type 1 dialog choice has status 2.
	 */
	String courseId = ""; // 课程id
	QuestionModel question;

	Context context;
	List<RecommendCourseModel> recommendCourses; // 推荐商品

	public AnswerWidgetView(Context context) {
		super(context);
		initViews(context);
	}

	public AnswerWidgetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public AnswerWidgetView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	/**
	 * Receives the responses to getRecommendingCommodities and exchange, which are both issued
	 * from this view; the handler is built with a reference to this view.
	 */
	NetworkResponseHandler requestCallback = new AnswerWidgetHandler(this);

	/**
	 * 生成string类型的考点
	 * 
	 * @param list
	 * @return
	 */
	private String buildExamPointText(List<SyllabusModel> list) {
		// Joins the names of syllabus types 1 to 4 into a path like "A-B-C-D", one slot per level.
		StringBuffer sb = new StringBuffer();
		ArrayList<String> strList = new ArrayList<String>();
		for (int i = 0; i < 4; i++) {
			strList.add("");
		}
		// 未知类型沿用上一个位置
		int index = 0;
		for (int i = 0; i < list.size(); i++) {

			SyllabusModel syllabusModel = list.get(i);
			switch (syllabusModel.getSyllabusType()) {
			case 1:
				index = 0;
				break;
			case 2:
				index = 1;
				break;
			case 3:
				index = 2;
				break;
			case 4:
				index = 3;
				break;
			}
			// Replaces the slot, so a later entry of the same type overwrites an earlier one.
			strList.remove(index);
			strList.add(index, syllabusModel.getSyllabusName());
		}

		// Slot 0 is appended bare, and each later non-empty slot is prefixed with "-". Example:
		// type 1 "A", type 2 "B", type 4 "D" gives "A-B-D", because empty slot 2 adds nothing.
		for (int i = 0; i < strList.size(); i++) {
			String string = strList.get(i);
			if (i == 0) {
				sb.append(string);
			} else {
				if (!string.equals("")) {
					sb.append("-");
				}
				sb.append(string);
			}
		}
		return sb.toString();
	}

	/**
	 * 刷新显示界面
	 */
	private void refreshView() {
		// Difficulty is scaled by 5 for the stars, e.g. 0.6 becomes a rating of 3.0.
		difficultyBar.setRating(question.getDifficulty() * 5);
		// In mode 1 the hint text is chosen by comparing the absolute person ability with the
		// difficulty, but the hint view stays GONE in every mode here.
		if (mode == 1) {
			abilityHintText.setVisibility(View.GONE);
			if (Math.abs(question.getPersonAbility()) >= question.getDifficulty()) {

				abilityHintText.setText(Html.fromHtml(context.getString(R.string.str_PureTestSyllabusDataActivity_AnswerWidgetView1)));
			} else {

				abilityHintText.setText(Html.fromHtml(context.getString(R.string.str_PureTestSyllabusDataActivity_AnswerWidgetView2)));
			}
		} else {
			abilityHintText.setVisibility(View.GONE);

		}
		// Each correct answer value is mapped through question.getOptionLetter and joined with
		// commas; a null or empty list fills the format string with "".
		List<String> answerList = question.getCorrectAnswers();
		StringBuffer answerBuffer = new StringBuffer();
		if (answerList != null && answerList.size() > 0) {

			for (int i = 0; i < answerList.size(); i++) {

				answerBuffer.append(question.getOptionLetter(answerList.get(i)));

				if (i != answerList.size() - 1) {
					answerBuffer.append(",");
				}
			}
			correctAnswerText.setText(Html.fromHtml(context.getString(R.string.str_PracticeSyllabusDataActivity_answer_widget_correct, answerBuffer.toString())));
		} else {
			correctAnswerText.setText(Html.fromHtml(context.getString(R.string.str_PracticeSyllabusDataActivity_answer_widget_correct, "")));
		}

		// The user's answers are formatted the same way as the correct answers above.
		List<String> resultList = question.getAnswersResult();
		StringBuffer resultBuffer = new StringBuffer();
		if (resultList != null && resultList.size() > 0) {

			for (int i = 0; i < resultList.size(); i++) {
				resultBuffer.append(question.getOptionLetter(resultList.get(i)));

				if (i != resultList.size() - 1) {
					resultBuffer.append(",");
				}
			}
			userAnswerText.setText(Html.fromHtml(context.getString(R.string.str_PracticeSyllabusDataActivity_answer_widget_user, resultBuffer.toString())));
		} else {
			userAnswerText.setText(Html.fromHtml(context.getString(R.string.str_PracticeSyllabusDataActivity_answer_widget_user, "")));
		}

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		List<SyllabusModel> list = question.getRelationExaminePointList();
		// The exam point view replaces any earlier one; with no exam points, whatever
		// examPointLayout already holds is left in place.
		if (list != null && list.size() > 0) {
			String s = buildExamPointText(list);
			// 动态生成考点
			TextView textView = new TextView(context);
			textView.setLayoutParams(layoutParams);
			textView.setPadding(0, 0, DensityUtil.dip2px(context, 12), DensityUtil.dip2px(context, 12));
			textView.setText(s);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(getResources().getColor(R.color.orange));
			examPointLayout.removeAllViews();
			examPointLayout.addView(textView);
		}

		// The correct and user lists are compared without regard to order; see isAnswerCorrect.
		boolean isCorrect = isAnswerCorrect(answerList, resultList);
		if (!isCorrect) {// 表示答错了
		
			if (mode == 1 || (mode == 3 && question.getQuestionOwnType() == 1)) {// 列出子工环节和商品，要先知道是否答错
				explainLayout.setVisibility(View.VISIBLE);
				wrongCountText.setVisibility(View.GONE);
				abilityHintText.setVisibility(View.GONE);
				if (mode == 3) {
					wrongCountText.setVisibility(View.GONE);
					abilityHintText.setVisibility(View.GONE);

				}
				// Only the deepest level is kept: type 4 entries when there are 4 exam points,
				// type 3 entries when there are 3. Any other count leaves children empty, and then
				// the lesson list and question grid have no rows.
				List<SyllabusModel> children = new ArrayList<SyllabusModel>();
				if (list != null && list.size() > 0) {
					for (int i = 0; i < list.size(); i++) {
						SyllabusModel s = list.get(i);
						if (list.size() == 4) {

							if (s.getSyllabusType() == 4) {
								children.add(s);
							}
						} else if (list.size() == 3) {

							if (s.getSyllabusType() == 3) {
								children.add(s);
							}
						}

					}
				}
				if (question.isHaveLesson()) {
					lessonLayout.setVisibility(View.VISIBLE);
					initLessonList(children);
				} else {
					lessonLayout.setVisibility(View.GONE);
				}
				if (question.isHaveQuestion()) {
					questionDivider.setVisibility(View.VISIBLE);
					questionLayout.setVisibility(View.VISIBLE);
					initQuestionList(children);
				} else {
					questionDivider.setVisibility(View.GONE);
					questionLayout.setVisibility(View.GONE);
				}
				
				
					Logger.d("获取推荐商品", "true");
					// The request is sent on every refresh that takes this branch; the result
					// comes back through requestCallback.
					QuestionApi.getRecommendingCommodities(requestCallback);
			} else {
				// Other modes, or mode 3 with another own type, fall back to the plain per-mode
				// visibility.
				updateStateVisibility();
			}

		}

		// Mode 0 uses the server's result state. State 1 shows the question score and the scored
		// points, state 2 shows the score with 0, and any other state leaves the status text
		// unchanged. Every other mode uses the locally computed isCorrect.
		if(mode == 0){
			switch (question.getAnswersResultState()) {
			case 1:
				resultStatusText.setText(Html.fromHtml(context.getString(R.string.str_PracticeSyllabusDataActivity_answer_widget_accuracy,NumberFormatUtil.doubleTrans(question.getScore()),NumberFormatUtil.doubleTrans(question.getAnswersScore()))));
				resultStatusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_widget_right, 0, 0, 0);
				break;
			case 2:
				resultStatusText.setText(Html.fromHtml(context.getString(R.string.str_PracticeSyllabusDataActivity_answer_widget_wrong_score,NumberFormatUtil.doubleTrans(question.getScore()),NumberFormatUtil.doubleTrans(0.0))));
				resultStatusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_widget_wrong, 0, 0, 0);
				break;
			}
		}else{
			if(isCorrect){
				resultStatusText.setText(context.getString(R.string.str_PracticeSyllabusDataActivity_true));
				resultStatusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_widget_right, 0, 0, 0);
			}else{
				resultStatusText.setText(context.getString(R.string.str_PracticeSyllabusDataActivity_false));
				resultStatusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_widget_wrong, 0, 0, 0);
			}
		}

		descriptionView.setText(question.getDescription());

	}

	/**
	 * 初始化控件
	 * 
	 * @param context
	 */
	private void initViews(Context context) {
		this.context = context;
		// The layout is inflated straight into this view, so every lookup below searches this
		// view's own children.
		LinearLayout layout = (LinearLayout) inflate(context, R.layout.layout_question_analysis_v1, this);
		headerLayout = (LinearLayout) layout.findViewById(R.id.header_layout);
		resultLayout = (LinearLayout) layout.findViewById(R.id.result_layout);
		difficultyBar = (RatingBar) resultLayout.findViewById(R.id.layout_question_analysis_difficulty_ratingbar);
		wrongCountText = (TextView) layout.findViewById(R.id.header_wrong_count);
		resultStatusText = (TextView) resultLayout.findViewById(R.id.layout_question_result_status);
		correctAnswerText = (TextView) resultLayout.findViewById(R.id.layout_question_correct_answer);
		userAnswerText = (TextView) resultLayout.findViewById(R.id.layout_question_user_answer);
		abilityHintText = (TextView) resultLayout.findViewById(R.id.questin_ability_hint);

		optionsLayout = (LinearLayout) layout.findViewById(R.id.options_layout);
		analysisLayout = (LinearLayout) layout.findViewById(R.id.analysis_layout);
		examPointLayout = (LinearLayout) analysisLayout.findViewById(R.id.layout_question_analysis_examination_point_layout);
		explainLayout = (LinearLayout) analysisLayout.findViewById(R.id.layout_question_analysis_explain_layout);
		descriptionView = (QuestionTextView) analysisLayout.findViewById(R.id.layout_question_analysis_description);
		lessonLayout = (LinearLayout) analysisLayout.findViewById(R.id.layout_question_analysis_lesson_layout);
		lessonList = (ListView) analysisLayout.findViewById(R.id.lesson_layout_list);

		questionDivider = layout.findViewById(R.id.question_divider);
		questionLayout = (LinearLayout) layout.findViewById(R.id.analysis_question_layout);
		commodityLayout = (LinearLayout) layout.findViewById(R.id.analysis_commodity_move_layout);
		questionGrid = (MyGridView) commodityLayout.findViewById(R.id.question_grid);
		relationTitleText = (TextView) commodityLayout.findViewById(R.id.layout_question_analysis_examination_commondity_txt);
		courseGrid = (MyGridView) commodityLayout.findViewById(R.id.commodity_grid);

		answerToggleLayout = (LinearLayout) layout.findViewById(R.id.answer_toggle);
		answerToggleArrow = (TextView) layout.findViewById(R.id.wrong_count_toggle_arrow);
		// Uses the same id as descriptionView, so tapping the description toggles analysisLayout;
		// onClick matches that id.
		detailToggle = (TextView) layout.findViewById(R.id.layout_question_analysis_description);
		commodityToggle = (TextView) layout.findViewById(R.id.layout_question_analysis_examination_commondity_layout);

		// All three click targets go to onClick, which picks the section to toggle by view id.
		answerToggleLayout.setOnClickListener(this);
		detailToggle.setOnClickListener(this);
		commodityToggle.setOnClickListener(this);

	}

	/**
	 * Returns the visibility before the toggle. A visible layout is hidden; a hidden one is shown
	 * only once a question is set, otherwise it stays hidden and false is still returned.
	 */
	private boolean toggleLayout(LinearLayout layout) {
		boolean show = layout.getVisibility() == View.VISIBLE;
		if (show) {
			layout.setVisibility(View.GONE);
		} else if (show == false && question != null) {

			layout.setVisibility(View.VISIBLE);
		}
		return show;
	}

	/**
	 * 判断用户作答是否正确
	 * 
	 * @param answerList
	 * @param resultList
	 * @return true ：正确，false：错误
	 */
	private boolean isAnswerCorrect(List<String> answerList, List<String> resultList) {
		// Null lists or lists of different sizes give false. Otherwise each correct answer must
		// appear somewhere in the user's list, and the check stops at the first one missing.
		// Example: ["A","B"] against ["B","A"] gives true. Two empty lists give false, because the
		// loop never runs.
		boolean result = false;
		if (answerList == null || resultList == null) {
			return false;
		}
		if (answerList.size() != resultList.size()) {
			return false;
		}
		for (int i = 0; i < answerList.size(); i++) {

			// 表示答案
			for (int j = 0; j < answerList.size(); j++) {
				String answer = resultList.get(j);
				if (answerList.get(i).equals(answer)) {
					result = true;
					break;
				} else {
					result = false;
				}
			}
			if (result == false) {
				break;
			}
		}
		return result;
	}

	/**
	 * 更新显示状态数据
	 */
	private void updateStateVisibility() {
		// Mode 0 hides every extra section. Modes 1 and 2 show only the explanation. Mode 3 also
		// fills the wrong-count text but keeps it hidden. Mode 4 changes nothing.
		switch (mode) {
		case 0: // 默认，不显示
			explainLayout.setVisibility(View.GONE);
			wrongCountText.setVisibility(View.GONE);
			abilityHintText.setVisibility(View.GONE);
			lessonLayout.setVisibility(View.GONE);
			questionLayout.setVisibility(View.GONE);
			break;
		case 1:// 实训
			explainLayout.setVisibility(View.VISIBLE);
			wrongCountText.setVisibility(View.GONE);
			abilityHintText.setVisibility(View.GONE);
			lessonLayout.setVisibility(View.GONE);
			questionLayout.setVisibility(View.GONE);
			break;
		case 2:// 伴考
			explainLayout.setVisibility(View.VISIBLE);
			wrongCountText.setVisibility(View.GONE);
			abilityHintText.setVisibility(View.GONE);
			lessonLayout.setVisibility(View.GONE);
			questionLayout.setVisibility(View.GONE);
			break;
		case 3:// 微练
			wrongCountText.setVisibility(View.GONE);
			// Needs a non-null question; setValue calls this only after checking that.
			wrongCountText.setText(context.getString(R.string.str_PracticeSyllabusDataActivity_answer_widget_wrong_count, question.getAnswerWrongCount()));
			explainLayout.setVisibility(View.VISIBLE);
			lessonLayout.setVisibility(View.GONE);
			abilityHintText.setVisibility(View.GONE);
			questionLayout.setVisibility(View.GONE);
			break;
		case 4:// 真题

			break;
		}

	}

	/**
	 * 初始化适配器
	 */
	private void initLessonList(List<SyllabusModel> list) {
		// A new adapter is built on each call, so earlier rows are discarded.
		lessonAdapter = new SyllabusAdapter(context);
		lessonAdapter.setData(list);
		lessonList.setAdapter(lessonAdapter);
		ListViewHeights listViewHeights = new ListViewHeights();
		// Sizes the ListView from the heights of its rows.
		listViewHeights.setListViewHeightBasedOnChildren(lessonList);
		// The listener receives the same list the adapter shows, so click positions line up with
		// rows.
		lessonList.setOnItemClickListener(new SyllabusFirstClickListener(
				AnswerWidgetView.this, list));
		
	}

	/**
	 * 初始化推荐商品图片列表
	 */
	final void initCommodityList() {
		
		// Shows whatever recommendCourses holds when this is called, so the list must be set
		// first.
		courseAdapter = new RecommendCourseAdapter(context);
		courseAdapter.setData(recommendCourses);
		courseGrid.setAdapter(courseAdapter);
		courseGrid.setOnItemClickListener(new RecommendCourseClickListener(
				AnswerWidgetView.this));
	}
	/**
	 * 初始化考点题目列表
	 */
	private void initQuestionList(List<SyllabusModel> list) {
		questionAdapter = new SyllabusQuestionAdapter(context);
		questionAdapter.setData(list);
		questionGrid.setAdapter(questionAdapter);
		questionGrid.setOnItemClickListener(new SyllabusSecondClickListener(
				AnswerWidgetView.this, list));
	
	}

	/**
	 * 锁定加载数据
	 */
	final void lockLoading() {
		// Checks both activity base types and locks loading on whichever one the context is.
		if (context instanceof BaseFragmentActivity) {
			((BaseFragmentActivity) context).lockLoadData();
		}
		if (context instanceof BaseActivity) {
			((BaseActivity) context).lockLoadData();
		}
	}

	/**
	 * 解除锁定加载数据
	 */
	final void unlockLoading() {
		if (context instanceof BaseFragmentActivity) {
			((BaseFragmentActivity) context).unLockLoadData();
		}
		if (context instanceof BaseActivity) {
			((BaseActivity) context).unLockLoadData();
		}
	}

	/**
	 * 处理子工环节或商品dialog的按钮点击
	 * 
	 */
	@Override
	public void onButtonClick(DialogChoice choice) {
		// The type picks the commodity type, 1 or 2, and the status picks the action: 0 opens the
		// purchase screen, 1 sends an exchange request, 2 opens the course page for type 1 or
		// strengthen practice for type 2.
		int t = choice.getType();
		int f = choice.getStatus();
		switch (t) {
		case 1:
			switch (f) {
			case 0:
				Intent i = new Intent(context, BuyProduceSkuActivity.class);
				i.putExtra(BuyProduceSkuActivity.COMMODITY_TYPE, 1);
				context.startActivity(i);
				break;
			case 1:
				// Loading is locked before the exchange request; unlockLoading is the matching
				// call.
				lockLoading();
				QuestionApi.exchange(requestCallback, syllabusId,
						syllabusType, 1, question.getQuestionObjectType());
				break;
			case 2:
				Intent intent = new Intent(context, CourseInfoActivity.class);
				intent.putExtra(".PARAM_COURSE_ID", courseId);
				context.startActivity(intent);
				break;
			}

			break;
		case 2:
			switch (f) {
			case 0:
				Intent i = new Intent(context, BuyProduceSkuActivity.class);
				i.putExtra(BuyProduceSkuActivity.COMMODITY_TYPE, 2);
				context.startActivity(i);
				break;
			case 1:
				lockLoading();
				QuestionApi.exchange(requestCallback, syllabusId,
						syllabusType, 2, question.getQuestionObjectType());
				break;
			case 2:
				Intent intent = new Intent(context,
						StrengthenQuestionCoreActivity.class);
				intent.putExtra("param_is_exam", true);
				intent.putExtra(".PARAM_SYLLABUSID", syllabusId);
				intent.putExtra(".PARAM_SYLLABUSTYPE", syllabusType);
				intent.putExtra(".PARAM_SYLLABUSNAME", syllabusName);
				intent.putExtra("param_from_flag", 1);
				// The page index and request code 100 go to the started activity, and the result
				// goes back to the hosting activity.
				intent.putExtra("param_from_page_no", question.getPagerIndex());
				if (context instanceof BaseFragmentActivity) {
					((BaseFragmentActivity) context).startActivityForResult(
							intent, 100);
					// The break stops a second launch when the context matches both base types.
					break;
				}
				if (context instanceof BaseActivity) {
					((BaseActivity) context).startActivityForResult(intent,
							100);
					
				}
				break;
			}

			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.answer_toggle:// 隐藏答案结果布局
			// A true result means the section was visible and is now hidden, so the arrow points
			// up; a false result gives the right arrow.
			boolean b = toggleLayout(resultLayout);
			if (!b) {
				answerToggleArrow.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.answer_arrow_right, 0, 0, 0);
			} else {
				answerToggleArrow.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.answer_arrow_up, 0, 0, 0);
			}
			break;
		case R.id.layout_question_analysis_description:
			b = toggleLayout(analysisLayout);
			if (!b) {
				detailToggle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.answer_arrow_right, 0, 0, 0);
			} else {
				detailToggle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.answer_arrow_up, 0, 0, 0);
			}
			break;
		case R.id.layout_question_analysis_examination_commondity_layout:// 打开或则关闭推荐商品布局
			b = toggleLayout(commodityLayout);
			if (!b) {
				commodityToggle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.answer_arrow_right, 0, 0, 0);
			} else {
				commodityToggle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.answer_arrow_up, 0, 0, 0);
			}
			break;
		}
	}

	/**
	 * 设置数值
	 * 
	 * @param question
	 * @param name
	 * @param mode
	 */
	public void setValue(QuestionModel question, String name , int mode) {
		// The values are stored even when question is null, but the views are updated only for a
		// real question. updateStateVisibility runs first so that refreshView can override the
		// sections for wrong answers.
		this.question = question;
		this.syllabusName = name;
		this.mode = mode;
		if (question != null) {
			updateStateVisibility();
			refreshView();
		}
	}
	

}
