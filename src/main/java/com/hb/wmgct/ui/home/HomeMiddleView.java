/*
 * A clickable card that shows the user's self-test progress or, once testing is done, the current
 * study plan stage with a slide control. updateView is the entry point: it reads the self-test
 * state from AppConfig and restyles every child itself for states 0 and 1, or hands state 2 to
 * bindStudyPlan, which reads the shared study plan. Taps and slides go to HomeMiddleClickListener
 * and HomeMiddleDoneListener, each given this view, and startSelfTest picks the screen to open by
 * the same state. Because the same children are restyled in place, each branch sets visibility,
 * gravity and weight sum rather than relying on earlier calls.
 */
package com.hb.wmgct.ui.home;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.wmgct.AppConfig;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.studyplan.GetStudyPlanResultData;
import com.hb.wmgct.net.model.studyplan.StudyPlanStageModel;
import com.hb.wmgct.ui.account.AccountLoginActivity;
import com.hb.wmgct.ui.paper.TestPaperCoreActivity;
import com.hb.wmgct.ui.studyplan.StudyPlanActivity;
import com.hb.wmgct.ui.widget.HomeSlideView;
import com.hb.wmgct.util.DateFormatUtil;

public class HomeMiddleView extends RelativeLayout{
    private TextView titleText;
    private LinearLayout progressContainer;
    private LinearLayout stageContainer;
    private ImageView arrowIcon;
    private TextView detailText1;
    private TextView detailText2;
    /**
     * Package-private, unlike the other children; updateView posts its layout runnable on this
     * view.
     */
    HomeSlideView slideView;

    public HomeMiddleView(Context ctx){
        super(ctx);
        initView(ctx);
    }
    
    public HomeMiddleView(Context ctx, AttributeSet attr){
        super(ctx, attr);
        initView(ctx);
    }
    
    public HomeMiddleView(Context ctx, AttributeSet attr, int defStyle){
        super(ctx, attr, defStyle);
        initView(ctx);
    }

    // Opens login, the self test or the study plan depending on the user's state
    final void startSelfTest(){
        Context ctx = getContext();
        if (AppConfig.getInstance().isUserLogin()) {
            switch (AppConfig.getInstance().getCurrentUser().getSelfTestingState()) {
                case 0:
                    Intent selfTestIntent = new Intent();
                    selfTestIntent.setClass(ctx, TestPaperCoreActivity.class);
                    selfTestIntent.putExtra("param_is_exam", true);
                    ctx.startActivity(selfTestIntent);
                    break;
                case 1:
                    Intent selfTestIntent1 = new Intent();
                    selfTestIntent1.setClass(ctx, TestPaperCoreActivity.class);
                    selfTestIntent1.putExtra("param_is_exam", true);
                    ctx.startActivity(selfTestIntent1);
                    break;
                case 2:
                    ctx.startActivity(new Intent(ctx, StudyPlanActivity.class));
                    break;
                // Unknown states open nothing.
                default:
                    break;
            }
        } else {
            ctx.startActivity(new Intent(ctx, AccountLoginActivity.class));
        }
    }
    
    private void initView(Context ctx){
        // Inflated with this as parent, so the layout's views become children of this card and
        // findViewById finds them here.
        LayoutInflater.from(ctx).inflate(R.layout.home_middle_view, this);
        this.titleText = (TextView)findViewById(R.id.home_middle_view_title);
        this.progressContainer = (LinearLayout)findViewById(R.id.home_middle_view_progress_container);
        this.stageContainer = (LinearLayout)findViewById(R.id.home_middle_view_container);
        this.arrowIcon = (ImageView)findViewById(R.id.home_middle_view_icon);
        this.detailText1 = (TextView)findViewById(R.id.home_middle_view_text1);
        this.detailText2 = (TextView)findViewById(R.id.home_middle_view_text2);
        this.slideView = (HomeSlideView)findViewById(R.id.home_middle_view_slide);
        // Both listeners are given this view; the whole card takes taps separately from the slide
        // gesture.
        this.slideView.setOnSlideListener(new HomeMiddleDoneListener(this));
        this.setOnClickListener(new HomeMiddleClickListener(this));
    }
    
