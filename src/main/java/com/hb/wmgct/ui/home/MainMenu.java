/*
 * Draws a bottom menu bar whose toggle opens or closes three groups of shortcut items over a
 * dimmed backdrop. The only stored open/closed state is the toggle's selected flag. isExpanded
 * reads it, and applyExpanded sets it before updating the groups, the background and a 45-degree
 * turn of the toggle. Every shortcut except the coming-soon one first checks login; with no user
 * it opens the login screen and collapses the menu. setExpanded lets the host change the state, as
 * the main screen does on back.
 */
package com.hb.wmgct.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import com.hb.wmgct.AppConfig;
import com.hb.wmgct.R;
import com.hb.wmgct.ui.account.AccountLoginActivity;
import com.hb.wmgct.ui.course.MyCourseActivity;
import com.hb.wmgct.ui.paper.MyExamPaperActivity;
import com.hb.wmgct.ui.question.real.MyRealQuestionActivity;
import com.hb.wmgct.ui.question.strengthen.MyStrengthenQuestionActivity;
import com.hb.wmgct.ui.question.wrong.MyWrongQuestionActivity;
import com.hb.wmgct.ui.studyplan.StudyPlanActivity;
import com.hb.wmgct.util.ToastUtil;

/**
 * 底部的功能按钮（自定义控件）
 *
 */
public class MainMenu extends RelativeLayout implements View.OnClickListener {
	
	private View toggleButton;
	
	/**
	 * The three groups whose visibility follows the expanded state.
	 */
	private View firstMenuItem;
	private View secondMenuItem;
	private View thirdMenuItem;
	private View studyPlanItem;
	private View courseItem;
	private View realQuestionItem;

	private View toastItem;
	private View wrongQuestionItem;
	private View examPaperItem;
	private View strengthenItem;


	@Override
	public void onClick(View v) {
		Context context = getContext();
		switch (v.getId()) {
		case R.id.main_menu_toggle:
			// 界面首次加载时是未显示状态,点击展开，再点击关闭
			applyExpanded (!isExpanded());
			break;
			
		case R.id.main_menu_study_plan:// 学习计划
	        // Without a logged-in user each shortcut opens the login screen instead, with the hold
	        // animation. The cast requires this view to sit in an Activity context.
	        if (!AppConfig.getInstance().isUserLogin()) {
	        	context.startActivity(new Intent(context, AccountLoginActivity.class));
	        	((Activity)context).overridePendingTransition(R.anim.hold, 0);
		        applyExpanded(false);
	        	return;
	        }
			// The plan opens only when the user's self-testing state is 2. Otherwise a hint is
			// shown and the menu stays open, since this branch does not collapse it.
			if(AppConfig.getInstance().getCurrentUser().getSelfTestingState() == 2){
				Intent intent = new Intent(context, StudyPlanActivity.class);
				context.startActivity(intent);
			    applyExpanded(false);
				return;
			}else{
				ToastUtil.showToast(context, getResources().getString(R.string.Study_plan_cannot_open));
			}
			break;
			
		case R.id.main_menu_my_course: //我的课程
	        if (!AppConfig.getInstance().isUserLogin()) {
	        	context.startActivity(new Intent(context, AccountLoginActivity.class));
	        	((Activity)context).overridePendingTransition(R.anim.hold, 0);
		        applyExpanded(false);
	        	return;
	        }
			
			{
				context.startActivity(new Intent(context, MyCourseActivity.class));
				applyExpanded (false);
			}
			break;
			
		case R.id.main_menu_real_question: //真题模拟
	        if (!AppConfig.getInstance().isUserLogin()) {
	        	context.startActivity(new Intent(context, AccountLoginActivity.class));
	        	((Activity)context).overridePendingTransition(R.anim.hold, 0);
		        applyExpanded(false);
	        	return;
	        }
			
			{
				context.startActivity(new Intent(context, MyRealQuestionActivity.class));
				applyExpanded (false);
			}
			break;
		case R.id.main_menu_wrong_question: // 错题集
	        if (!AppConfig.getInstance().isUserLogin()) {
	        	context.startActivity(new Intent(context, AccountLoginActivity.class));
	        	((Activity)context).overridePendingTransition(R.anim.hold, 0);
		        applyExpanded(false);
	        	return;
	        }
			
			{
				context.startActivity(new Intent(context, MyWrongQuestionActivity.class));
				applyExpanded (false);
			}
			break;

		case R.id.main_menu_exam_paper: // 我的试卷
	        if (!AppConfig.getInstance().isUserLogin()) {
	        	context.startActivity(new Intent(context, AccountLoginActivity.class));
	        	((Activity)context).overridePendingTransition(R.anim.hold, 0);
		        applyExpanded(false);
	        	return;
	        }
			
			{
				context.startActivity(new Intent(context, MyExamPaperActivity.class));
				applyExpanded (false);
			}
			break;

		case R.id.main_menu_extra_question: //专项题库
	        if (!AppConfig.getInstance().isUserLogin()) {
	        	context.startActivity(new Intent(context, AccountLoginActivity.class));
	        	((Activity)context).overridePendingTransition(R.anim.hold, 0);
		        applyExpanded(false);
	        	return;
	        }
			
			{
				context.startActivity(new Intent(context, MyStrengthenQuestionActivity.class));
				applyExpanded (false);
			}
			break;

		case R.id.main_menu_toast:
			
			// This item needs no login; it only shows a coming-soon hint and collapses.
			ToastUtil.showToast(context, getResources().getString(R.string.tools_coming_soon));
			applyExpanded (false);
			break;
			
		default:
			// Any id not handled above just collapses the menu.
			applyExpanded (false);
			break;
		}
		
	}

	
	private void applyExpanded(boolean expanded) {
		// The animation is built from the target state: opening turns the toggle from 0 to 45
		// degrees, closing from 45 back to 0.
		Animation rotateAnim = createRotateAnimation(!expanded);
		toggleButton.startAnimation(rotateAnim);
		
		// Selection must be set before isExpanded is read below, because isExpanded reads this
		// flag; reading it first would apply the old state.
		toggleButton.setSelected(expanded);
		
		int visibility = isExpanded()?View.VISIBLE:View.GONE;
		
		
		firstMenuItem.setVisibility(visibility);
		secondMenuItem.setVisibility(visibility);
		thirdMenuItem.setVisibility(visibility);
		
		if (isExpanded()) {
			// Open gives a translucent black backdrop and the open-style toggle background; closed
			// gives a transparent backdrop and the closed-style background.
			setBackgroundColor(0x99000000);
			toggleButton.setBackgroundResource(R.drawable.btn_menuopen_background);
		}
		else {
			setBackgroundColor(Color.TRANSPARENT);
			toggleButton.setBackgroundResource(R.drawable.btn_menuclose_background);
		}
	}

