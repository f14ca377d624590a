/*
 * Exercises PaperCoreActivity: answering through option views on pager pages, saving on page turns
 * and on leaving, marking a question, the countdown, hand-in and the EvaluationReportActivity that
 * follows. The helpers find visible text in a view tree by prefix (text) or exact match (exact),
 * pick a platform in the share dialog (shareTo, also used by ExamPaperDetailActivityTest), and
 * return the view of one pager page. saved refetches the question list, so some assertions check
 * what the server stored rather than only what the screen shows.
 */
package com.hb.wmgct.ui.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.net.interfaces.impl.PaperNetwork;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.paper.GetExamPaperDetailResultData;
import com.hb.wmgct.net.model.paper.GetExamPaperQuestionListResultData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The mock exam: start screen, answering with saves on page turns, hand-in, scoring, report. */
@RunWith(RobolectricTestRunner.class)
public class PaperCoreActivityTest {

	@Before
	public void setUp() {
		StandIn.start();
		StandIn.login("13800000000", "123456");
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/** The first view under root whose text starts with the given prefix. */
	static TextView text(View root, String prefix) {
		// Searches depth-first in child order. A TextView matches only if it is visible itself;
		// its parents' visibility is not checked, so a match may sit inside a hidden group.
		// Returns null when nothing matches.
		if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix) && root.getVisibility() == View.VISIBLE) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = text(((ViewGroup) root).getChildAt(i), prefix);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Picks a platform in the share dialog once it shows. */
	static void shareTo(String platform) {
		// The dialog and its platform entry may appear only after an asynchronous step, so the
		// wait checks both. The lookup is then done again because the lambda's result is not kept.
		StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), platform) != null);
		text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), platform).performClick();
	}

	static View page(PaperCoreActivity a, int index) {
		// Pages are pager fragments, and a Fragment's getView is null until its view is created,
		// so callers use this only after the pager reports its page count.
		return a.pagerAdapter.getItem(index).getView();
	}

	@Test
	public void sharedStemAndSharedOptionGroupsAreAnsweredHandedInScoredAndReported() {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), StartExamInfoActivity.class);
		// These extras are the ones the start screen receives for round er4 with paper type 2; er4
		// loads as two pages holding four questions between them.
		start.putExtra("param_type", 2).putExtra(".PARAM_EXAMPAPER_TYPE", 2).putExtra("param_examround_id", "er4");
		StartExamInfoActivity info = Robolectric.buildActivity(StartExamInfoActivity.class, start).setup().get();
		StandIn.waitUntil(() -> ((TextView) info.findViewById(R.id.text_exam_name)).getText().length() > 0);
		info.findViewById(R.id.btn_prepare_exam).performClick();
		PaperCoreActivity a = StandIn.next(info, PaperCoreActivity.class);
		StandIn.waitUntil(() -> a.pagerAdapter.getCount() == 2);

		// page 1, A4: two questions under one stem; the first answered B (right)
		text(page(a, 0), "B.").performClick();
		a.findViewById(R.id.next_page).performClick();
		// Turning the page saves, and the server's copy shows option q13b on the first question
		// once the save is stored.
		StandIn.waitUntil(() -> saved("er4").getQuestionItemDtos().get(0).getAnswerQuestionDtos().get(0).getAnswersResult().contains("q13b"));
		// Runs the main looper's pending work so that page 2's views exist before they are
		// searched.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// page 2, B: the options listed once, a row of letter buttons per question; the first answered A (right)
		exact(page(a, 1), "A").performClick();

		a.findViewById(R.id.right_confirm).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The count comes from the answers made on screen: one answered on each page, so 4 minus 2
		// leaves 2.
		assertEquals("共4题，还有2题未作答", ((TextView) dialog.findViewById(R.id.score_even)).getText().toString());
		dialog.findViewById(R.id.dialog_button_right).performClick();
		StandIn.waitUntil(() -> "交卷成功".equals(ShadowToast.getTextOfLatestToast()));
		// The report opens after hand-in, so three seconds of main-looper time are run before
		// StandIn.next looks for it.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		EvaluationReportActivity report = StandIn.next(a, EvaluationReportActivity.class);
		StandIn.waitUntil(() -> ((TextView) report.findViewById(R.id.score_text)).getText().length() > 0);
		// Two right answers give a score of 4, so each question in er4 is worth 2.
		assertEquals("得分：4", ((TextView) report.findViewById(R.id.score_text)).getText().toString());
	}

	/** The first visible view under root whose text is exactly the given one. */
	static TextView exact(View root, String s) {
		// A prefix search for "A" would also hit option lines beginning "A.", so single-letter
		// buttons are found by exact text.
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(s) && root.getVisibility() == View.VISIBLE) {
			return (TextView) root;
		}
		// The loop condition also tests for ViewGroup, so a leaf view that does not match returns
		// null straight away.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			TextView found = exact(((ViewGroup) root).getChildAt(i), s);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The mock exam as the start screen opens it, timed (model 0). */
	private static PaperCoreActivity exam() {
		// These extras mirror what the start screen sends for er2. StartExamInfoActivityTest shows
		// the other answer mode sending param_model 1 with auto submit false.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaperCoreActivity.class).putExtra("param_exampager_name", "")
				.putExtra("param_examround_id", "er2").putExtra("param_model", 0).putExtra("param_is_exam", true)
				.putExtra("param_agree_auto_submit", true).putExtra(".PARAM_EXAMPAPER_TYPE", 1);
		PaperCoreActivity a = Robolectric.buildActivity(PaperCoreActivity.class, intent).setup().get();
		// Er2 loads as six pager pages. The tests rely on page 0 holding a question with an "A."
		// option, whose stored id is q2a.
		StandIn.waitUntil(() -> a.pagerAdapter.getCount() == 6);
		return a;
	}

	@Test
	public void leavingWithSaveKeepsTheAnswersWithoutHandingIn() {
		PaperCoreActivity a = exam();
		text(page(a, 0), "A.").performClick();
		// onKeyDown is called directly with the back key, which opens the exit dialog instead of
		// finishing the activity.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("确定退出当前考试？", ((TextView) dialog.findViewById(R.id.dialog_alert_content)).getText().toString());
		// The cancel button of this dialog is the path that saves and leaves: the activity shows
		// the save toast and finishes, and the paper is not handed in.
		dialog.findViewById(R.id.btn_alert_cancel).performClick();
		StandIn.waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(a.isFinishing());
		GetExamPaperQuestionListResultData kept = saved("er2");
		// The stored answer list prints as [q2a], option A of the first question.
		assertEquals("[q2a]", kept.getQuestionItemDtos().get(0).getAnswerQuestionDtos().get(0).getAnswersResult().toString());
	}

	@Test
	public void markingAQuestionShowsItUncertainOnTheAnswerCard() {
		PaperCoreActivity a = exam();
		View mark = page(a, 0).findViewById(R.id.wiper_switch);
		// A single ACTION_UP event at x 1000, y 1 is what toggles the mark here; no ACTION_DOWN is
		// sent first.
		mark.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1000, 1, 0));
		StandIn.waitUntil(() -> saved("er2").getQuestionItemDtos().get(0).getAnswerQuestionDtos().get(0).isMarked());
		a.findViewById(R.id.answer_card).performClick();
		assertTrue(a.answerCardPanel.isOpen());
		int white = a.getResources().getColor(R.color.white);
		// the mark's reply reaches the screen after the server has stored it
		StandIn.waitUntil(() -> white == ((TextView) a.answerCardAdapter.getView(0, null, null).findViewById(R.id.item_check_view)).getCurrentTextColor());
		// Question 2 is neither marked nor answered in this test, so its text colour must differ
		// from white.
		assertTrue(white != ((TextView) a.answerCardAdapter.getView(1, null, null).findViewById(R.id.item_check_view)).getCurrentTextColor());
	}

	@Test
	public void theCountdownWarnsAt30MinutesAndHandsInAtZero() throws InterruptedException {
		PaperCoreActivity a = exam();
		// the countdown runs on the wall clock: restart it as if the server had 30 minutes, then 1 second left
		PaperCoreTitleCenterView countdown = (PaperCoreTitleCenterView) a.findViewById(R.id.time_layout);
		// startTime takes seconds, so 1800 is 30 minutes, and the warning dialog is already
		// showing when the next line reads it.
		countdown.startTime(1800);
		assertEquals("距离考试结束还有30分钟", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
		countdown.startTime(1);
		// The real sleep lets one second pass on the wall clock, and idling then runs the timer's
		// posted work, so reaching zero hands the paper in.
		Thread.sleep(1100);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		StandIn.waitUntil(() -> "交卷成功".equals(ShadowToast.getTextOfLatestToast()));
		// isComplete on a freshly fetched detail confirms that the server recorded the automatic
		// hand-in.
		assertTrue(ResultObject.getData(PaperNetwork.getExamPaperDetail("er2"), GetExamPaperDetailResultData.class).isComplete());
	}

	@Test
	public void reviewWithoutAnswerPaperIdCloses() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaperCoreActivity.class).putExtra("param_is_exam", false);
		// create() runs no looper tasks, so the toast is read before the (failing) load request's reply
		PaperCoreActivity a = Robolectric.buildActivity(PaperCoreActivity.class, intent).create().get();
		assertEquals("未找到该考试", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
	}

	private static GetExamPaperQuestionListResultData saved(String round) {
		// Refetching with "false" returns the stored answers without handing the paper in;
		// ExamPaperDetailActivityTest makes the same call to leave a paper started.
		return ResultObject.getData(PaperNetwork.getExamPaperQuestionList(round, "false"), GetExamPaperQuestionListResultData.class);
	}
}
