/*
 * Checks MyRealQuestionActivity's three tabs, for subjects, question types and years, each showing
 * answered-over-total counts, and the dialog that offers to resume the last answered question.
 * Each test records an answer with StandIn.answer before building the activity, so the counts and
 * the dialog reflect it. countBeside finds a label's parent row and reads the sibling text that
 * starts with "/".
 */
package com.hb.wmgct.ui.question.real;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;

import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Real questions home: subjects, types and years tabs with the user's progress; resume dialog. */
@RunWith(RobolectricTestRunner.class)
public class MyRealQuestionActivityTest {

	@Before
	public void setUp() {
		StandIn.start();
		StandIn.login("13800000000", "123456");
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/** The count beside a subject or year label in a tab's list. */
	private static String countBeside(View tab, String label) {
		// Waits for the label first, since the tab fills its list after loading; the search is
		// then repeated because the lambda's result is not kept.
		StandIn.waitUntil(() -> StandIn.text(tab, label) != null);
		return StandIn.text((View) StandIn.text(tab, label).getParent(), "/").getText().toString();
	}

	@Test
	public void tabsShowAnsweredOverTotalPerSubjectTypeAndYear() {
		// One answer to q1 with option q1c, so "生理学" shows 1 answered in each tab.
		StandIn.answer("q1", "1", "1", "q1c");
		MyRealQuestionActivity a = Robolectric.buildActivity(MyRealQuestionActivity.class).setup().get();
		View subjects = a.syllabusFragment.getView();
		StandIn.waitUntil(() -> StandIn.text(subjects, "生理学") != null);
		// The answered count is a separate view in the same row, found by the prefix "1" under the
		// label's parent.
		assertEquals("1", StandIn.text((View) StandIn.text(subjects, "生理学").getParent(), "1").getText().toString());
		assertEquals("/4道", countBeside(subjects, "生理学"));

		a.findViewById(R.id.tip_questions).performClick();
		// The questions tip switches the pager to page 1.
		assertEquals(1, a.viewPager.getCurrentItem());
		View types = a.questionsFragment.getView();
		assertEquals("/3道", countBeside(types, "生理学"));
		// Switching to small_tab_type3_btn narrows the subject's total from 3 to 1, and the wait
		// holds until the new text shows.
		types.findViewById(R.id.small_tab_type3_btn).performClick();
		StandIn.waitUntil(() -> StandIn.text(types, "/1道") != null);
		assertEquals("/1道", countBeside(types, "生理学"));

		a.findViewById(R.id.tip_years).performClick();
		View years = a.yearsFragment.getView();
		StandIn.waitUntil(() -> StandIn.text(years, "2015") != null);
		// The year row shows answered and total together: 1 of 3 for 2015.
		assertEquals("( 1/3 )", StandIn.text((View) StandIn.text(years, "2015").getParent(), "(").getText().toString());
	}

	@Test
	public void lastAnsweredPointOffersToResumeThatQuestion() {
		// Answering q2 with q2a makes it the last answered point, and the resume dialog names that
		// point's text.
		StandIn.answer("q2", "1", "1", "q2a");
		MyRealQuestionActivity a = Robolectric.buildActivity(MyRealQuestionActivity.class).setup().get();
		StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() != null
				&& StandIn.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "易化扩散") != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The positive button takes the resume path and opens SingleRealQuestionCoreActivity.
		dialog.findViewById(R.id.div_dialog_btn_positive).performClick();

		SingleRealQuestionCoreActivity core = StandIn.next(a, SingleRealQuestionCoreActivity.class);
		StandIn.waitUntil(() -> StandIn.text(core, "你的答案") != null);
		assertNotNull(StandIn.text(core, "1. 葡萄糖进入红细胞的方式是"));
		// The resumed question shows the stored answer q2a judged wrong.
		assertNotNull(StandIn.text(core, "回答错误"));
	}
}
