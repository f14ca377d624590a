/*
 * A collapsible card for one study-plan task, built on the no-stage product layout. Its title
 * shows the task name, count and unit. Expanding it reveals either a recommended product, when the
 * task has no authorization, or completed and incomplete links with a progress bar. setValue fills
 * every part from a StageTaskModel and a numeric task type. Clicks then toggle the card, open the
 * recommended product, or open the page that matches the task type. An optional
 * StageTaskExpandListener is told about each toggle of the title.
 */
package com.hb.wmgct.ui.studyplan;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.common.android.util.DensityUtil;
import com.hb.common.android.util.ImageLoader2;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.store.ProductSkuModel;
import com.hb.wmgct.net.model.studyplan.StageTaskModel;
import com.hb.wmgct.ui.course.MyCourseActivity;
import com.hb.wmgct.ui.mall.CommodityDetailActivity;
import com.hb.wmgct.ui.paper.MyExamPaperActivity;
import com.hb.wmgct.ui.question.real.MyRealQuestionActivity;
import com.hb.wmgct.ui.question.strengthen.MyStrengthenQuestionActivity;
import com.hb.wmgct.ui.question.wrong.MyWrongQuestionActivity;
import com.hb.wmgct.ui.widget.cornerprogressbar.RoundCornerProgressBar;
import com.hb.wmgct.util.ToastUtil;

public class StageTaskView extends RelativeLayout implements android.view.View.OnClickListener {
	/**
	 * Null until setValue is called. Expansion is refused while it is null.
	 */
	private StageTaskModel task;// 当前控件需要显示信息的对象
	/**
	 * Selects the page opened from the progress links: 0 to 4 map to the course, real-question,
	 * paper, wrong-question and strengthen pages. Type 3 with a zero count also switches the card
	 * to its empty state.
	 */
	private int taskType;// 任务类型
	private StageTaskExpandListener expandListener;// 展开布局事件监听
	private TextView titleView;
	// 推荐产品包含的控件
	private View recommendLayout;
	private TextView recommendText;
	private ImageView recommendImage;
	private TextView recommendTitle;
	// 用户授权的时候显示的控件
	private View authorizationLayout;
	private TextView completedText;// 已完成
	private TextView incompleteText;// 未完成
	private TextView progressText;// 进度文本
	private RoundCornerProgressBar progressBar;// 圆角进度条
	
	private View emptyLayout;// 我的错题为空
	
	public StageTaskView(Context context, AttributeSet attrs, int styleId) {
		super(context, attrs, styleId);
		init(context);
	}
	
	public StageTaskView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public StageTaskView(Context context) {
		super(context);
		init(context);
	}
	
