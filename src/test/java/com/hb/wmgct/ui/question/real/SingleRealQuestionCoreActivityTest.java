/*
 * Exercises the single real-question screen as the year list opens it. Covered are the running
 * timer, submitting a page and seeing the verdict with the right answer and analysis, and the two
 * exchanges offered under a wrong answer. Also covered are the answer card and a submit with
 * nothing chosen. Every test starts from opened, which goes through a real YearInfoListActivity so
 * the question screen receives the same intent the app sends. The exchange tests share
 * exchangeFromAnalysis, which leaves the app after a confirmed exchange. Each test then checks
 * which screen that exchange started.
 */
package com.hb.wmgct.ui.question.real;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.net.interfaces.impl.QuestionNetwork;
import com.hb.wmgct.net.model.question.real.GetExchangeRestCountResultData;
import com.hb.wmgct.ui.course.CourseInfoActivity;
import com.hb.wmgct.ui.question.strengthen.StrengthenQuestionCoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** One real question at a time: answer, submit the page, see right/wrong; answer card; timer. */
@RunWith(RobolectricTestRunner.class)
public class SingleRealQuestionCoreActivityTest {

	@Before
	public void setUp() {
		StandIn.start();
		StandIn.login("13800000000", "123456");
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/** The question screen as a tapped year-list entry opens it. */
	private static SingleRealQuestionCoreActivity open(String pointId, String entry) {
		return opened(pointId, entry).get();
	}

	/**
	 * Returns the controller rather than the activity so a test can pause and resume it; the year
	 * list is built with the same intent the points screen sends.
	 */
	private static ActivityController<SingleRealQuestionCoreActivity> opened(String pointId, String entry) {
		YearInfoListActivity years = Robolectric.buildActivity(YearInfoListActivity.class,
				YearInfoListActivityTest.pointIntent(pointId, "")).setup().get();
		StandIn.waitUntil(() -> StandIn.text(years, entry) != null);
		StandIn.text(years, entry).performClick();
		// The intent the list started is replayed through Robolectric, because Robolectric records
		// started activities but does not create them.
		ActivityController<SingleRealQuestionCoreActivity> c = Robolectric.buildActivity(SingleRealQuestionCoreActivity.class,
				shadowOf(years).getNextStartedActivity()).setup();
		// Waiting for option A makes every test begin on a loaded question.
		StandIn.waitUntil(() -> StandIn.text(c.get(), "A. ") != null);
		return c;
	}

	@Test
	public void wrongAnswerIsShownWrongWithTheRightAnswerAndAnalysis() {
		// A frame moves the clock on by its delay, and every tick's redraw asks for one; with no
		// delay the clock moves only as the test idles, so the seconds shown are exact.
		ShadowChoreographer.setFrameDelay(Duration.ZERO);
		ActivityController<SingleRealQuestionCoreActivity> c = opened("kp1", "2015-A1");
		SingleRealQuestionCoreActivity a = c.get();
		// Three idle seconds on the main looper tick the timer three times, so it reads 0:0:3.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNotNull(StandIn.text(a, "用时:0:0:3"));
		c.pause().resume(); // left and back: the timer counts on
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// 3 seconds before the pause plus 2 after give 0:0:5; a count restarted on resume would
		// read 0:0:2.
		assertEquals("用时:0:0:5", StandIn.text(a, "用时:").getText().toString());

		// A is a wrong choice on this entry, and the toast confirms the page was sent before the
		// verdict is read.
		StandIn.text(a, "A. ").performClick();
		a.findViewById(R.id.btn_show_result).performClick();
		StandIn.waitUntil(() -> "答案已提交".equals(ShadowToast.getTextOfLatestToast()));
		assertNotNull(StandIn.text(a, a.getString(R.string.str_PracticeSyllabusDataActivity_false)));
		// The verdict names C as the right answer.
		assertNotNull(StandIn.text(a, a.getString(R.string.str_PracticeSyllabusDataActivity_answer_widget_correct, "C")));
		assertNotNull(StandIn.text(a, "O2、CO2等脂溶性小分子"));
		// A submitted page offers no second submit.
		assertEquals(View.GONE, a.findViewById(R.id.btn_show_result).getVisibility());
	}

	/** After a wrong answer: taps an item of the analysis' lesson (1) or strengthen (2) list, confirms the exchange. */
	private static void exchangeFromAnalysis(SingleRealQuestionCoreActivity a, int listId, String title) {
		StandIn.text(a, "A. ").performClick();
		a.findViewById(R.id.btn_show_result).performClick();
		// A wrong answer makes the analysis list lesson and strengthen suggestions; 病理学冲刺班 shows
		// they have loaded.
		StandIn.waitUntil(() -> StandIn.text(a, "病理学冲刺班") != null);
		// The row is looked up inside the given list only, since 易化扩散 appears in both the lesson
		// and the strengthen list.
		StandIn.tapRow(StandIn.text(a.findViewById(listId), "易化扩散"));
		// The wait also checks the title, so each flow confirms its own dialog and not an earlier
		// one.
		StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() != null
				&& StandIn.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title) != null);
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// The dialog names the point and the cost, one exchange.
		assertNotNull(StandIn.text(dialog, "兑换“易化扩散”将消耗1次兑换次数"));
		dialog.findViewById(R.id.confirm_button).performClick();
		StandIn.waitUntil(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void exchangingTheLessonOfAWrongAnswerSpendsOneAndOpensTheCourse() {
		SingleRealQuestionCoreActivity a = open("kp2", "2016-A1");
		exchangeFromAnalysis(a, R.id.lesson_layout_list, "兑换课程");
		StandIn.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent course = shadowOf(a).getNextStartedActivity();
		assertEquals(CourseInfoActivity.class.getName(), course.getComponent().getClassName());
		assertEquals("c1", course.getStringExtra(".PARAM_COURSE_ID"));
		// Reads the remaining count straight through QuestionNetwork after the exchange; 4 is what
		// is left once the one exchange the dialog announced has been spent.
		assertEquals(4, ((GetExchangeRestCountResultData) QuestionNetwork.getExchangeRestCount("kp2", "4", "1", null).getData())
				.getExchangeRestCount());
	}

	@Test
	public void exchangingStrengthenPractiseOpensItsQuestions() {
		SingleRealQuestionCoreActivity a = open("kp2", "2016-A1");
		exchangeFromAnalysis(a, R.id.question_grid, "兑换强化练习");
		StandIn.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
		// The strengthen practice is started for a result, so its intent is read from the
		// for-result queue.
		Intent practise = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(StrengthenQuestionCoreActivity.class.getName(), practise.getComponent().getClassName());
		assertEquals("kp2", practise.getStringExtra(".PARAM_SYLLABUSID"));
	}

	@Test
	public void answerCardJumpsToTheChosenQuestion() {
		SingleRealQuestionCoreActivity a = open("kp2", "2016-A1");
		// The title's right text button opens the answer card, a RealQuestionIndexActivity started
		// for a result.
		a.findViewById(R.id.widget_title_right_button_text).performClick();
		RealQuestionIndexActivity card = StandIn.next(a, RealQuestionIndexActivity.class);
		StandIn.click(StandIn.text(card, "2"));
		Intent result = shadowOf(card).getResultIntent();
		// Robolectric does not pass results between activities by itself, so the card's result
		// intent is fed back to the question screen by hand.
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
		StandIn.waitUntil(() -> StandIn.text(a, "1. 经通道易化扩散的特点有") != null);
	}

	@Test
	public void submittingWithNoOptionLeftChosenAsksForAnAnswer() {
		SingleRealQuestionCoreActivity a = open("kp2", "2016-X");
		// On this 2016-X entry a second tap clears the choice, so nothing is chosen when the page
		// is submitted.
		StandIn.text(a, "A. ").performClick();
		StandIn.text(a, "A. ").performClick();
		a.findViewById(R.id.btn_show_result).performClick();
		assertEquals(a.getString(R.string.please_answer_all_questions), ShadowToast.getTextOfLatestToast());
	}
}
