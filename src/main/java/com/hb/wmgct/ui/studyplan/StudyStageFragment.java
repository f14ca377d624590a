/*
 * Renders one stage page: a title and advice heading chosen by stage index, planned and actual
 * progress, start and end dates, and a list of expandable tasks. StudyPlanActivity calls setModel
 * before the view exists, so refreshContent does nothing until onCreateView has bound the views
 * and set loaded. Marker placement is deferred to ProgressMarkerLayoutTask, and expanding a task
 * near the bottom posts TipsScrollTask.
 */
package com.hb.wmgct.ui.studyplan;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hb.common.android.util.DensityUtil;
import com.hb.common.android.util.ImageLoader2;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.store.ProductSkuModel;
import com.hb.wmgct.net.model.studyplan.StageTaskModel;
import com.hb.wmgct.net.model.studyplan.StudyPlanStageModel;
import com.hb.wmgct.net.model.user.UserModel;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.widget.cornerprogressbar.RoundCornerProgressBar;
import com.hb.wmgct.util.DateFormatUtil;

public class StudyStageFragment extends BaseFragment implements View.OnClickListener, StageTaskExpandListener {

	private TextView titleText;
	private TextView stageNumberText;
	private TextView planProgressText;
	private TextView actualProgressText;
	private RoundCornerProgressBar planProgressBar;
	private RoundCornerProgressBar actualProgressBar;
	/**
	 * These views are package-visible so ProgressMarkerLayoutTask can place the marker and write
	 * the date labels.
	 */
	View progressMarker;
	TextView startDayText;
	TextView startMonthText;
	TextView endDayText;
	TextView endMonthText;
	private TextView adviceTitleText;
	private TextView adviceText;
	private LinearLayout taskContainer;
	
	private View recommendView;
	private TextView recommendText;
	private ImageView recommendImage;
	
	ScrollView scrollView;
	
	/**
	 * Null until setModel runs. ProgressMarkerLayoutTask reads progress and dates from it.
	 */
	StudyPlanStageModel model;
	/**
	 * This is a tab index assigned by StudyPlanActivity, not always the stage's list position;
	 * four-stage plans use position + 1.
	 */
	private int stageIndex;
	
	private void bindListeners() {
		recommendView.setOnClickListener(this);
	}

	private void bindViews(View root) {
		scrollView = (ScrollView) root.findViewById(R.id.scrollview);
		titleText = (TextView) root.findViewById(R.id.text_title);
		stageNumberText = (TextView) root.findViewById(R.id.text_stage_num);
		planProgressText = (TextView) root.findViewById(R.id.text_plan_progress);
		actualProgressText = (TextView) root.findViewById(R.id.text_actual_progress);
		planProgressBar = (RoundCornerProgressBar)root.findViewById(R.id.bar_plan_progress);
		actualProgressBar = (RoundCornerProgressBar)root.findViewById(R.id.bar_actual_progress);
		progressMarker = (View) root.findViewById(R.id.view_progress_marker);
		startDayText = (TextView) root.findViewById(R.id.text_start_day);
		startMonthText = (TextView) root.findViewById(R.id.text_start_month);
		endDayText = (TextView) root.findViewById(R.id.text_end_day);
		endMonthText = (TextView) root.findViewById(R.id.text_end_month);
		
		adviceTitleText = (TextView) root.findViewById(R.id.text_advice_title);
		adviceText = (TextView) root.findViewById(R.id.text_advice);
		taskContainer = (LinearLayout) root.findViewById(R.id.layout_task_list);
		
		recommendView = root.findViewById(R.id.view_product_recommend);
		recommendText = (TextView) root.findViewById(R.id.text_product_recommend);
		recommendImage = (ImageView) root.findViewById(R.id.image_product);
	}
	
