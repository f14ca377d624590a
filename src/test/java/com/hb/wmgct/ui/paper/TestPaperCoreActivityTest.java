/*
 * Runs TestPaperCoreActivity, the self test, through one answer, the answer card and hand-in. It
 * then checks that a .SUBMIT_TEST_PAPER_SUCCESS event reached the test's own subscriber and that
 * the report shows the score. The test object registers with EventBus in setUp and unregisters in
 * tearDown, and the subscriber raises the counter field that the test waits on.
 */
package com.hb.wmgct.ui.paper;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The self test from the home tile: answer, answer card, hand-in, home told, report. */
@RunWith(RobolectricTestRunner.class)
public class TestPaperCoreActivityTest {

	/**
	 * Counts the events onSelfTestHandedIn receives; it starts at 0 for each test instance.
	 */
	private int selfTestsHandedIn;

	/**
	 * The tag must equal the one the activity posts on hand-in, or the counter stays at 0.
	 */
	@Subcriber(tag = ".SUBMIT_TEST_PAPER_SUCCESS")
	private void onSelfTestHandedIn(Object o) {
		selfTestsHandedIn++;
	}

	@Before
	public void setUp() {
		StandIn.start();
		StandIn.login("13800000000", "123456");
		// Registration happens before the activity is built, so the event posted on hand-in is
		// received.
		EventBus.getDefault().register(this);
	}

	@After
	public void tearDown() {
		// Unregistered before stopping, so later posts no longer reach this instance.
		EventBus.getDefault().unregister(this);
		StandIn.stop();
	}

	@Test
	public void handInFromTheAnswerCardTellsHomeAndOpensTheReport() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestPaperCoreActivity.class).putExtra("param_is_exam", true);
		TestPaperCoreActivity a = Robolectric.buildActivity(TestPaperCoreActivity.class, intent).setup().get();
		// The self test loads as eight pager pages, matching the eight questions the hand-in
		// dialog counts.
		StandIn.waitUntil(() -> a.pagerAdapter.getCount() == 8);
		PaperCoreActivityTest.text(a.pagerAdapter.getItem(0).getView(), "C.").performClick();

		a.findViewById(R.id.test_paper_answer_card_text).performClick();
		// The answer card lists 5 entries for 8 questions, so its rows do not map one-to-one onto
		// pages.
		assertEquals(5, a.answerAdapter.getCount());
		a.findViewById(R.id.answer_card_finish_text).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// One answer, C on page 0, leaves 7 of 8 unanswered.
		assertEquals("共8题，还有7题未作答", ((TextView) dialog.findViewById(R.id.score_even)).getText().toString());
		dialog.findViewById(R.id.dialog_button_right).performClick();
		// Exactly one event is expected from the single hand-in.
		StandIn.waitUntil(() -> selfTestsHandedIn == 1);
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		EvaluationReportActivity report = StandIn.next(a, EvaluationReportActivity.class);
		StandIn.waitUntil(() -> ((TextView) report.findViewById(R.id.score_text)).getText().length() > 0);
		// That one answer scores 2.
		assertEquals("得分：2", ((TextView) report.findViewById(R.id.score_text)).getText().toString());
	}
}
