/*
 * Drives ExamPaperDetailActivity through the states round er2 can be in on the server: untouched,
 * started but not handed in, handed in, and opened with no paper extra at all. Each test first
 * sets that state through PaperNetwork calls, then builds the activity through open, which fetches
 * the detail with getExamPaperDetail and passes it as the param_exampaper_model extra. The screen
 * fills in after loading, so assertions follow StandIn.waitUntil conditions on texts or on the
 * history adapter's count. Clicks are checked through the next started intent and its extras; the
 * target activity is not launched.
 */
package com.hb.wmgct.ui.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.net.interfaces.impl.PaperNetwork;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.paper.GetExamPaperDetailResultData;
import com.hb.wmgct.net.model.paper.GetExamPaperQuestionListResultData;
import com.hb.wmgct.net.model.paper.ReplyDtoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The paper detail: action button by state, answer history with share-to-unlock, summary. */
@RunWith(RobolectricTestRunner.class)
public class ExamPaperDetailActivityTest {

	/**
	 * Runs before every test, so the PaperNetwork calls that each test makes for its setup come
	 * after StandIn.login.
	 */
	@Before
	public void setUp() {
		StandIn.start();
		StandIn.login("13800000000", "123456");
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/** The detail as a row of the paper list opens it. */
	private static ExamPaperDetailActivity open(String round) {
		// The extra is the detail as the server returns it at this moment, so any started or
		// handed-in state the test created beforehand is already part of it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamPaperDetailActivity.class).putExtra("param_exampaper_model",
				ResultObject.getData(PaperNetwork.getExamPaperDetail(round), GetExamPaperDetailResultData.class));
		// setup() runs create, start and resume, so loading has begun by the time the activity is
		// returned.
		return Robolectric.buildActivity(ExamPaperDetailActivity.class, intent).setup().get();
	}

	private static String text(ExamPaperDetailActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void newPaperOffersTheStartScreen() {
		ExamPaperDetailActivity a = open("er2");
		// Both texts are filled only after loading, so the test waits until both are non-empty
		// before comparing them.
		StandIn.waitUntil(() -> text(a, R.id.action_button).length() > 0 && text(a, R.id.timeRangeView).length() > 0);
		assertEquals("开始考试", text(a, R.id.action_button));
		assertEquals("考试时间：2016年01月01日 至 2030年12月31日", text(a, R.id.timeRangeView));
		a.findViewById(R.id.action_button).performClick();
		Intent start = shadowOf(a).getNextStartedActivity();
		assertEquals(StartExamInfoActivity.class.getName(), start.getComponent().getClassName());
		// StartExamInfoActivity receives param_type 2 and the round id; StartExamInfoActivityTest
		// builds its own intent with the same extras.
		assertEquals(2, start.getIntExtra("param_type", 0));
		assertEquals("er2", start.getStringExtra("param_examround_id"));
	}

	@Test
	public void afterAHandInItOffersRetakeAndSharingUnlocksTheAnswers() {
		// Fetching the question list with "false" gives the answer-paper id, and submitting an
		// empty reply with "true" hands that paper in. Er2 then has one finished attempt with no
		// answers, which is why the score is 0.
		ReplyDtoModel reply = new ReplyDtoModel();
		reply.setAnswerExamPaperId(ResultObject.getData(PaperNetwork.getExamPaperQuestionList("er2", "false"),
				GetExamPaperQuestionListResultData.class).getAnswerExamPaperId());
		PaperNetwork.submitAllQuestionAnswer(reply, "true", "", "2");

		ExamPaperDetailActivity a = open("er2");
		// The adapter is read once and then polled; its count rises from 0 to 1 as the history
		// loads.
		AnswerHistoryAdapter rows = history(a);
		StandIn.waitUntil(() -> rows.getCount() == 1 && text(a, R.id.action_button).length() > 0);
		assertEquals("重新考试", text(a, R.id.action_button));
		assertEquals("已作答1次", text(a, R.id.count_text));
		StandIn.waitUntil(() -> text(a, R.id.score_text).length() > 0);
		assertEquals("得分：0", text(a, R.id.score_text));
		// The row is taken from the adapter's getView with no parent, not from the ListView's
		// children.
		TextView action = (TextView) rows.getView(0, null, null).findViewById(R.id.paper_history_action_button);
		assertEquals("分享解锁答案", action.getText().toString());

		action.performClick();
		// The share goes through the dialog that PaperCoreActivityTest.shareTo picks. The row's
		// label changes only after the share, so the next line waits for the new text on a newly
		// built row.
		PaperCoreActivityTest.shareTo("微信");
		StandIn.waitUntil(() -> "查看答案".equals(((TextView) rows.getView(0, null, null).findViewById(R.id.paper_history_action_button)).getText().toString()));
		rows.getView(0, null, null).findViewById(R.id.paper_history_action_button).performClick();
		Intent review = shadowOf(a).getNextStartedActivity();
		assertEquals(PaperCoreActivity.class.getName(), review.getComponent().getClassName());
		// The review opens PaperCoreActivity on the handed-in answer paper, the same id that was
		// submitted above. The default of true in getBooleanExtra means a missing extra fails the
		// check.
		assertEquals(reply.getAnswerExamPaperId(), review.getStringExtra("param_history_answerpager_id"));
		assertFalse(review.getBooleanExtra("param_is_exam", true));
	}

	@Test
	public void startedPaperIsContinuedDirectly() {
		// Fetching the question list without any submit leaves er2 started, and the detail shows
		// that as the continue action.
		PaperNetwork.getExamPaperQuestionList("er2", "false");
		ExamPaperDetailActivity a = open("er2");
		StandIn.waitUntil(() -> text(a, R.id.action_button).length() > 0);
		assertEquals("继续考试", text(a, R.id.action_button));
		a.findViewById(R.id.action_button).performClick();
		Intent exam = shadowOf(a).getNextStartedActivity();
		assertEquals(PaperCoreActivity.class.getName(), exam.getComponent().getClassName());
		assertEquals("er2", exam.getStringExtra("param_examround_id"));
		assertTrue(exam.getBooleanExtra("param_is_exam", false));
	}

	@Test
	public void withoutPaperTheDetailCloses() {
		// The activity is built with no intent extras, so there is no paper model; the toast and
		// finishing are checked straight after setup.
		ExamPaperDetailActivity a = Robolectric.buildActivity(ExamPaperDetailActivity.class).setup().get();
		assertEquals("获取数据异常", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
	}

	/**
	 * The ListView may hold a wrapper, for example when a header was added, so one wrapper layer
	 * is removed before the cast. Deeper nesting would make the cast fail.
	 */
	private static AnswerHistoryAdapter history(ExamPaperDetailActivity a) {
		ListAdapter adapter = ((android.widget.ListView) a.findViewById(R.id.list_view)).getAdapter();
		return (AnswerHistoryAdapter) (adapter instanceof WrapperListAdapter ? ((WrapperListAdapter) adapter).getWrappedAdapter() : adapter);
	}
}
