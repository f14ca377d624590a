/*
 * Builds a wrong-question book from three answers recorded in setUp and checks the home's counts
 * and pie chart. It also checks the per-point counts, a redo in exam mode that scores a right
 * answer, and a review that shows the last answer. Marking a question mastered lowers the wrong
 * total. home and review each build a new screen, so every call reads the state as it is at that
 * moment. pointRow walks from the home into the 单纯扩散 row and passes the points screen back through
 * an array.
 */
package com.hb.wmgct.ui.question.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.ui.question.StartQuestionInfoActivity;
import com.hb.wmgct.ui.widget.WiperSwitchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Wrong questions: the book built from submitted answers, redo in exam mode, review and mastering. */
@RunWith(RobolectricTestRunner.class)
public class WrongQuestionTest {

	@Before
	public void setUp() {
		StandIn.start();
		StandIn.login("13800000000", "123456");
		// Three prior answers, of which two are wrong, as the home's counts of 2 wrong and 1 other
		// show.
		StandIn.answer("q1", "1", "1", "q1a");
		StandIn.answer("q4", "1", "1", "q4a");
		StandIn.answer("q2", "1", "1", "q2b");
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/** From the wrong-question home: the subject's points screen with exam point 单纯扩散 open; its row. */
	private static View pointRow(MyWrongQuestionActivity home, WrongExaminePointActivity[] out) {
		StandIn.click(StandIn.text(home, "生理学"));
		// The out array hands the points screen back to the caller, because the method's return
		// value is the row.
		WrongExaminePointActivity p = out[0] = StandIn.next(home, WrongExaminePointActivity.class);
		StandIn.waitUntil(() -> StandIn.text(p, "细胞膜的物质转运") != null);
		StandIn.tapRow(StandIn.text(p, "细胞膜的物质转运"));
		StandIn.waitUntil(() -> StandIn.text(p, "单纯扩散") != null);
		// Three getParent calls climb from the point's label to the row that holds its counts and
		// its start and review buttons.
		return (View) StandIn.text(p, "单纯扩散").getParent().getParent().getParent();
	}

	private static MyWrongQuestionActivity home() {
		MyWrongQuestionActivity home = Robolectric.buildActivity(MyWrongQuestionActivity.class).setup().get();
		// Waiting for the total label makes sure the statistics have loaded before a test reads
		// them.
		StandIn.waitUntil(() -> StandIn.text(home, "总答错量") != null);
		return home;
	}

	@Test
	public void wrongAnswersMakeTheBookAndRedoInExamModeScoresIt() {
		MyWrongQuestionActivity home = home();
		assertNotNull(StandIn.text(home, "总答错量：2"));
		assertNotNull(StandIn.text(home, "其余答题数：1"));
		PieChart chart = (PieChart) home.findViewById(R.id.chart);
		// The chart's largest and smallest values, 2 and 1, match the wrong and other counts
		// above.
		assertEquals(2f, chart.getData().getYMax(), 0f);
		assertEquals(1f, chart.getData().getYMin(), 0f);
		assertNotNull(StandIn.text((View) StandIn.text(home, "生理学").getParent(), "(2题)"));

		WrongExaminePointActivity[] p = new WrongExaminePointActivity[1];
		View row = pointRow(home, p);
		// A single answer to the point, wrong and not yet mastered, gives 1 on each count.
		assertNotNull(StandIn.text(row, "已答1题"));
		assertNotNull(StandIn.text(row, "答错1题"));
		assertNotNull(StandIn.text(row, "未掌握1题"));
		row.findViewById(R.id.iv_point_start).performClick();
		StartQuestionInfoActivity start = StandIn.next(p[0], StartQuestionInfoActivity.class);
		// Five idle seconds get past the start screen's countdown, as in strengthen practice.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		WrongQuestionCoreActivity core = StandIn.next(start, WrongQuestionCoreActivity.class);
		StandIn.waitUntil(() -> StandIn.text(core, "1. 下列物质中") != null);
		// the redo starts blank, though the stand-in sends the last answer
		assertTrue(core.contentResult.getQuestionModel(core.bigQuestionList, 0).get(0).getAnswersResult().isEmpty());
		// Choosing C this time makes the redo right, which the verdict after submitting confirms.
		StandIn.text(core, "C. ").performClick();
		core.findViewById(R.id.tv_submit_exam).performClick();
		StandIn.waitUntil(() -> core.getString(R.string.submit_exam_success).equals(ShadowToast.getTextOfLatestToast()));
		assertNotNull(StandIn.text(core, core.getString(R.string.str_PracticeSyllabusDataActivity_true)));

		core.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back in exam mode asks before leaving; the dialog's cancelBtn, labelled 确认, is the one
		// that leaves.
		TextView leave = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn);
		assertEquals("确认", leave.getText().toString());
		leave.performClick();
		assertTrue(core.isFinishing());
		// A fresh home now counts 2 other answers: the redo's right answer added one to the 1 from
		// setUp.
		assertNotNull(StandIn.text(home(), "其余答题数：2"));
		// the review shows the redo's answer, right
		WrongQuestionCoreActivity review = review();
		assertNotNull(StandIn.text(review, "你的答案：C"));
		assertNotNull(StandIn.text(review, review.getString(R.string.str_PracticeSyllabusDataActivity_true)));
	}

	/** The review of exam point 单纯扩散, its question shown with the user's last answer to it. */
	private static WrongQuestionCoreActivity review() {
		WrongExaminePointActivity[] p = new WrongExaminePointActivity[1];
		pointRow(home(), p).findViewById(R.id.iv_point_review).performClick();
		WrongQuestionCoreActivity core = StandIn.next(p[0], WrongQuestionCoreActivity.class);
		StandIn.waitUntil(() -> StandIn.text(core, "你的答案：") != null);
		return core;
	}

	@Test
	public void reviewShowsLastAnswerAndMasteringTakesItOutOfTheBook() {
		WrongQuestionCoreActivity core = review();
		// No redo ran in this test, so the last answer is the one from setUp, shown as A and
		// wrong.
		assertNotNull(StandIn.text(core, "你的答案：A"));
		assertNotNull(StandIn.text(core, core.getString(R.string.str_PracticeSyllabusDataActivity_false)));
		WiperSwitchView mastered = (WiperSwitchView) core.findViewById(R.id.wiper_switch);
		assertEquals(View.VISIBLE, mastered.getVisibility());
		// A down at x 1 and an up at x 1000 make a rightward swipe across the switch, which turns
		// it on.
		mastered.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		mastered.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1000, 1, 0));
		// The switch is waited for rather than asserted at once, since marking the question
		// mastered goes through a request first.
		StandIn.waitUntil(() -> mastered.isChecked());

		// With the question mastered the wrong total falls from 2 to 1.
		assertNotNull(StandIn.text(home(), "总答错量：1"));
	}

	@Test
	public void coreWithoutPointSaysParameterMissingAndCloses() {
		// Built with no point extra, the screen lacks its parameters.
		WrongQuestionCoreActivity core = Robolectric.buildActivity(WrongQuestionCoreActivity.class).setup().get();
		assertEquals(core.getString(R.string.param_is_missing_error), ShadowToast.getTextOfLatestToast());
		assertTrue(core.isFinishing());
	}
}
