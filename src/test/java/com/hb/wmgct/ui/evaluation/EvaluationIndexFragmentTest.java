/*
 * Tests the evaluation index on MainActivity's home2 tab, opened in setUp before any login. Logged
 * out, it shows a grey five-axis radar and sends the trend link to the login screen. After login
 * and a handed-in self-test, it shows per-subject bars, a three-axis radar and the site average.
 * It then opens the radar evaluation and the dream-college win-rate screen. The test posts on the
 * .LOGIN_STATE EventBus tag so that the fragment, built before login, picks up the new state.
 */
package com.hb.wmgct.ui.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarDataSet;
import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.ui.account.AccountLoginActivity;
import com.hb.wmgct.ui.home.MainActivity;

import org.android.eventbus.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvaluationIndexFragmentTest {

	MainActivity main;

	@Before
	public void setUp() {
		StandIn.start();
		// setUp does not log in, so the logged-out test sees the page as it is before any login.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_buttion_home2).performClick();
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	@Test
	public void loggedOutShowsGreyPlaceholderAndLinksAskForLogin() {
		RadarChart radar = (RadarChart) main.findViewById(R.id.evaluation_index_radar_chart);
		assertEquals(View.VISIBLE, main.findViewById(R.id.evaluation_index_login).getVisibility());
		assertEquals(5, radar.getData().getXValCount());
		// Data set 1 of the radar is drawn in chart_gray while logged out.
		assertEquals(main.getResources().getColor(R.color.chart_gray), ((RadarDataSet) radar.getData().getDataSets().get(1)).getColor(0));
		main.findViewById(R.id.evaluation_index_trend_link).performClick();
		// The trend link, tapped while logged out, starts AccountLoginActivity.
		assertEquals(AccountLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void afterLoginShowsAbilitiesOfScoredPapers() {
		StandIn.login("13800000000", "123456");
		DreamCollegesWinRateEvaluationActivity none = openWinRate(); // nothing handed in: conquer -1
		// With no paper handed in, the bar text shows a question mark.
		StandIn.waitUntil(() -> text(none, R.id.bar_text).equals("?"));
		assertTrue(none.findViewById(R.id.bar_text).isShown());
		StandIn.handInSelfTest(5); // 10 of 25 points
		// The fragment already exists from setUp; the wait below relies on this post of "1" on the
		// .LOGIN_STATE tag to see the reloaded data.
		EventBus.getDefault().post("1", ".LOGIN_STATE");
		LinearLayout bars = (LinearLayout) main.findViewById(R.id.ability_chart_bar_container);
		RadarChart radar = (RadarChart) main.findViewById(R.id.evaluation_index_radar_chart);
		// The wait covers the reload: two bar rows and three radar axes, one per subject of the
		// handed-in paper.
		StandIn.waitUntil(() -> bars.getChildCount() == 2 && radar.getData().getXValCount() == 3);
		assertEquals(View.GONE, main.findViewById(R.id.evaluation_index_login).getVisibility());
		// 10 of 25 points is 40 %, shown in the second bar row; the site average also reads 40 %.
		assertEquals("40%", ((TextView) bars.getChildAt(1).findViewById(R.id.tree_root_item_text)).getText().toString());
		assertEquals("全站均值\n40%", ((TextView) main.findViewById(R.id.evaluation_index_average_text)).getText().toString());
		assertEquals("[生理学, 病理学, 生物化学]", radar.getData().getXVals().toString());
		main.findViewById(R.id.evaluation_index_current_link).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(RadarEvaluationActivity.class.getName(), next.getComponent().getClassName());
		// The current-ability link passes param_type 2 to RadarEvaluationActivity.
		assertEquals(2, next.getIntExtra("param_type", 0));

		DreamCollegesWinRateEvaluationActivity rate = openWinRate();
		StandIn.waitUntil(() -> !text(rate, R.id.percent_text).isEmpty());
		assertTrue(rate.findViewById(R.id.bar_text).isShown());
		assertEquals("40%", text(rate, R.id.percent_text));
		// The win-rate screen reports the same 40 % and no college beaten.
		assertEquals("可战胜 0% 的院校", text(rate, R.id.conquer_text));
	}

	private DreamCollegesWinRateEvaluationActivity openWinRate() {
		// Each call taps the win-rate link and returns the activity that tap started.
		main.findViewById(R.id.evaluation_index_winrate_link).performClick();
		return StandIn.next(main, DreamCollegesWinRateEvaluationActivity.class);
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
