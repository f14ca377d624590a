/*
 * Checks StartExamInfoActivity for round er2: first the name, total score and duration it loads,
 * then the gate on btn_prepare_exam. While the notice checkbox is unchecked the button refuses to
 * continue; once it is checked, it starts PaperCoreActivity with the chosen answer mode. The
 * checks read the started intent and do not launch the exam.
 */
package com.hb.wmgct.ui.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start screen of a mock exam: paper info, answer mode, the notice that must be accepted. */
@RunWith(RobolectricTestRunner.class)
public class StartExamInfoActivityTest {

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
	public void showsThePaperAndStartsAnUntimedExamOnlyWithTheNoticeAccepted() {
		// as AnswerHistoryFragment's "开始考试" sends it
		Intent start = new Intent(RuntimeEnvironment.getApplication(), StartExamInfoActivity.class);
		start.putExtra("param_type", 2).putExtra(".PARAM_EXAMPAPER_TYPE", 1).putExtra("param_examround_id", "er2");
		StartExamInfoActivity a = Robolectric.buildActivity(StartExamInfoActivity.class, start).setup().get();
		TextView name = (TextView) a.findViewById(R.id.text_exam_name);
		// The name is filled in after loading, so the other labels are read only once it is
		// non-empty.
		StandIn.waitUntil(() -> name.getText().length() > 0);
		assertEquals("西医综合模拟考试（一）", name.getText().toString());
		// Er2 totals 16 points over 90 minutes, as the loaded paper gives them.
		assertEquals("总分：16分", ((TextView) a.findViewById(R.id.text_exam_total_score)).getText().toString());
		assertEquals("考试时长：90分钟", ((TextView) a.findViewById(R.id.text_exam_time_span)).getText().toString());

		((RadioGroup) a.findViewById(R.id.radio_exam_option)).check(R.id.rb_showAnswerAfterChoose);
		((CheckBox) a.findViewById(R.id.check_exam_accept)).setChecked(false);
		a.findViewById(R.id.btn_prepare_exam).performClick();
		// With the notice unchecked, the button only shows this toast. The null next-started
		// intent confirms that nothing was launched.
		assertEquals("请先选中<<考试注意事项说明>>", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());

		((CheckBox) a.findViewById(R.id.check_exam_accept)).setChecked(true);
		a.findViewById(R.id.btn_prepare_exam).performClick();
		Intent exam = shadowOf(a).getNextStartedActivity();
		assertEquals(PaperCoreActivity.class.getName(), exam.getComponent().getClassName());
		assertEquals("er2", exam.getStringExtra("param_examround_id"));
		// Choosing rb_showAnswerAfterChoose sends param_model 1, where PaperCoreActivityTest's
		// timed exam uses 0. The default of 0 in getIntExtra means a missing extra fails the
		// check.
		assertEquals(1, exam.getIntExtra("param_model", 0));
		// This mode sends auto submit as false; the default of true makes a missing extra fail the
		// check.
		assertFalse(exam.getBooleanExtra("param_agree_auto_submit", true));
	}
}
