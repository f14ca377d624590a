/*
 * Walks the my-notes screens in order: the course list, the coursewares of a tapped course, and
 * the notes of a tapped courseware. Each screen is opened by clicking a row built straight from
 * its list's adapter and is picked up with StandIn.next. setUp starts StandIn and logs in, so
 * every screen loads for that account. Loading is asynchronous, so each row count is polled before
 * it is read. The main test also checks row recycling in the notes adapter, a note deletion
 * through CourseNetwork, and the subject menu. A second test opens the courseware list with no
 * course id.
 */
package com.hb.wmgct.ui.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.net.interfaces.impl.CourseNetwork;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My notes (from the mine tab): courses with notes, their coursewares, a courseware's notes. */
@RunWith(RobolectricTestRunner.class)
public class MyNoteCourseListActivityTest {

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
	 * Unwraps the header adapter so position 0 is the first data row; this works for any of the
	 * three activities whose list has header views.
	 */
	private static ListAdapter rows(android.app.Activity a, int listId) {
		return ((HeaderViewListAdapter) ((android.widget.ListView) a.findViewById(listId)).getAdapter()).getWrappedAdapter();
	}

	private static String text(android.view.View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void notesAreBrowsedByCourseAndCourseware() {
		MyNoteCourseListActivity courses = Robolectric.buildActivity(MyNoteCourseListActivity.class).setup().get();
		// Exactly one course is expected, so the poll ends only once that course has loaded.
		StandIn.waitUntil(() -> rows(courses, R.id.courseListView).getCount() == 1);
		android.view.View course = rows(courses, R.id.courseListView).getView(0, null, null);
		assertEquals("生理学精讲班", text(course, R.id.txtCTitle));
		assertEquals("笔记 3 条", text(course, R.id.txtCNoteCount));

		// The click listener attached to the adapter-built row starts the courseware screen,
		// carrying the course along.
		course.performClick();
		MyNoteCoursewareListActivity coursewares = StandIn.next(courses, MyNoteCoursewareListActivity.class);
		// The course name comes from the tapped row; it is shown before the courseware list loads.
		assertEquals("生理学精讲班", text(coursewares.getWindow().getDecorView(), R.id.courseNameText));
		StandIn.waitUntil(() -> rows(coursewares, R.id.coursewareListView).getCount() == 2);
		android.view.View courseware = rows(coursewares, R.id.coursewareListView).getView(0, null, null);
		assertEquals("1.1 细胞膜的物质转运", text(courseware, R.id.txtCTitle2));

		courseware.performClick();
		MyNoteInfoActivity info = StandIn.next(coursewares, MyNoteInfoActivity.class);
		assertEquals("1.1 细胞膜的物质转运", text(info.getWindow().getDecorView(), R.id.courseWareNameText));
		// This count is asserted before the note list is waited for.
		assertEquals("共2条笔记", text(info.getWindow().getDecorView(), R.id.noteCountText));
		StandIn.waitUntil(() -> rows(info, R.id.noteListView).getCount() == 2);
		assertEquals("单纯扩散不需要载体，也不消耗能量。", text(rows(info, R.id.noteListView).getView(0, null, null), R.id.txtNContent));
		assertEquals("葡萄糖进入红细胞是经载体的易化扩散。", text(rows(info, R.id.noteListView).getView(1, null, null), R.id.txtNContent));
		// an expanded row, recycled for the other note, shows it folded
		android.view.View row = rows(info, R.id.noteListView).getView(0, null, null);
		// Expands the first note, switching its button label and its line limit.
		row.findViewById(R.id.btnNDetail).performClick();
		// Reusing the expanded row as convertView for position 1 tests that the adapter resets the
		// expand state on every bind. Otherwise the second note would show expanded.
		rows(info, R.id.noteListView).getView(1, row, null);
		assertEquals(info.getString(R.string.expand_all), text(row, R.id.btnNDetail));
		// Folded means a 2-line limit on the content.
		assertEquals(2, ((TextView) row.findViewById(R.id.txtNContent)).getMaxLines());

		// The courseware screen is still alive, so its second row can open another notes screen.
		rows(coursewares, R.id.coursewareListView).getView(1, null, null).performClick(); // 1.3, one note
		MyNoteInfoActivity other = StandIn.next(coursewares, MyNoteInfoActivity.class);
		StandIn.waitUntil(() -> rows(other, R.id.noteListView).getCount() == 1);
		assertEquals("血沉加快提示红细胞悬浮稳定性降低。", text(rows(other, R.id.noteListView).getView(0, null, null), R.id.txtNContent));

		// its one note deleted (as the course screen's notes tab does), the courseware shows none
		assertEquals(200, CourseNetwork.delCourseNote(java.util.Arrays.asList("n3")).getHead().getCode());
		// A fresh activity built from the same intent loads the notes again after the delete.
		MyNoteInfoActivity emptied = Robolectric.buildActivity(MyNoteInfoActivity.class, other.getIntent()).setup().get();
		// waitUntil on a count of 0 would pass before the load finished, so settle lets pending
		// work run first.
		StandIn.settle();
		assertEquals(0, rows(emptied, R.id.noteListView).getCount());

		// the subject menu (row 0 is the list's header): 生物化学 has no notes, "不限" shows them all again
		android.widget.ListView subjects = (android.widget.ListView) courses.findViewById(3);
		subjects.performItemClick(null, 3, 3);
		StandIn.settle();
		// Settling first again keeps the empty count from being read before the reload.
		assertEquals(0, rows(courses, R.id.courseListView).getCount());
		subjects.performItemClick(null, 1, 1);
		StandIn.waitUntil(() -> rows(courses, R.id.courseListView).getCount() == 1);
	}

	@Test
	public void coursewaresWithoutACourseIdAreRefused() {
		MyNoteCoursewareListActivity a = Robolectric.buildActivity(MyNoteCoursewareListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MyNoteCoursewareListActivity.class)).setup().get();
		// The toast and finish both happen during setup, so no polling is needed.
		assertEquals("初始化错误", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
	}
}
