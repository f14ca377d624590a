/*
 * Checks the year list of one exam point. The list's entries open the single question screen with
 * the entry's question id. After the question is answered and the screen is closed, the list
 * reloads. Only the answered entry then gains a tick, drawn as the row's right-hand compound
 * drawable. Without the point extras the list toasts and finishes.
 */
package com.hb.wmgct.ui.question.real;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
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

/** Real questions of one exam point by year; the list reloads when a question screen closes. */
@RunWith(RobolectricTestRunner.class)
public class YearInfoListActivityTest {

	@Before
	public void setUp() {
		StandIn.start();
		StandIn.login("13800000000", "123456");
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/** The intent RealExaminePointAdapter sends for a tapped exam point. */
	static Intent pointIntent(String id, String name) {
		// Type 4 marks the id as an exam point, the lowest syllabus level.
		return new Intent().putExtra(".PARAM_SYLLABUSID", id).putExtra(".PARAM_SYLLABUSTYPE", 4).putExtra(".PARAM_SYLLABUSNAME", name);
	}

	@Test
	public void yearRowsOpenQuestionsAndTickThemOnceAnswered() {
		YearInfoListActivity a = Robolectric.buildActivity(YearInfoListActivity.class, pointIntent("kp2", "易化扩散")).setup().get();
		// Waiting for 2016-X makes sure both 2016 entries are on screen before either is read.
		StandIn.waitUntil(() -> StandIn.text(a, "2016-X") != null);
		TextView a1 = StandIn.text(a, "2016-A1");
		// Index 2 of the compound drawables is the right-hand one, the answered tick; an
		// unanswered entry has none.
		assertNull(a1.getCompoundDrawables()[2]);

		a1.performClick();
		SingleRealQuestionCoreActivity core = StandIn.next(a, SingleRealQuestionCoreActivity.class);
		// The entry hands its own question, q2, to the question screen under param_question_id.
		assertEquals("q2", core.getIntent().getStringExtra("param_question_id"));
		StandIn.waitUntil(() -> StandIn.text(core, "B. ") != null);
		StandIn.text(core, "B. ").performClick();
		core.findViewById(R.id.btn_show_result).performClick();
		StandIn.waitUntil(() -> "答案已提交".equals(ShadowToast.getTextOfLatestToast()));
		// Back is sent as a key event through onKeyDown, the path that finishes the question
		// screen.
		core.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(core.isFinishing());

		// The tick comes from the reload after the question screen closes, not from the back press
		// itself, so it is waited for.
		StandIn.waitUntil(() -> StandIn.text(a, "2016-A1").getCompoundDrawables()[2] != null);
		assertNull(StandIn.text(a, "2016-X").getCompoundDrawables()[2]);
	}

	@Test
	public void missingPointSaysGetDataErrorAndCloses() {
		// Built with no extras, the list has no point to load.
		YearInfoListActivity a = Robolectric.buildActivity(YearInfoListActivity.class).setup().get();
		assertEquals(a.getString(R.string.get_data_error), ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
	}
}
