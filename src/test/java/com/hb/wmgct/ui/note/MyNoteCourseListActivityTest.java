package com.hb.wmgct.ui.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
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

	private static ListAdapter rows(android.app.Activity a, int listId) {
		return ((HeaderViewListAdapter) ((android.widget.ListView) a.findViewById(listId)).getAdapter()).getWrappedAdapter();
	}

	private static String text(android.view.View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void notesAreBrowsedByCourseAndCourseware() {
		MyNoteCourseListActivity courses = Robolectric.buildActivity(MyNoteCourseListActivity.class).setup().get();
		StandIn.waitUntil(() -> rows(courses, R.id.courseListView).getCount() == 1);
		android.view.View course = rows(courses, R.id.courseListView).getView(0, null, null);
		assertEquals("生理学精讲班", text(course, R.id.txtCTitle));
		assertEquals("笔记 3 条", text(course, R.id.txtCNoteCount));

		course.performClick();
		MyNoteCoursewareListActivity coursewares = StandIn.next(courses, MyNoteCoursewareListActivity.class);
		assertEquals("生理学精讲班", text(coursewares.getWindow().getDecorView(), R.id.courseNameText));
		StandIn.waitUntil(() -> rows(coursewares, R.id.coursewareListView).getCount() == 2);
		android.view.View courseware = rows(coursewares, R.id.coursewareListView).getView(0, null, null);
		assertEquals("1.1 细胞膜的物质转运", text(courseware, R.id.txtCTitle2));

		courseware.performClick();
		MyNoteInfoActivity info = StandIn.next(coursewares, MyNoteInfoActivity.class);
		assertEquals("1.1 细胞膜的物质转运", text(info.getWindow().getDecorView(), R.id.courseWareNameText));
		assertEquals("共2条笔记", text(info.getWindow().getDecorView(), R.id.noteCountText));
	}

	@Test
	public void coursewaresWithoutACourseIdAreRefused() {
		MyNoteCoursewareListActivity a = Robolectric.buildActivity(MyNoteCoursewareListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MyNoteCoursewareListActivity.class)).setup().get();
		assertEquals("初始化错误", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
	}
}