    /**
     * Called from updateView for state 2 only. It hides the detail texts and arrow that states 0
     * and 1 show, and narrows the weight sum to 0.8 from their 1.0.
     */
    private void bindStudyPlan(){
        progressContainer.setWeightSum(0.8f);
        titleText.setText(R.string.study_plan);
        titleText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.home_middle_title_img), null, null, null);
        detailText1.setVisibility(View.GONE);
        detailText2.setVisibility(View.GONE);
        stageContainer.setGravity(Gravity.TOP);
        slideView.setRightTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        arrowIcon.setVisibility(View.INVISIBLE);
        GetStudyPlanResultData plan = AppConfig.getInstance().getStudyPlan();
        // Stage indexes 0 to 4 each pick a background, slide images and a partly transparent text
        // colour; any other index keeps whatever was set before.
        switch (plan.getCurrentStageIndex()) {
	        case 0:
	            stageContainer.setBackgroundResource(R.drawable.home_middle_bg_start);
	            slideView.setImageResource(R.drawable.arrow_start, R.drawable.bg_study_plan_start); 
	            slideView.setRightTextColor(0x99943C44);
	            break;
	        case 1:
	            stageContainer.setBackgroundResource(R.drawable.home_middle_bg_know);
	            slideView.setImageResource(R.drawable.arrow_know, R.drawable.bg_study_plan_know); 
	            slideView.setRightTextColor(0x9920885A);
	            break;
	        case 2:
	            stageContainer.setBackgroundResource(R.drawable.home_middle_bg_understand);
	            slideView.setImageResource(R.drawable.arrow_understand, R.drawable.bg_study_plan_understand); 
	            slideView.setRightTextColor(0x9939739E);
	            break;
	        case 3:
	            stageContainer.setBackgroundResource(R.drawable.home_middle_bg_sharpen);
	            slideView.setImageResource(R.drawable.arrow_sharpen, R.drawable.bg_study_plan_sharpen); 
	            slideView.setRightTextColor(0x993F86AB);
	            break;
	        case 4:
	            stageContainer.setBackgroundResource(R.drawable.home_middle_bg_approach);
	            slideView.setImageResource(R.drawable.arrow_near, R.drawable.bg_study_plan_near); 
	            slideView.setRightTextColor(0x99B2782B);
	            break;
	        default:
	            break;
        }
        // A missing stage model shows progress as 0.0; the value is formatted by
        // DateFormatUtil.getProgressText into the progress string.
        StudyPlanStageModel stageModel = plan.getStudyPlanStageModel(plan.getCurrentStageIndex());
        float actualProgress = 0.0f;
        if (stageModel != null) {
            actualProgress = stageModel.getActualProgress();
        }
        slideView.setContentText(
        		getResources().getString(R.string.slide_done),
        		getResources().getString(R.string.progress, DateFormatUtil.getProgressText(actualProgress)));
    }
    
    /**
     * States 0 and 1 differ only in resources, right text size (9 sp against 11 sp) and colour;
     * both restore the visibility and centre gravity that bindStudyPlan changes. Any other state
     * leaves the children as they were.
     */
    public void updateView() {
    	int state = AppConfig.getInstance().getCurrentUser().getSelfTestingState();
    	switch (state) {
			case 0:
			    detailText1.setVisibility(View.VISIBLE);
			    detailText2.setVisibility(View.VISIBLE);
		        arrowIcon.setVisibility(View.VISIBLE);
		        stageContainer.setGravity(Gravity.CENTER);
		        
		        progressContainer.setWeightSum(1.0f);
		        
		        stageContainer.setBackgroundResource(R.drawable.selector_center_testing_unassess_bg);
		        arrowIcon.setImageResource(R.drawable.start_study_plan_selector);
				
				titleText.setText(R.string.study_testing);
			    titleText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.test_paper_core_icon), null, null, null);
				detailText1.setText(R.string.current_state_unassess);
				detailText2.setText(R.string.next_go);
				
				slideView.setImageResource(R.drawable.default_arrow, R.drawable.default_logo);
				slideView.setRightTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
				slideView.setRightTextColor(0xff8c8c8c);
				slideView.setContentText(getResources().getString(R.string.slide_sliding_up),
						getResources().getString(R.string.slide_undone));
				
				break;
			case 1:
				detailText1.setVisibility(View.VISIBLE);
			    detailText2.setVisibility(View.VISIBLE);
		        arrowIcon.setVisibility(View.VISIBLE);
		        stageContainer.setGravity(Gravity.CENTER);
		        
		        progressContainer.setWeightSum(1.0f);
		        
		        stageContainer.setBackgroundResource(R.drawable.selector_center_testing_assess_bg);
		        arrowIcon.setImageResource(R.drawable.start_study_plan_assess_selector);
		        
				titleText.setText(R.string.study_testing);
			    titleText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.test_paper_core_icon), null, null, null);
				detailText1.setText(R.string.current_diagnose);
				detailText2.setText(R.string.next_go_assess);
				
				slideView.setImageResource(R.drawable.default_arrow, R.drawable.default_logo);
				slideView.setRightTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
				slideView.setRightTextColor(0xff999999);
				slideView.setContentText(getResources().getString(R.string.slide_sliding_up_assess),
						getResources().getString(R.string.slide_undone_assess));
				
				break;
			case 2:
				bindStudyPlan();
				break;
			default:
				break;
		}
    	// Posted for every state, unknown ones included, to run 200 ms later on the slide view's
    	// message queue.
    	slideView.postDelayed(new HomeMiddleLayoutRunnable(this), 200);
    }

}
