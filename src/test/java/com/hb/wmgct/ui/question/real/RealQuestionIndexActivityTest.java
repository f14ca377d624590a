/*
 * Checks the numbered question grid reached two ways: from a subject on the home's question-type
 * tab, and from a type label on the year tab. Picking a cell hands over to the single-question
 * screen and closes the grid. A type model with nothing to list makes the grid toast and close.
 * The home's tab is chosen through the .SELECTED_INDEX extra. Each later screen is taken from the
 * one that launched it.
 */
package com.hb.wmgct.ui.question.real;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.net.model.question.real.RealQuestionTypeModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The numbered grid of a subject's real questions of one type, or of one year's questions of a type. */
@RunWith(RobolectricTestRunner.class)
public class RealQuestionIndexActivityTest {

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
	public void typeTabRowOpensGridAndCellOpensThatQuestion() {
		StandIn.answer("q4", "1", "2", "q4b");
		// .SELECTED_INDEX 1 opens the home on its question-type tab; the year test below passes 2
		// for the year tab.
		MyRealQuestionActivity home = Robolectric.buildActivity(MyRealQuestionActivity.class, new Intent().putExtra(".SELECTED_INDEX", 1)).setup().get();
		StandIn.waitUntil(() -> StandIn.text(home.questionsFragment.getView(), "生理学") != null);
		StandIn.click(StandIn.text(home.questionsFragment.getView(), "生理学"));
		RealQuestionIndexActivity a = StandIn.next(home, RealQuestionIndexActivity.class);

		GridView grid = (GridView) a.findViewById(R.id.gridview);
		StandIn.waitUntil(() -> grid.getAdapter() != null);
		assertEquals(3, grid.getAdapter().getCount());
		// The title joins the type name, the paper label and the subject, then the current
		// position over the count: 1 of the 3 cells above.
		assertTrue(StandIn.text(a, "A1" + a.getString(R.string.shijuan) + "生理学(1/3)") != null);

		// Cell 2 starts the question screen, and the grid finishes itself, so it does not stay
		// behind on the back stack.
		StandIn.click(StandIn.text(grid, "2"));
		SingleRealQuestionCoreActivity core = StandIn.next(a, SingleRealQuestionCoreActivity.class);
		assertTrue(a.isFinishing());
		StandIn.waitUntil(() -> StandIn.text(core, "1. 葡萄糖进入红细胞的方式是") != null);
	}

	@Test
	public void yearLabelOpensThatYearsQuestionsOfTheType() {
		// Index 2 is the year tab, where the X型题 label opens that year's questions of the type: a
		// single cell here.
		MyRealQuestionActivity home = Robolectric.buildActivity(MyRealQuestionActivity.class, new Intent().putExtra(".SELECTED_INDEX", 2)).setup().get();
		StandIn.waitUntil(() -> StandIn.text(home.yearsFragment.getView(), "X型题") != null);
		StandIn.text(home.yearsFragment.getView(), "X型题").performClick();
		RealQuestionIndexActivity a = StandIn.next(home, RealQuestionIndexActivity.class);
		GridView grid = (GridView) a.findViewById(R.id.gridview);
		StandIn.waitUntil(() -> grid.getAdapter() != null);
		assertEquals(1, grid.getAdapter().getCount());
	}

	@Test
	public void typeWithoutQuestionsSaysSoAndCloses() {
		// Only the question type is set, so the model names no subject or year for the grid to
		// load.
		RealQuestionTypeModel b = new RealQuestionTypeModel();
		b.setQuestionType(4);
		RealQuestionIndexActivity a = Robolectric.buildActivity(RealQuestionIndexActivity.class,
				new Intent().putExtra(".SELETED_TYPE", b).putExtra(".ENTER_TYPE", 2)).setup().get();
		// This screen closes only after its load attempt, not at once as the missing-extra screens
		// do, so the test waits before reading the toast.
		StandIn.waitUntil(() -> a.isFinishing());
		assertEquals(a.getString(R.string.get_real_question_error), ShadowToast.getTextOfLatestToast());
	}
}
