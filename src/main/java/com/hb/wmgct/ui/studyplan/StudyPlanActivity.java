/*
 * Shows the study plan: it requests the plan over the network, then fills a ViewPager with
 * StudyStageFragment pages that stay in step with a five-tab StudyPlanTabbar. The reply arrives
 * through onMessageResult, which stores the plan and lets refreshStages choose between three
 * layouts: a single no-stage fragment, two pages, or one page per stage. The tab and page
 * listeners read studyPlan, viewPager and tabbar directly to map between tab and page indices.
 */
package com.hb.wmgct.ui.studyplan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.hb.common.android.view.FragmentTabAdapter;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.StudyPlanApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.studyplan.GetStudyPlanResultData;
import com.hb.wmgct.net.model.studyplan.StudyPlanStageModel;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_RIGHT_BUTTON;
import com.hb.wmgct.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StudyPlanActivity extends BaseFragmentActivity {

	private CustomTitleBar titleBar;
	private TextView examDaysText;
	private TextView headerText;
	
	ViewPager viewPager;
	StudyPlanTabbar tabbar;
	private FragmentTabAdapter pagerAdapter;

	/**
	 * This is null until the first successful reply, and the tab and page listeners then count
	 * zero pages.
	 */
	GetStudyPlanResultData studyPlan;
	
	private void initViews() {
		titleBar = (CustomTitleBar) findViewById(R.id.layout_custom_title);
		examDaysText = (TextView) findViewById(R.id.text_exam_days);
		headerText = (TextView) findViewById(R.id.text_header);
		tabbar = (StudyPlanTabbar) findViewById(R.id.tabbar);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
	}

	/**
	 * The reply is dropped if the activity is finishing. Code 200 with parsed data stores the plan
	 * in this field and in AppConfig, then rebuilds the header, the days text and the pages. Any
	 * other code toasts the server message.
	 */
	private void onStudyPlanResult(ResultObject result) {
		if (this.isFinishing()) return;
		
		if (result.getHead().getCode() == 200) {
			GetStudyPlanResultData data = ResultObject
					.getData(result, GetStudyPlanResultData.class);
			if (data != null) {
				this.studyPlan = data;
				AppConfig.getInstance().setStudyPlan(studyPlan);
				String header = getString(R.string.study_plan_header);
				headerText.setText(Html.fromHtml(header));
				examDaysText.setText(String.format("%d", studyPlan.getDistanceExamStartDays()));
				refreshStages();
			}
		} else {
			ToastUtil.showToast(this, result.getHead().getMessage());
		}
	}

	private void setupViews() {
		titleBar.setCenterText(getString(R.string.studyplan_title));
		titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setRightButtonStyle(STYLES_RIGHT_BUTTON.TYPE_MESSAGE);
		titleBar.setOnTitleClickListener(new ActivityTitleClickListener(this));
		titleBar.setBackgroundColor(0); // transparent

		tabbar.setOnCheckedChangeListener(new TabCheckedChangeListener(this));
		if (pagerAdapter == null) {
			pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
		}
		viewPager.setOffscreenPageLimit(5); // cache 5 pages
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new ViewPagerPageListener(this));

		// This only paints the tab states. checkedIndex already starts at 0, so the listener set
		// above is not called here.
		tabbar.setCheckedIndex(0);
		
		lockLoadData();
		// The reply comes back through onMessageResult with code 1793.
		StudyPlanApi.getStudyPlan(networkHandler);
	}

	/**
	 * Tells each BaseFragment page whether it is the pager's current item. ViewPagerPageListener
	 * calls it after every page change, and it returns early if the views have not been looked up
	 * yet.
	 */
	final void updateFragmentSelection() {
		if (viewPager == null) return;
		
		int selected = viewPager.getCurrentItem();
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			Fragment fragment = pagerAdapter.getItem(i);
			if ((fragment instanceof BaseFragment)) {
				if (i == selected) {
					((BaseFragment) fragment).onSelectedFragment(true);
				} else {
					((BaseFragment) fragment).onSelectedFragment(false);
				}
			}
		}
	}
			
	private void refreshStages() {
		// A value of 10 or less hides the tabs and the pager and shows StudyNoStageFragment
		// instead. That includes the 0 returned when the plan or a date is missing or cannot be
		// parsed.
		if (calculateDaysToExam() <= 10) {
			tabbar.setVisibility(View.GONE);
			viewPager.setVisibility(View.GONE);
			findViewById(R.id.content).setVisibility(View.VISIBLE);
			Fragment fragment = new StudyNoStageFragment();
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.content, fragment);
			// Allowing state loss lets the swap go through even if the network reply lands after
			// the activity state has been saved.
			ft.commitAllowingStateLoss();
		} else if (isSelfTestInLateMonth()) {
			tabbar.setVisibility(View.VISIBLE);
			tabbar.setItemEnable(0, false);
			tabbar.setItemEnable(2, false);
			tabbar.setItemEnable(3, false);
			List<StudyPlanStageModel> stageList = studyPlan.getStageList();
			if (stageList.size() >= 2) {
				StudyPlanStageModel stageModel1 = stageList.get(0);
				StudyStageFragment fragment1 = new StudyStageFragment();
				fragment1.setModel(stageModel1, 1);
				addStageFragment(fragment1);
				
				StudyPlanStageModel stageModel2 = stageList.get(1);
				StudyStageFragment fragment2 = new StudyStageFragment();
				fragment2.setModel(stageModel2, 4);
				addStageFragment(fragment2);

				// The server's stage index is used as a tab index, and the tab listener maps it to
				// a page. An index of 0 fires no callback, because tab 0 is already checked.
				int stageIndex = studyPlan.getCurrentStageIndex();
				tabbar.setCheckedIndex(stageIndex);
			}
		} else {
			tabbar.setVisibility(View.VISIBLE);
			List<StudyPlanStageModel> stageList = studyPlan.getStageList();
			int count = stageList.size();
			// Four stages skip tab 0: stage i gets index i + 1, so pages 0 to 3 sit under tabs 1
			// to 4. Any other count uses the page index as the tab index.
			if (count == 4) {
				tabbar.setItemEnable(0, false);
				for (int i = 0; i < count; i++) {
					StudyPlanStageModel model = stageList.get(i);
					StudyStageFragment fragment = new StudyStageFragment();
					fragment.setModel(model, i + 1);
					addStageFragment(fragment);
				}
			} else {
				for (int i = 0; i < count; i++) {
					StudyPlanStageModel model = stageList.get(i);
					StudyStageFragment fragment = new StudyStageFragment();
					fragment.setModel(model, i);
					addStageFragment(fragment);
				}
			}
			int stageIndex = studyPlan.getCurrentStageIndex();
			tabbar.setCheckedIndex(stageIndex);
		}
	}

	/**
	 * Adds the server's days-to-exam value to the whole days from the self-test date to today. For
	 * example, today being 3 days after the self-test with 8 days to exam start gives 3 + 8 = 11,
	 * which is just above the no-stage threshold.
	 */
	private int calculateDaysToExam() {
		int days = 0;
		if (this.studyPlan != null) {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");  
			try {
				Date selfTestDate = simpleDateFormat.parse(studyPlan.getSelfTestDate());
				Date todayDate = simpleDateFormat.parse(studyPlan.getTodayDate());
				long between = (todayDate.getTime() - selfTestDate.getTime()) / 1000; //  除以1000是为了转换成秒
				// Rounding absorbs an hour lost or gained at a daylight-saving change.
				long days_between = Math.round(between / (60 * 60 * 24.0));  
				days = (int) (days_between + studyPlan.getDistanceExamStartDays());
			} catch (Exception e) {
				e.printStackTrace();
			}  
		}
		return days;
	}
	
	/**
	 * True when the self-test date falls in month 10, 11 or 12; Calendar months are 0-based, hence
	 * the + 1. It is false when there is no plan or the date cannot be parsed, and it is re-read
	 * on every tab and page change.
	 */
	final boolean isSelfTestInLateMonth() {
		boolean selfTestInLateMonth = false;
		
		if (this.studyPlan != null) {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");  
			try {
				Date selfTestDate = simpleDateFormat.parse(studyPlan.getSelfTestDate());
				Calendar cal = Calendar.getInstance();
				cal.setTime(selfTestDate);
				int month = cal.get(Calendar.MONTH) + 1;
				if (month >= 10) {
					selfTestInLateMonth = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return selfTestInLateMonth;
	}
	
	/**
	 * Appends a page in call order, so pages follow the order of the calls in refreshStages. A
	 * null fragment, or an adapter not yet created, is ignored.
	 */
	protected BaseFragment addStageFragment(BaseFragment fragment) {
		if (fragment != null && pagerAdapter != null) {
			pagerAdapter.addTab(fragment);
		}
		return fragment;
	}

	/**
	 * Replies with a null payload are dropped. Only code 1793 is handled, and its payload must be
	 * a ResultObject.
	 */
	@Override
	protected void onMessageResult(int msgCode, Object object) {
		if (object == null) {
			return;
		}
		switch (msgCode) {
		case 1793:
			onStudyPlanResult((ResultObject) object);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_study_plan);
		initViews();
		setupViews();
	}
	
}
