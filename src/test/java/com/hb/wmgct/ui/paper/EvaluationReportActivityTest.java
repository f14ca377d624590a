/*
 * Opens EvaluationReportActivity with the extras report() builds and checks four things: the
 * score, the grade icon, sharing as the gate to the answer review, and closing on a missing answer
 * paper id. setUp keeps the server object StandIn.start returns, so a test can edit its seed data
 * before a hand-in. StandIn.handInSelfTest hands in the self test and returns the answer paper id
 * the report uses. The review is a PaperCoreActivity, read through the text and page helpers of
 * PaperCoreActivityTest.
 */
package com.hb.wmgct.ui.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.net.interfaces.impl.PaperNetwork;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.paper.JudgeIsSharedResultData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The report after a hand-in; sharing unlocks the review of the answered paper. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationReportActivityTest {

	/**
	 * Kept so a test can change the seed data before handing in.
	 */
	backend.StandInServer server;

	@Before
	public void setUp() {
		server = StandIn.start();
		StandIn.login("13800000000", "123456");
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	private static Intent report(String answerPaperId) {
		// as TestPaperCoreActivity sends it after the first hand-in
		return new Intent(RuntimeEnvironment.getApplication(), EvaluationReportActivity.class).putExtra("param_paper_type", 0)
				.putExtra("param_type", 1).putExtra("param_exampaper_name", "入学自测卷")
				.putExtra("param_answerpaper_id", answerPaperId).putExtra("param_is_first_submit", true);
	}

	@Test
	public void showsTheScoreAndSharingUnlocksTheReview() {
		String id = StandIn.handInSelfTest(2);
		EvaluationReportActivity a = Robolectric.buildActivity(EvaluationReportActivity.class, report(id)).setup().get();
		TextView score = (TextView) a.findViewById(R.id.score_text);
		// The score text stays empty until the report loads, so its length is polled.
		StandIn.waitUntil(() -> score.getText().length() > 0);
		assertEquals("得分：4", score.getText().toString());

		// Before any share, a tap only prompts: a toast and the share dialog.
		a.findViewById(R.id.share_button).performClick();
		StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
		assertEquals("请先分享再查看答案", ShadowToast.getTextOfLatestToast());
		// The share target is chosen by its label in the dialog.
		PaperCoreActivityTest.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信").performClick();
		// Polls the server until it records the share for this answer paper, so the next tap sees
		// it.
		StandIn.waitUntil(() -> ResultObject.getData(PaperNetwork.judgeIsShared("20", id), JudgeIsSharedResultData.class).isShared());

		a.findViewById(R.id.share_button).performClick();
		// Once shared, the same button starts the review; the start happens asynchronously, so the
		// test waits for it.
		StandIn.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
		PaperCoreActivity review = StandIn.next(a, PaperCoreActivity.class);
		// The review is ready when its pager holds 8 pages.
		StandIn.waitUntil(() -> review.pagerAdapter.getCount() == 8);
		// q1 was answered right (C, 2 points); the review shows the server's verdict and the right answer
		assertTrue(PaperCoreActivityTest.text(PaperCoreActivityTest.page(review, 0), "回答正确，本题2分，得2分") != null);
		assertTrue(PaperCoreActivityTest.text(PaperCoreActivityTest.page(review, 0), "正确答案：C") != null);
		// the analysis folds away and opens again from its toggle
		android.view.View analysis = PaperCoreActivityTest.page(review, 0).findViewById(R.id.analysis_layout);
		TextView toggle = PaperCoreActivityTest.text(PaperCoreActivityTest.page(review, 0), "答案解析");
		toggle.performClick();
		// The first toggle tap hides the analysis while the toggle itself stays visible, so it can
		// be tapped again.
		assertEquals(android.view.View.GONE, analysis.getVisibility());
		assertTrue(toggle.isShown());
		toggle.performClick();
		assertEquals(android.view.View.VISIBLE, analysis.getVisibility());
		review.findViewById(R.id.next_page).performClick();
		review.findViewById(R.id.next_page).performClick();
		// Two page turns, then the main looper is idled so page 2 is built before it is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(PaperCoreActivityTest.text(PaperCoreActivityTest.page(review, 2), "回答错误，本题2分，得0分") != null);
	}

	@Test
	public void aMarkJustAboveABandGetsTheNextLevel() {
		// the self test's first question worth 40.5: above the first band (0 to 40) of exam type 1
		server.seed().getJSONArray("papers").getJSONObject(0).getJSONArray("bigQuestions").getJSONObject(0).getJSONArray("questions")
				.getJSONObject(0).put("score", 40.5);
		// This paper type 1 overrides the 0 that report() puts in, selecting the bands of exam
		// type 1.
		EvaluationReportActivity a = Robolectric.buildActivity(EvaluationReportActivity.class, report(StandIn.handInSelfTest(1)).putExtra("param_paper_type", 1)).setup().get();
		TextView score = (TextView) a.findViewById(R.id.score_text);
		StandIn.waitUntil(() -> score.getText().length() > 0);
		assertEquals("得分：40.5", score.getText().toString());
		// The drawable's resource id tells which grade icon was chosen.
		assertEquals(R.drawable.grade_level_two,
				shadowOf(((android.widget.ImageView) a.findViewById(R.id.grade_icon)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void withoutAnswerPaperIdTheReportCloses() {
		// A null answer paper id makes the report toast an error and finish during setup.
		EvaluationReportActivity a = Robolectric.buildActivity(EvaluationReportActivity.class, report(null)).setup().get();
		assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
	}
}
