/*
 * Drives the home tab of MainActivity against the StandIn server. When logged out, the ability row
 * shows placeholder subjects, the exam-paper and study-plan tiles start the login screen, and
 * guidance opens directly. When logged in, the study-plan tile first starts a self-test exam.
 * After a self-test is handed in, a pull gesture on the list refreshes the abilities and retitles
 * the tile. The helpers read views from the activity built by open, so open must run before any of
 * them.
 */
package com.hb.wmgct.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.ui.account.AccountLoginActivity;
import com.hb.wmgct.ui.guidance.GuidanceActivity;
import com.hb.wmgct.ui.paper.TestPaperCoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home tab: ability row, study-plan tile, the tiles, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragment_v2Test {

	/**
	 * Set by open; every helper reads views from it.
	 */
	private MainActivity main;

	@Before
	public void setUp() {
		StandIn.start();
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	private void open() {
		main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class))
				.setup().get();
	}

	/**
	 * Returns the class name of the activity the tile's click started; if the click starts
	 * nothing, getComponent is called on null and throws.
	 */
	private String opened(int tile) {
		main.findViewById(tile).performClick();
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Joins each child's text with ';' and drops line breaks, so a cell that holds a value and a
	 * subject name on two lines reads as one token such as "100生理学".
	 */
	private String abilities() {
		StringBuilder s = new StringBuilder();
		LinearLayout row = (LinearLayout) main.findViewById(R.id.ability_values_container);
		for (int i = 0; i < row.getChildCount(); i++) {
			s.append(((TextView) row.getChildAt(i)).getText()).append(';');
		}
		return s.toString().replace("\n", "");
	}

	private String tileTitle(int tile) {
		return ((TextView) main.findViewById(tile).findViewById(R.id.home_item_title)).getText().toString();
	}

	@Test
	public void loggedOutShowsPlaceholderAbilitiesAndTheTilesAskForLogin() {
		open();
		// Before any paper is handed in, five placeholders appear in this order.
		assertEquals("?内科学;?外科学;?生理学;?病理学;?生物化学;", abilities());
		assertEquals(main.getString(R.string.myscore_text2), ((TextView) main.findViewById(R.id.home_login_hint_text)).getText());
		assertEquals(View.GONE, main.findViewById(R.id.home_tip_view).getVisibility());
		assertEquals(AccountLoginActivity.class.getName(), opened(R.id.home_exam_paper));
		assertEquals(AccountLoginActivity.class.getName(), opened(R.id.home_study_plan));
		assertEquals(GuidanceActivity.class.getName(), opened(R.id.home_guidance));
	}

	@Test
	public void pullToRefreshLoadsTheAbilitiesAndTheStudyPlanOfTheHandedInSelfTest() {
		StandIn.login("13800000000", "123456");
		open();
		assertEquals(main.getString(R.string.studyPlanTitle), tileTitle(R.id.home_study_plan));
		main.findViewById(R.id.home_study_plan).performClick();
		Intent selfTest = shadowOf(main).getNextStartedActivity();
		assertEquals(TestPaperCoreActivity.class.getName(), selfTest.getComponent().getClassName());
		// The study plan opens the self-test as an exam, marked by the param_is_exam extra.
		assertTrue(selfTest.getBooleanExtra("param_is_exam", false));

		// The paper is handed in after the screen has loaded, so only a refresh can show the new
		// scores.
		StandIn.handInSelfTest(8);
		View list = main.findViewById(R.id.home_list_view);
		long t = SystemClock.uptimeMillis();
		// The touch moves down from y 10 to y 600, 20 ms apart, and lifts at y 600 after 200 ms, a
		// 590-pixel pull in all.
		int[] ys = { 10, 60, 110, 400, 600 };
		for (int i = 0; i < ys.length; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, ys[i], 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 600, 0));
		// After the refresh, three abilities at 100 replace the five placeholders, and the tile
		// title changes from studyPlanTitle to studyPlan.
		StandIn.waitUntil(() -> abilities().equals("100生理学;100生物化学;100病理学;")
				&& main.getString(R.string.studyPlan).equals(tileTitle(R.id.home_study_plan)));
		// The tip view, which is hidden while logged out, shows after the refresh, and tapping it
		// toasts the no-ability-value tip.
		assertEquals(View.VISIBLE, main.findViewById(R.id.home_tip_view).getVisibility());
		main.findViewById(R.id.home_tip_view).performClick();
		assertEquals(main.getString(R.string.home_none_ability_value_tip), ShadowToast.getTextOfLatestToast());
	}
}
