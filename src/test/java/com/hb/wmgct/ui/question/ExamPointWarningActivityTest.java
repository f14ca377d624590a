/*
 * Checks ExamPointWarningActivity's texts for two callers. One path opens it from
 * RealExaminePointActivity's title-bar right button and also checks that closebutton finishes the
 * page. The other builds it directly with param_from_type 4 and expects a different warning and
 * label, with the option panel hidden.
 */
package com.hb.wmgct.ui.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.net.model.basicdata.SubjectModel;
import com.hb.wmgct.ui.question.real.RealExaminePointActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The exam point help page opened from a title bar's right button; its text follows the caller. */
@RunWith(RobolectricTestRunner.class)
public class ExamPointWarningActivityTest {

	@Before
	public void setUp() {
		StandIn.start();
		StandIn.login("13800000000", "123456");
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	private static String text(ExamPointWarningActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void realExamPointsHelpShowsItsTextAndCloses() {
		SubjectModel subject = new SubjectModel();
		subject.setSubjectId("sub1");
		subject.setSubjectName("生理学");
		// The subject extra lets RealExaminePointActivity set up; its id and name are the only
		// fields filled.
		RealExaminePointActivity points = Robolectric.buildActivity(RealExaminePointActivity.class,
				new Intent().putExtra("param_subject_model", subject)).setup().get();
		points.findViewById(R.id.widget_title_right_button_icon).performClick();
		ExamPointWarningActivity a = StandIn.next(points, ExamPointWarningActivity.class);

		// Texts are compared against string resources read through the activity itself, so the
		// assertions do not depend on the resource values.
		assertEquals(a.getString(R.string.testpointsforwarding), text(a, R.id.warningtext));
		assertEquals(a.getString(R.string.goaim), text(a, R.id.overage));
		assertEquals("关闭", text(a, R.id.exit));
		assertEquals(View.VISIBLE, a.findViewById(R.id.optionpanel).getVisibility());
		a.findViewById(R.id.closebutton).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void paperHelpHidesTheThirdOption() {
		ExamPointWarningActivity a = Robolectric.buildActivity(ExamPointWarningActivity.class,
				new Intent().putExtra("param_from_type", 4)).setup().get();
		assertEquals(a.getString(R.string.writedontdeletetheoptions), text(a, R.id.warningtext));
		assertEquals("移出", text(a, R.id.overage));
		// GONE is expected here, not INVISIBLE.
		assertEquals(View.GONE, a.findViewById(R.id.optionpanel).getVisibility());
	}
}
