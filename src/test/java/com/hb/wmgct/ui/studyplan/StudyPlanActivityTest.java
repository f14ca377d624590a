/*
 * Checks the study plan screen against seed data that a test may edit before the screen loads. It
 * covers the days left, the current stage's advice and tasks, and how owned and not-owned tasks
 * react to taps. It also covers the tips screen, a task with no product to offer, and the product
 * list shown instead of the stages when the exam is ten days off or fewer. open waits for the plan
 * data. tasks idles the looper and digs the task list out of the first stage page.
 */
package com.hb.wmgct.ui.studyplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.ui.mall.CommodityDetailActivity;
import com.hb.wmgct.ui.question.real.MyRealQuestionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StudyPlanActivityTest {

	/**
	 * Kept so a test can edit the seed before open() makes the screen ask for the plan.
	 */
	StandInServer server;

	@Before
	public void setUp() {
		server = StandIn.start();
		StandIn.login("13800000000", "123456");
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	private StudyPlanActivity open() {
		StudyPlanActivity a = Robolectric.buildActivity(StudyPlanActivity.class).setup().get();
		// The screen is only usable once studyPlan has arrived; it stays null until then.
		StandIn.waitUntil(() -> a.studyPlan != null);
		return a;
	}

	/** The task views of the current stage page (the first stage, wherever the self-test month puts it). */
	private static LinearLayout tasks(StudyPlanActivity a) {
		// Idling the main looper lets the pager attach the stage fragment's view before it is
		// read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Item 0 of the pager's adapter is the first stage page.
		View page = ((StudyStageFragment) ((com.hb.common.android.view.FragmentTabAdapter) a.viewPager.getAdapter()).getItem(0)).getView();
		return (LinearLayout) page.findViewById(R.id.layout_task_list);
	}

	@Test
	public void stagesShowProgressAndTasksOpenTheirScreens() {
		StudyPlanActivity a = open();
		assertEquals("100", ((TextView) a.findViewById(R.id.text_exam_days)).getText().toString());
		assertEquals(1, a.tabbar.getCheckedIndex());
		LinearLayout tasks = tasks(a);
		assertEquals("知：通读教材，建立知识框架。", ((TextView) ((View) tasks.getParent()).findViewById(R.id.text_advice)).getText().toString());
		// The first task is one whose product the user already owns, the second one they do not.
		View owned = tasks.getChildAt(0), notOwned = tasks.getChildAt(1);
		assertEquals("观看课程视频：3节", ((TextView) owned.findViewById(R.id.stage_expand_title_text)).getText().toString());
		// On the owned task, the completed text leads straight to the task's screen, here the
		// real-question home.
		owned.findViewById(R.id.stage_expand_title_text).performClick();
		owned.findViewById(R.id.stage_task_completed_text).performClick();
		assertEquals(MyRealQuestionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// The task not owned expands into its recommended product, and tapping that opens the
		// detail of sku sk5.
		notOwned.findViewById(R.id.stage_expand_title_text).performClick();
		assertEquals(View.VISIBLE, notOwned.findViewById(R.id.stage_task_container).getVisibility());
		notOwned.findViewById(R.id.stage_task_container).performClick();
		assertEquals("sk5", shadowOf(a).getNextStartedActivity().getStringExtra(CommodityDetailActivity.COMMODITY_ID));

		// The title's icon opens the plan tips, which the close button finishes.
		a.findViewById(R.id.widget_title_right_button_icon).performClick();
		StudyPlanTipsActivity t = StandIn.next(a, StudyPlanTipsActivity.class);
		t.findViewById(R.id.button_close).performClick();
		assertTrue(t.isFinishing());
	}

	@Test
	public void taskWithNeitherProductNorGrantSaysDataUnderConstruction() {
		// The second task of the first stage, the not-owned one above, loses its recommended
		// products before the screen loads.
		JSONObject task = server.seed().getJSONObject("studyPlan").getJSONArray("stages").getJSONObject(0).getJSONArray("tasks").getJSONObject(1);
		task.remove("recommendSkus");
		View notOwned = tasks(open()).getChildAt(1);
		notOwned.findViewById(R.id.stage_expand_title_text).performClick();
		assertEquals("数据建设中...", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, notOwned.findViewById(R.id.stage_task_container).getVisibility());
	}

	@Test
	public void tenDaysOrFewerShowsRecommendedProducts() {
		// examInDays 5 is within the ten days of the test name, so the screen swaps the stage
		// pager for a product list.
		server.seed().getJSONObject("studyPlan").put("examInDays", 5);
		StudyPlanActivity a = open();
		assertEquals(View.GONE, a.viewPager.getVisibility());
		LinearLayout products = (LinearLayout) a.findViewById(R.id.product_list_container);
		// The products arrive after the plan itself, so their count of two is awaited.
		StandIn.waitUntil(() -> products.getChildCount() == 2);
		// The first product is the one for the coming exam, which opens sku sk4.
		View readyExam = products.getChildAt(0);
		readyExam.findViewById(R.id.stage_expand_title_text).performClick();
		readyExam.findViewById(R.id.stage_task_container).performClick();
		assertEquals("sk4", shadowOf(a).getNextStartedActivity().getStringExtra(CommodityDetailActivity.COMMODITY_ID));
		// Back closes the plan screen directly, with no dialog in between.
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}
}
