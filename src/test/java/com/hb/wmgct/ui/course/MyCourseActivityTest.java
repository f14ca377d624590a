/*
 * Covers MyCourseActivity against the seed data. It checks the single seeded course row with its
 * progress text, and a progress filter that empties the list. It checks a continue-learning dialog
 * built from a lastPlay entry written into the seed, and sharing a course through a channel found
 * by its label. courses unwraps the list's header adapter and is also used by
 * CourseInfoActivityTest. label searches a view tree for a text where no id is at hand. open waits
 * for rows, so each test starts with a loaded list.
 */
package com.hb.wmgct.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StandInServer;

/** "My courses": the filtered course list, the last-played prompt, sharing a course. */
@RunWith(RobolectricTestRunner.class)
public class MyCourseActivityTest {

	private StandInServer server;

	@Before
	public void setUp() {
		server = StandIn.start();
		StandIn.login("13800000000", "123456");
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/** The course rows of the list (without its refresh header and footer). */
	static CourseListAdapter courses(MyCourseActivity a) {
		// The ListView holds a HeaderViewListAdapter around the CourseListAdapter; unwrapping it
		// keeps the refresh header and footer out of counts and positions.
		return (CourseListAdapter) ((HeaderViewListAdapter) a.courseListView.getAdapter()).getWrappedAdapter();
	}

	private static MyCourseActivity open() {
		MyCourseActivity a = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
		StandIn.waitUntil(() -> courses(a).getCount() > 0);
		return a;
	}

	/** The view showing this text, or null. */
	static android.view.View label(android.view.View v, String text) {
		// Depth-first: the view itself is tested before its children, and children in index order,
		// so the first match in that order wins; a leaf without the text yields null.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			android.view.View found = label(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private JSONObject user() {
		// The first seeded user, whose object the tests edit or read directly in the server's
		// seed.
		return server.seed().getJSONArray("users").getJSONObject(0);
	}

	@Test
	public void listsMyCoursesAndFiltersThem() {
		MyCourseActivity a = open();
		assertEquals(1, courses(a).getCount());
		android.view.View row = courses(a).getView(0, null, a.courseListView);
		assertEquals("生理学精讲班", ((TextView) row.findViewById(R.id.course_name)).getText().toString());
		// A course with no study shows "已学0.0%".
		assertEquals("已学0.0%", ((TextView) row.findViewById(R.id.course_progress_text)).getText().toString());

		// progress menu: "已学完" (the menu list has a refresh header at position 0)
		ViewGroup popups = (ViewGroup) ((ViewGroup) a.dropDownMenu.getChildAt(2)).getChildAt(1);
		// This layout places the progress menu at child 2 of the drop-down menu, then child 1,
		// then child 1 again; a layout change moves it.
		ListView progressMenu = (ListView) popups.getChildAt(1);
		// Position 2 is the second entry once the header at 0 is counted; the seeded course does
		// not match that filter, so the list must empty.
		progressMenu.performItemClick(null, 2, 2);
		StandIn.waitUntil(() -> courses(a).getCount() == 0);
	}

	@Test
	public void lastPlayedCourseIsOfferedOnceADay() {
		// Written into the seed before opening, so the screen's first load already sees courseware
		// cw1 of course c1 as last played.
		user().put("lastPlay", new JSONObject().fluentPut("courseId", "c1").fluentPut("coursewareId", "cw1"));
		MyCourseActivity a = open();
		StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertEquals("上次学习进度 0%，是否继续学习？", ((TextView) prompt.findViewById(R.id.progress_textview)).getText().toString());
		assertEquals("继续学习", ((TextView) prompt.findViewById(R.id.confirmBtn)).getText().toString());
		prompt.findViewById(R.id.confirmBtn).performClick();
		// Continuing starts an activity that carries c1 as its .PARAM_COURSE_ID extra.
		assertEquals("c1", shadowOf(a).getNextStartedActivity().getStringExtra(".PARAM_COURSE_ID"));

		// Clearing the recorded dialogs means the null check below can only pass if the second
		// open showed no prompt.
		ShadowDialog.reset();
		open();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void aSharedCourseIsRecorded() {
		MyCourseActivity a = open();
		courses(a).getView(0, null, a.courseListView).findViewById(R.id.share_container).performClick();
		// The share sheet's entry is found by its label text; the wait covers the sheet being
		// built.
		StandIn.waitUntil(() -> label(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信") != null);
		label(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信").performClick();
		// The server records the share in a shares array on the user; the wait ends once that
		// array exists.
		StandIn.waitUntil(() -> user().getJSONArray("shares") != null);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		// The stored entry ends with the shared course id c1.
		assertEquals("10|c1", user().getJSONArray("shares").getString(0));
	}
}
