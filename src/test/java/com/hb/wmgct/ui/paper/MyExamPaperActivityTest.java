/*
 * Checks MyExamPaperActivity's list of the user's papers, its paper-type filter in the drop-down
 * menu, and that tapping a row opens ExamPaperDetailActivity on that paper. Two helpers reach
 * inside the list views. papers unwraps the list adapter down to ExamPaperAdapter. menuOf searches
 * the drop-down's view tree for the ListView that carries the menu adapter, so one of its items
 * can be clicked.
 */
package com.hb.wmgct.ui.paper;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.net.model.paper.ExamPaperModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My exam papers: the list, the paper-type filter, a row opening the paper detail. */
@RunWith(RobolectricTestRunner.class)
public class MyExamPaperActivityTest {

	@Before
	public void setUp() {
		StandIn.start();
		StandIn.login("13800000000", "123456");
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/**
	 * Unwraps any number of WrapperListAdapter layers, where ExamPaperDetailActivityTest's history
	 * helper removes only one.
	 */
	private static ExamPaperAdapter papers(MyExamPaperActivity a) {
		ListAdapter adapter = a.listView.getAdapter();
		while (adapter instanceof android.widget.WrapperListAdapter) {
			adapter = ((android.widget.WrapperListAdapter) adapter).getWrappedAdapter();
		}
		return (ExamPaperAdapter) adapter;
	}

	/**
	 * Searches depth-first in child order and returns the first ListView whose adapter is the very
	 * object given, or wraps it. Returns null when nothing under v matches.
	 */
	private static android.widget.ListView menuOf(android.view.View v, android.widget.Adapter adapter) {
		if (v instanceof android.widget.ListView) {
			ListAdapter a = ((android.widget.ListView) v).getAdapter();
			// The comparison is by identity, so a different adapter with equal contents does not
			// match.
			if (a instanceof android.widget.WrapperListAdapter ? ((android.widget.WrapperListAdapter) a).getWrappedAdapter() == adapter : a == adapter) {
				return (android.widget.ListView) v;
			}
		}
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				android.widget.ListView found = menuOf(((android.view.ViewGroup) v).getChildAt(i), adapter);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void listsOwnPapersFiltersByTypeAndOpensDetail() {
		MyExamPaperActivity a = Robolectric.buildActivity(MyExamPaperActivity.class).setup().get();
		// The menu adapter field is set only after loading, so the test waits for it along with
		// the three papers before calling menuOf.
		StandIn.waitUntil(() -> papers(a).getCount() == 3 && a.paperTypeMenuAdapter != null);
		ExamPaperModel first = (ExamPaperModel) papers(a).getItem(0);
		assertEquals("入学自测卷", first.getName());
		TextView status = (TextView) papers(a).getView(0, null, a.listView).findViewById(R.id.item_exampaper_status);
		assertEquals("尚未练习", status.getText().toString());

		// the paper-type menu (row 0 is the list's header): "综合模拟卷" keeps the comprehensive mock only
		android.widget.ListView menu = menuOf(a.dropDownMenu, a.paperTypeMenuAdapter);
		// The header at row 0 shifts every type entry down by one, so position 3, passed as the id
		// too, is the third type entry. The clicked view is passed as null.
		menu.performItemClick(null, 3, 3);
		StandIn.waitUntil(() -> papers(a).getCount() == 1);
		ExamPaperModel mock = (ExamPaperModel) papers(a).getItem(0);
		assertEquals("西医综合模拟考试（一）", mock.getName());

		papers(a).getView(0, null, a.listView).performClick();
		// StandIn.next takes the current activity and the expected class, and returns the detail
		// activity that the row click started.
		ExamPaperDetailActivity detail = StandIn.next(a, ExamPaperDetailActivity.class);
		assertEquals("西医综合模拟考试（一）", ((TextView) detail.findViewById(R.id.tv_research_overview)).getText().toString());
	}
}