	public MainMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	public MainMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public MainMenu(Context context) {
		super(context);
		initView(context);
	}
	
	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.main_menu_bar, this);
		
		toggleButton = findViewById(R.id.main_menu_toggle);
		
		// Only the toggle and the seven shortcut items get this click listener; the three groups
		// do not.
		toggleButton.setOnClickListener(this);
		
		firstMenuItem = findViewById(R.id.main_menu_first_menu);
		secondMenuItem = findViewById(R.id.main_menu_second_menu);
		thirdMenuItem = findViewById(R.id.main_menu_third_menu);
		studyPlanItem = findViewById(R.id.main_menu_study_plan);
		courseItem = findViewById(R.id.main_menu_my_course);
		realQuestionItem = findViewById(R.id.main_menu_real_question);
		toastItem = findViewById(R.id.main_menu_toast);
		wrongQuestionItem = findViewById(R.id.main_menu_wrong_question);
		
		examPaperItem = findViewById(R.id.main_menu_exam_paper);
		strengthenItem = findViewById(R.id.main_menu_extra_question);
		
		studyPlanItem.setOnClickListener(this);
		courseItem.setOnClickListener(this);
		realQuestionItem.setOnClickListener(this);
		toastItem.setOnClickListener(this);
		wrongQuestionItem.setOnClickListener(this);
		examPaperItem.setOnClickListener(this);
		strengthenItem.setOnClickListener(this);
		
		// The whole bar also gets a touch listener, separate from the item clicks.
		setOnTouchListener(new MainMenuTouchListener(this));
	}
	
	/**
	 * 根据给定的expended状态，创建一个用于显示旋转动画的Animation实例 
	 * @param expended true为当前项展开状态，假为伸缩状态
	 */
	private static Animation createRotateAnimation(boolean expended) {
		//创建 Animation( 也可以通过XML文件描述动画资源，然后加载。)            
	    Animation mAnimation = new RotateAnimation(expended?45.f:0f,            
	                        !expended?45.0f:0f,            
	                        Animation.RELATIVE_TO_SELF,            
	                        0.5f,            
	                        Animation.RELATIVE_TO_SELF,            
	                        0.5f);            
	    // Turns about the view's centre (0.5 of its own width and height). A true argument turns
	    // from 45 to 0 and false from 0 to 45, which is why applyExpanded passes the opposite of
	    // the target state.
	    mAnimation.setStartOffset(0);            
	    mAnimation.setDuration(100);            
	    mAnimation.setInterpolator(new DecelerateInterpolator()); //提供减速效果            
	    mAnimation.setFillAfter(true); //保持Animation结束后的状态             
	    
	    return mAnimation;
	}
	
	/**
	 * The open/closed state lives only in the toggle's selected flag, so this reads correctly only
	 * after initView has found the toggle.
	 */
	public boolean isExpanded() {
		return toggleButton.isSelected();
	}
	
	/**
	 * Public entry for the host, for example to close the menu on back; it runs the same animation
	 * and updates as a toggle tap.
	 */
	public void setExpanded(boolean expanded) {
		applyExpanded(expanded);
	}
}