	private void refreshContent() {
		if (this.model != null && this.loaded) {
			recommendView.setVisibility(View.GONE);
			// The shown stage number is one-based, so index 0 displays 1.
			stageNumberText.setText("" + (this.stageIndex + 1));
			progressMarker.bringToFront();
			switch (this.stageIndex) {
			case 0:
				titleText.setText(R.string.study_knowledge_title);
				adviceTitleText.setText("知识复习学习建议");
				if (model.getRecommendProduct().size() > 0) {
					recommendView.setVisibility(View.GONE);
					recommendText.setText("根据您专属的学习计划，向您推荐");
					ImageLoader2.displayBackgroundImage(model.getRecommendProduct().get(0).getProduceSkuPicPath(), 
							recommendImage, R.drawable.product_icon_default);
				}
				break;
			case 1:
				titleText.setText(R.string.study_split_title);
				adviceTitleText.setText("分段练习学习建议");
				break;
			case 2:
				titleText.setText(R.string.study_people_title);
				adviceTitleText.setText("分段练习学习建议");
				break;
			case 3:
				titleText.setText(R.string.study_intense_title);
				adviceTitleText.setText("个体化巩固学习建议");
				break;
			case 4:
				titleText.setText(R.string.study_interview_title);
				adviceTitleText.setText("冲刺模考学习建议");
				break;
			default: 
				break;
			}
			// Both progress values go through getProgressText into HTML string resources, so the
			// resources' markup styles the numbers.
			String progress = getString(R.string.progress_plan, 
					DateFormatUtil.getProgressText(model.getPlanProgress()));
			planProgressText.setText(Html.fromHtml(progress));
			String actualProgress = getString(R.string.progress_actual, 
					DateFormatUtil.getProgressText(model.getActualProgress()));
			actualProgressText.setText(Html.fromHtml(actualProgress));
			adviceText.setText(model.getStudyAdvice());

			planProgressBar.setProgress(model.getPlanProgress());
			actualProgressBar.setProgress(model.getActualProgress());
			// The marker position depends on the parent's width, so it is computed in a posted
			// task.
			progressMarker.post(new ProgressMarkerLayoutTask(this));
			
			// Removes task views from an earlier refresh so they do not pile up.
			if (taskContainer.getChildCount() > 0) {
				taskContainer.removeAllViews();
			}
			UserModel currentUser = AppConfig.getInstance().getCurrentUser();
			// For stage 0, a user whose level is 1 gets the layout_study_non_vip view instead of
			// the task list.
			if (this.stageIndex == 0 &&
					currentUser.getUserLevel() == 1) {
				View non_vip_view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_study_non_vip, null);
				taskContainer.addView(non_vip_view);
			} else {
				int count = model.getTaskList().size();
				for (int i = 0; i < count; i++) {
					StageTaskModel task = model.getTaskList().get(i);
					StageTaskView taskView = new StageTaskView(getActivity());
					taskView.setValue(task, this.stageIndex);
					// This fragment's onChanged receives each task's expand events.
					taskView.setOnExpandChangedListener(this);
					taskContainer.addView(taskView);
				}
			}
		}
	}
	
	@Override
	protected void onMessageResult(int msgCode, Object object) {
	}

	@Override
	public void onSelectedFragment(boolean visible) {		
	}

	/**
	 * On expand, finds how far the task's top sits below the scroll view's top. It scrolls when
	 * the task plus a 20dp gap would not fit below that point. For example, an 800px view, a task
	 * 700px down that is 120px tall, and a 40px gap give 800 - 700 - 160 = -60, so the page
	 * scrolls.
	 */
	@Override
	public void onChanged(StageTaskView taskView, boolean isExpand) {
		if (isExpand) {
			// One array serves both lookups, and only y is kept from each.
			int[] location = new int[2];
			taskView.getLocationInWindow(location);
			int viewY = location[1];
			scrollView.getLocationInWindow(location);
			int scrollViewY = location[1];
			int touchY = viewY - scrollViewY;
			int gap = DensityUtil.dip2px(taskView.getContext(), 20.0F);
			int targetTouchY = taskView.getHeight() + gap;
			int virtualY = scrollView.getHeight() - touchY - targetTouchY;
			if (virtualY <= 0) {
				scrollView.post(new TipsScrollTask(this));
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.view_product_recommend) {
			
		}
	}
	
	/**
	 * Views are bound and loaded is set before refreshContent, which would otherwise return early.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_study_stage, null);
		bindViews(view);
		bindListeners();
		loaded = true;
		refreshContent();
		this.onSelectedFragment(true);
		return view;
	}
	
	/**
	 * Before onCreateView this only records the model and index; after it, the page refreshes at
	 * once.
	 */
	public void setModel(StudyPlanStageModel model, int index) {
		this.model = model;
		this.stageIndex = index;
		refreshContent();
	}

}