	/**
	 * The lookups below include the authorization, progress and empty views, so all of them must
	 * exist in this layout.
	 */
	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.no_stage_product_view, this);
		setBackgroundColor(getResources().getColor(R.color.white));
		
		titleView = (TextView)findViewById(R.id.stage_expand_title_text);
		recommendLayout = findViewById(R.id.stage_task_container);
		recommendText = (TextView)findViewById(R.id.stage_task_subtitle_text);
		recommendImage = (ImageView)findViewById(R.id.stage_task_product_image);
		recommendTitle = (TextView)findViewById(R.id.stage_task_product_text);
		authorizationLayout = findViewById(R.id.stage_learning_container_layout);
		completedText = (TextView)findViewById(R.id.stage_task_completed_text);
		incompleteText = (TextView)findViewById(R.id.stage_task_incomplete_text);
		progressText = (TextView)findViewById(R.id.stage_learning_progress_text);
		progressBar = (RoundCornerProgressBar)findViewById(R.id.stage_learning_progress_view);
		emptyLayout = findViewById(R.id.ll_empty);
		
		titleView.setOnClickListener(this);
		recommendLayout.setOnClickListener(this);
		completedText.setOnClickListener(this);
		incompleteText.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Stays false for every id other than the title. It is read only in the title branch.
		boolean expanded = false;
		Context context = getContext();
		int id = v.getId();
		if (id == R.id.stage_expand_title_text) {
			// The card counts as open when either detail section is visible. Collapsing hides
			// both.
			expanded = recommendLayout.getVisibility() == View.VISIBLE || authorizationLayout.getVisibility() == View.VISIBLE;
			if (expanded) {
				titleView.setCompoundDrawablesWithIntrinsicBounds(
						getResources().getDrawable(R.drawable.expander_close_holo_light), null, null, null);
				titleView.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), 15));
				recommendLayout.setVisibility(View.GONE);
				authorizationLayout.setVisibility(View.GONE);
			}
			else if (!expanded && task != null) {
				titleView.setCompoundDrawablesWithIntrinsicBounds(
						getResources().getDrawable(R.drawable.expander_open_holo_light), null, null, null);
				titleView.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), 15));
				
				// A wrong-question task (type 3) with a zero count hides the expand container and
				// shows the empty layout instead of any detail section.
				if (task.getTaskCount() == 0 && taskType == 3) {
					findViewById(R.id.stage_expand_container).setVisibility(View.GONE);
					emptyLayout.setVisibility(View.VISIBLE);
					
				} else {
					// A value of 0 means no authorization. The product section opens only when a
					// recommendation exists. Otherwise the arrow flips back to closed and a toast
					// says the data is still being built.
					if (task.getHasGrantAuthorization() == 0) {
						if (task.getRecommendProductList().size() > 0) {
							recommendLayout.setVisibility(View.VISIBLE);
						} else {
							titleView.setCompoundDrawablesWithIntrinsicBounds(
									getResources().getDrawable(R.drawable.expander_close_holo_light), null, null, null);
							ToastUtil.showToast(context, "数据建设中...");
						}
						authorizationLayout.setVisibility(View.GONE);
						emptyLayout.setVisibility(View.GONE);
					} else {
						recommendLayout.setVisibility(View.GONE);
						authorizationLayout.setVisibility(View.VISIBLE);
						emptyLayout.setVisibility(View.GONE);
					}
					
				}
			}
			
			// The listener receives !expanded as the new state. It is told true even when nothing
			// opened, for example with no task, an empty recommendation list, or the empty layout.
			if (expandListener != null) {
				expandListener.onChanged(this, !expanded);
			}
			
		}
		else if (id == R.id.stage_task_container) {
			// Only a ProductSkuModel tag, placed by setValue, opens the commodity page. Any other
			// tap on the container is ignored.
			if (v.getTag() != null && v.getTag() instanceof ProductSkuModel) {
				ProductSkuModel productSku = (ProductSkuModel)v.getTag();
				Intent intent = new Intent(context, CommodityDetailActivity.class);
				intent.putExtra(CommodityDetailActivity.COMMODITY_ID, productSku.getProduceSkuId());
				context.startActivity(intent);
			}
		}
		else if (id == R.id.stage_task_completed_text) {
			openCompletedTasks();
		}
		else if (id == R.id.stage_task_incomplete_text) {
			openIncompleteTasks();
		}
	}
	
	/**
	 * 展开状态改变监听事件
	 */
	public void setOnExpandChangedListener(StageTaskExpandListener listener) {
		expandListener = listener;
	}
	
	/**
	 * Stores the task and type before the null check, so later clicks use them even when the views
	 * were not filled.
	 */
	public void setValue(StageTaskModel task, int taskType) {
		this.task = task;
		this.taskType = taskType;
		if (this.task == null || titleView == null) {
			return;
		}
		
		// For example, name X, count 5 and unit U give "X：5U", with a full-width colon and no
		// spaces.
		String title = String.format("%s：%d%s", task.getTaskName(), task.getTaskCount(), task.getTaskUnit());
		titleView.setText(title);
		
		if (task.getRecommendProductList().size() > 0) {
			// 这里只取第一个商品
			ProductSkuModel productSku = task.getRecommendProductList().get(0);
			ImageLoader2.displayImage(productSku.getProduceSkuPicPath(),
					recommendImage, R.drawable.launcher_recomm_circle);
			recommendText.setText("您当前还没有本任务相应内容，根据您的学习计划，向您推荐");
			recommendTitle.setText(productSku.getProduceSkuTitle());
			// The tag is what the container's click handler reads to find the product.
			recommendLayout.setTag(productSku);
		}
		
		Resources res = getResources();
		// The formatted resource strings are parsed as HTML before display.
		String completedInfo = res.getString(R.string.get_stage_finished, task.getCompletedNumber());// 已完成
		completedText.setText(Html.fromHtml(completedInfo));
		
		String originIncomplete = res.getString(R.string.get_stage_unfinished, task.getIncompleteNumber());// 未完成
		incompleteText.setText(Html.fromHtml(originIncomplete));
		
		// scale stays 0 when the task count is 0, which avoids dividing by zero. For example, 3
		// completed out of 8 gives 0.375, shown as "38%", while the bar gets 37 because the cast
		// truncates.
		float scale = 0.0f;
		if (task.getTaskCount() != 0) {
			scale = task.getCompletedNumber() * 1.0f / task.getTaskCount();
		}
		String progressInfo = String.format("%.0f%%", scale * 100);
		progressText.setText(progressInfo);
		progressBar.setProgress((int)(scale * 100));
		
		// Repeats the empty-state rule from onClick, so a zero-count wrong-question task shows the
		// empty layout as soon as it is filled.
		if (task.getTaskCount() == 0 && taskType == 3) {
			findViewById(R.id.stage_expand_container).setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
		
	}
	
	
	/**
	 * 根据当前任务的类型打开相应页面
	 */
	private void openCompletedTasks() {
		Context context = getContext();
		Intent intent = null;
		// Types 0 and 2 pass 1 under ".PARAM_COMPLETE_STUTAS". Types 1, 3 and 4 open the same page
		// as the incomplete link. Any other type opens nothing.
		switch (taskType) {
		// 根据不同的类型执行相应的操作
		case 0:
			intent = new Intent(context, MyCourseActivity.class);
			intent.putExtra(".PARAM_COMPLETE_STUTAS", 1);
			context.startActivity(intent);
			break;
		case 1:
			intent = new Intent(context, MyRealQuestionActivity.class);
			context.startActivity(intent);
			break;
		case 2:
			intent = new Intent(context, MyExamPaperActivity.class);
			intent.putExtra(".PARAM_COMPLETE_STUTAS", 1);
			context.startActivity(intent);
			break;
		case 3:
			intent = new Intent(context, MyWrongQuestionActivity.class);
			context.startActivity(intent);
			break;
		case 4:
			intent = new Intent(context, MyStrengthenQuestionActivity.class);
			context.startActivity(intent);
			break;
		}
		
	}
	
	/**
	 * 根据当前任务的类型打开相应页面
	 */
	private void openIncompleteTasks() {
		Context context = getContext();
		Intent intent = null;
		// Mirrors openCompletedTasks, but types 0 and 2 pass 2 as the status value.
		switch (taskType) {
		// 根据不同的类型执行相应的操作
		case 0://课程
			intent = new Intent(context, MyCourseActivity.class);
			intent.putExtra(".PARAM_COMPLETE_STUTAS", 2);
			context.startActivity(intent);
			break;
		case 1://真题
			intent = new Intent(context, MyRealQuestionActivity.class);
			context.startActivity(intent);
			break;
		case 2://试卷
			intent = new Intent(context, MyExamPaperActivity.class);
			intent.putExtra(".PARAM_COMPLETE_STUTAS", 2);
			context.startActivity(intent);
			break;
		case 3://错题
			intent = new Intent(context, MyWrongQuestionActivity.class);
			context.startActivity(intent);
			break;
		case 4://巩固练
			intent = new Intent(context, MyStrengthenQuestionActivity.class);
			context.startActivity(intent);
			break;
		}
		
	}
}
