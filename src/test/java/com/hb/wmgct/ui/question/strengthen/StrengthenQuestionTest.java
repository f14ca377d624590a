/*
 * Walks the strengthen-question flow from the subject list to an exam point's row. From that row,
 * add goes through the start countdown to practice, and practice opens the point's questions in
 * view mode. The subject helper checks 生理学's count of strengthen questions on the home. The
 * pointRow helper expands an enumeration and returns the row of one of its points. A practice
 * screen opened with no point toasts and closes.
 */
package com.hb.wmgct.ui.question.strengthen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.ui.question.StartQuestionInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Strengthen questions: subjects, exam points by chapter, the start countdown and practice. */
@RunWith(RobolectricTestRunner.class)
public class StrengthenQuestionTest {

	@Before
	public void setUp() {
		StandIn.start();
		StandIn.login("13800000000", "123456");
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/** Opens the subject's exam points and the enumeration group holding `point`; returns its row. */
	private static View pointRow(StrengthenExaminePointActivity p, String enumeration, String point) {
		// Points exist as views only after their enumeration is expanded, hence wait, tap, then
		// wait again.
		StandIn.waitUntil(() -> StandIn.text(p, enumeration) != null);
		StandIn.tapRow(StandIn.text(p, enumeration));
		StandIn.waitUntil(() -> StandIn.text(p, point) != null);
		// The point's parent row holds its question count and its add and practice buttons.
		return (View) StandIn.text(p, point).getParent();
	}

	private static StrengthenExaminePointActivity subject(String name) {
		MyStrengthenQuestionActivity home = Robolectric.buildActivity(MyStrengthenQuestionActivity.class).setup().get();
		StandIn.waitUntil(() -> StandIn.text(home, name) != null);
		// Whatever subject is asked for, this checks 生理学's count of 3 on the home.
		assertEquals("(3题)", StandIn.text((View) StandIn.text(home, "生理学").getParent(), "(").getText().toString());
		StandIn.click(StandIn.text(home, name));
		return StandIn.next(home, StrengthenExaminePointActivity.class);
	}

	@Test
	public void addStartsCountdownThenPractiseAndSubmitScoresThePage() {
		StrengthenExaminePointActivity p = subject("生理学");
		View row = pointRow(p, "细胞膜的物质转运", "易化扩散");
		assertNotNull(StandIn.text(row, "(共2题)"));
		// add goes through the start screen, whose countdown then opens the practice.
		row.findViewById(R.id.add).performClick();

		StartQuestionInfoActivity start = StandIn.next(p, StartQuestionInfoActivity.class);
		assertNotNull(StandIn.text(start, "3秒"));
		// Five idle seconds outlast the countdown that starts at 3秒, after which the start screen
		// has launched the practice.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		StrengthenQuestionCoreActivity core = StandIn.next(start, StrengthenQuestionCoreActivity.class);
		StandIn.waitUntil(() -> StandIn.text(core, "1. 葡萄糖进入红细胞的方式是") != null);
		// B marks the first question right, as the verdict checked below shows.
		StandIn.text(core, "B. ").performClick();
		core.findViewById(R.id.btn_delivery_answer).performClick();
		StandIn.waitUntil(() -> core.getString(R.string.question_submit_success).equals(ShadowToast.getTextOfLatestToast()));
		assertNotNull(StandIn.text(core, core.getString(R.string.str_PracticeSyllabusDataActivity_true)));

		// Next shows the point's second question, the other of its 2.
		core.findViewById(R.id.btn_next).performClick();
		StandIn.waitUntil(() -> StandIn.text(core, "2. 经通道易化扩散的特点有") != null);
	}

	@Test
	public void practiseOpensThePointsQuestionsForReview() {
		StrengthenExaminePointActivity p = subject("生理学");
		// practice, unlike add, opens the point's questions at once and in view mode.
		pointRow(p, "血细胞生理", "红细胞生理").findViewById(R.id.practice).performClick();
		StrengthenQuestionCoreActivity core = StandIn.next(p, StrengthenQuestionCoreActivity.class);
		StandIn.waitUntil(() -> StandIn.text(core, "1. 成年人红细胞生成的主要部位是") != null);
		assertNotNull(StandIn.text(core, core.getString(R.string.question_view_mode)));
	}

	@Test
	public void coreWithoutPointSaysSoAndCloses() {
		// Built with no point extra, the practice screen cannot load.
		StrengthenQuestionCoreActivity core = Robolectric.buildActivity(StrengthenQuestionCoreActivity.class).setup().get();
		assertEquals(core.getString(R.string.error_data_unknown), ShadowToast.getTextOfLatestToast());
		assertTrue(core.isFinishing());
	}
}
