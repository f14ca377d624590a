/*
 * Drives the real-question home into a subject's exam-point screen and checks three things: the
 * chapter tabs, the enumeration rows that expand into exam points with answered/total counters,
 * and the hand-off from a point to its year list. A second test builds the points screen with no
 * subject and expects an error toast and a finish. The home screen is built through Robolectric.
 * Each later screen is taken from the activity that started it, so the steps depend on running in
 * this order. The answer recorded at the start is what makes one point show progress.
 */
package com.hb.wmgct.ui.question.real;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Real exam points of a subject: chapters as tabs, enumerations opening to points with progress. */
@RunWith(RobolectricTestRunner.class)
public class RealExaminePointActivityTest {

	@Before
	public void setUp() {
		StandIn.start();
		StandIn.login("13800000000", "123456");
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	@Test
	public void subjectOpensChaptersAndEnumerationShowsPointsWithProgress() {
		// Records an answer to q2 before the home loads; 易化扩散's later 1/2 counts this answer,
		// while 单纯扩散, which it does not touch, stays at 0/1.
		StandIn.answer("q2", "1", "1", "q2b");
		MyRealQuestionActivity home = Robolectric.buildActivity(MyRealQuestionActivity.class).setup().get();
		StandIn.waitUntil(() -> StandIn.text(home.syllabusFragment.getView(), "生理学") != null);
		StandIn.click(StandIn.text(home.syllabusFragment.getView(), "生理学"));
		RealExaminePointActivity a = StandIn.next(home, RealExaminePointActivity.class);

		StandIn.waitUntil(() -> StandIn.text(a, "细胞膜的物质转运") != null);
		assertEquals(2, a.viewPager.getAdapter().getCount());
		assertEquals("血液", a.viewPager.getAdapter().getPageTitle(1));
		// Tapping the enumeration row expands it, and its exam points are drawn only then, hence
		// the wait that follows.
		StandIn.tapRow(StandIn.text(a, "细胞膜的物质转运"));
		StandIn.waitUntil(() -> StandIn.text(a, "易化扩散") != null);
		// Each counter is searched by its prefix inside the point's own parent row, so a count
		// from a neighbouring point cannot match.
		assertEquals("1/2", StandIn.text((View) StandIn.text(a, "易化扩散").getParent(), "1/").getText().toString());
		assertEquals("0/1", StandIn.text((View) StandIn.text(a, "单纯扩散").getParent(), "0/").getText().toString());

		// Tapping a point opens its year list, and the list's label carries the tapped point's
		// name.
		StandIn.click(StandIn.text(a, "单纯扩散"));
		YearInfoListActivity years = StandIn.next(a, YearInfoListActivity.class);
		assertEquals("单纯扩散", ((TextView) years.findViewById(R.id.tv_real_q_label)).getText().toString());
	}

	@Test
	public void missingSubjectSaysDataErrorAndCloses() {
		// Built with no extras, the screen has no subject to load.
		RealExaminePointActivity a = Robolectric.buildActivity(RealExaminePointActivity.class).setup().get();
		assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
	}
}
