/*
 * Opens each evaluation screen in Robolectric with the extras it is started with, and checks what
 * it shows once the StandIn server has answered. It also checks which screens finish with a toast
 * when the paper id extra is missing. setUp starts the server, logs in and hands in a self-test
 * whose id most tests pass on, and tearDown stops the server, so every test starts from that same
 * state. The open helper builds the intent from key/value pairs and drives the activity through
 * setup; the tests then wait on a view or adapter before asserting.
 */
package com.hb.wmgct.ui.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.net.model.evaluation.AbilityValuesModel;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The evaluation screens, opened with the extras the report screens and the evaluation tab send. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationScreensTest {

	/**
	 * Id of the self-test handed in by setUp; dreamCollegesShowsWinRate replaces it with a paper
	 * that has every answer right.
	 */
	String paperId;
	/**
	 * Kept from StandIn.start so trendDrawsCheckedSubjectsByMonthOrDay can add subjects to the
	 * seed data before the screen loads.
	 */
	backend.StandInServer server;

	@Before
	public void setUp() {
		server = StandIn.start();
		StandIn.login("13800000000", "123456");
		paperId = StandIn.handInSelfTest(5); // the 5 single choices right: 10 of 25 points
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/**
	 * Extras come as alternating key, value pairs. An Integer value goes in as an int extra and
	 * any other value is cast to String, so an odd count throws ArrayIndexOutOfBoundsException and
	 * a value of another type throws ClassCastException. The paper name and report time go in
	 * first, so a pair with one of those keys replaces them.
	 */
	private <T extends Activity> T open(Class<T> screen, Object... extras) {
		Intent intent = new Intent().putExtra("param_exampaper_name", "入学自测卷").putExtra("param_report_create_time", "2026-01-01");
		for (int i = 0; i < extras.length; i += 2) {
			if (extras[i + 1] instanceof Integer) {
				intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
			} else {
				intent.putExtra((String) extras[i], (String) extras[i + 1]);
			}
		}
		// setup runs create, start, resume and the visible step, so a finish or toast caused by a
		// missing extra has already happened when the activity is returned.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void radarListsAbilityPerSubject() {
		RadarEvaluationActivity a = open(RadarEvaluationActivity.class, "param_answerpaper_id", paperId, "param_type", 1, "param_from_flag", 2);
		ListView table = (ListView) a.findViewById(R.id.listview_value);
		// Item 1 is read only after the list holds three rows; reading it earlier would fail.
		StandIn.waitUntil(() -> table.getAdapter().getCount() == 3);
		AbilityValuesModel biochemistry = (AbilityValuesModel) table.getAdapter().getItem(1);
		assertEquals("生物化学", biochemistry.getDimensionName());
		assertEquals(50f, biochemistry.getAbilityValue(), 0.01f);
		// The tip text is built from the report time extra that open adds to every intent.
		assertEquals("更新时间：2026-01-01", text(a, R.id.textview_tip));
	}

	@Test
	public void radarWithoutPaperIdFinishes() {
		// The type and from-flag are given but the paper id is not, which is the case that must
		// finish the screen.
		RadarEvaluationActivity a = open(RadarEvaluationActivity.class, "param_type", 1, "param_from_flag", 1);
		assertTrue(a.isFinishing());
		assertEquals(a.getString(R.string.tip_exampaper_id_null), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void trendDrawsCheckedSubjectsByMonthOrDay() {
		for (String name : new String[] { "药理学", "内科学", "外科学" }) { // seven lines, one more than the legend icons
			// The subjects are added to the seed before the activity opens, so the first load
			// already includes them.
			server.seed().getJSONArray("subjects").add(new com.alibaba.fastjson.JSONObject().fluentPut("subjectId", name).fluentPut("subjectName", name));
		}
		LineAbilityTrendEvaluationActivity a = open(LineAbilityTrendEvaluationActivity.class);
		LineChart chart = (LineChart) a.findViewById(R.id.line_chart);
		LinearLayout legend = (LinearLayout) a.findViewById(R.id.layout_legend);
		StandIn.waitUntil(() -> legend.getChildCount() == 7);
		assertEquals(R.id.btn_left, ((android.widget.RadioGroup) a.findViewById(R.id.radio_group)).getCheckedRadioButtonId());
		// The left button is checked by default and the first x label is the day 30 days before
		// today; after the right button is tapped, the last wait expects 6 days before today
		// instead.
		assertEquals(LocalDate.now().minusDays(30).toString(), chart.getData().getXVals().get(0));
		// Only one subject is drawn before any legend tap. Each legend tap adds that subject's
		// data set, giving two sets after biochemistry and three after the next tap.
		assertEquals(1, chart.getData().getDataSets().size());
		assertEquals(62f, chart.getData().getDataSets().get(0).getEntryForIndex(6).getVal(), 0f); // 5 of 8 right
		legend.getChildAt(2).performClick(); // 生物化学
		// Biochemistry's 50 here matches its value in the radar list for the same paper.
		assertEquals(50f, chart.getData().getDataSets().get(1).getEntryForIndex(6).getVal(), 0f);
		legend.getChildAt(6).performClick(); // 外科学
		assertEquals(3, chart.getData().getDataSets().size());
		a.findViewById(R.id.btn_right).performClick();
		StandIn.waitUntil(() -> chart.getData().getXVals().get(0).equals(LocalDate.now().minusDays(6).toString()));
	}

	@Test
	public void dreamCollegesShowsWinRate() {
		// Replaces the paper from setUp, so this screen reads a paper with every answer right.
		paperId = StandIn.handInSelfTest(8); // all right
		DreamCollegesWinRateEvaluationActivity a = open(DreamCollegesWinRateEvaluationActivity.class, "param_answerpaper_id", paperId);
		StandIn.waitUntil(() -> !text(a, R.id.percent_text).isEmpty());
		assertEquals("100%", text(a, R.id.percent_text));
		assertEquals("可战胜 100% 的院校", text(a, R.id.conquer_text));
		assertEquals("已达到 4 所院校的分数线", text(a, R.id.number_text));
		assertEquals("北京大学医学部", text(a, R.id.name_text));
	}

	@Test
	public void dreamCollegesWithoutPaperIdFinishes() {
		// Only the two extras that open always adds are present, so the paper id is missing and
		// the screen must finish with its own toast text.
		DreamCollegesWinRateEvaluationActivity a = open(DreamCollegesWinRateEvaluationActivity.class);
		assertTrue(a.isFinishing());
		assertEquals(a.getString(R.string.gun_cuo_le), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void synthesizeDrawsInitialAndCurrentBars() {
		SynthesizeEvaluationActivity a = open(SynthesizeEvaluationActivity.class, "param_answerpaper_id", paperId);
		LinearLayout bars = (LinearLayout) a.findViewById(R.id.myCharts_rect);
		StandIn.waitUntil(() -> bars.getChildCount() == 2);
		// 10 of the 25 points is 10 / 25 = 40%, which is the first bar's label; the site average
		// text also reads 40%.
		assertEquals("40%", ((TextView) bars.getChildAt(0).findViewById(R.id.myCharts_name_zh)).getText().toString());
		assertEquals("全站均值\n40%", text(a, R.id.myCharts_average_value));
	}

	@Test
	public void comprehensiveAndSchoolConquerOpenWithTheirExtras() {
		ComprehensiveEvaluationActivity c = open(ComprehensiveEvaluationActivity.class, "param_answerpaper_id", paperId);
		BarChart bars = (BarChart) c.findViewById(R.id.chart);
		StandIn.waitUntil(() -> bars.getData() != null);
		// The second data set's first entry holds the same 40 as a plain number.
		assertEquals(2, bars.getData().getDataSets().size());
		assertEquals(40f, bars.getData().getDataSets().get(1).getEntryForIndex(0).getVal(), 0f);

		SchoolConquerEvaluationActivity s = open(SchoolConquerEvaluationActivity.class, "param_answerpaper_id", paperId);
		// The description is read only after the subject name has been filled in.
		StandIn.waitUntil(() -> !text(s, R.id.statistics_subject_name2).isEmpty());
		assertEquals("超过了 0% 的同校考生", text(s, R.id.statistics_special_description));

		// A SchoolConquer screen opened without a paper id finishes at once; its toast text is
		// looked up through the earlier screen's resources.
		assertTrue(open(SchoolConquerEvaluationActivity.class).isFinishing());
		assertEquals(s.getString(R.string.evaluation_tips_lack_necessary_parameters), ShadowToast.getTextOfLatestToast());
	}
}
