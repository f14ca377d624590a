/*
 * Tests CourseInfoActivity against the StandInServer returned by StandIn.start. It covers the
 * introduction with its teacher list, a catalogue that prompts before playing on mobile data, the
 * notes tab with deletion, and the refusal of an intent without a course id. openFirstCourse
 * reaches the screen as a user would, through the first row of MyCourseActivity, and
 * CoursePlayTest shares it. It returns the ActivityController so callers can pause, resume or
 * destroy the screen. clickButton picks a dialog button by its label rather than by its id.
 */
package com.hb.wmgct.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.config.ConfigModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StandInServer;

/** The course screen: introduction with teachers, catalogue (on mobile data), notes tab. */
@RunWith(RobolectricTestRunner.class)
public class CourseInfoActivityTest {

	/**
	 * Kept from setUp so the notes test can read the server's seed data after a deletion.
	 */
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

	/** Opens "my courses" and taps its first course, as a user reaches the course screen. */
	static ActivityController<CourseInfoActivity> openFirstCourse() {
		MyCourseActivity list = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
		// Row 0 is only tapped once the adapter reports at least one course.
		StandIn.waitUntil(() -> MyCourseActivityTest.courses(list).getCount() > 0);
		MyCourseActivityTest.courses(list).getView(0, null, list.courseListView).performClick();
		// The activity is built from the intent MyCourseActivity started, so it receives whatever
		// extras the row click put on it rather than a hand-made intent.
		ActivityController<CourseInfoActivity> c = Robolectric.buildActivity(CourseInfoActivity.class,
				shadowOf(list).getNextStartedActivity()).setup();
		// Returns only after resourceInfo is set, so callers can use the loaded course straight
		// away.
		StandIn.waitUntil(() -> c.get().resourceInfo != null);
		return c;
	}

	/**
	 * Checks the confirm button, then the cancel button, and taps the first whose text equals
	 * label. Both ids must exist in the dialog, and an AssertionError reports a label that neither
	 * carries. Example: clickButton(d, "取消") taps whichever of the two shows that text.
	 */
	private static void clickButton(Dialog dialog, String label) {
		for (int id : new int[] { R.id.confirmBtn, R.id.cancelBtn }) {
			TextView b = (TextView) dialog.findViewById(id);
			if (b.getText().toString().equals(label)) {
				b.performClick();
				return;
			}
		}
		throw new AssertionError("no button " + label);
	}

	@Test
	public void introductionListsTeachersWhoOpenTheirPage() {
		CourseInfoActivity info = openFirstCourse().get();
		// Title and expiry time come from the server's seed data for the first course.
		assertEquals("生理学精讲班", ((TextView) info.findViewById(R.id.courseTitleName)).getText().toString());
		ListView teachers = (ListView) info.findViewById(R.id.courseTeacherList);
		assertEquals("2030-12-31 23:59:59", ((TextView) info.findViewById(R.id.courseExpireTimeText)).getText().toString());
		// Position 1 is the second teacher; its row is built by the adapter and clicked directly,
		// without laying out the list.
		View row = teachers.getAdapter().getView(1, null, teachers);
		assertEquals("王建国", ((TextView) row.findViewById(R.id.teacher_name)).getText().toString());
		row.performClick();
		// The teacher page must show the same name as the tapped row, plus the teacher's message.
		TeacherInfoActivity teacher = StandIn.next(info, TeacherInfoActivity.class);
		assertEquals("王建国", ((TextView) teacher.findViewById(R.id.teacher_name)).getText().toString());
		assertEquals("寄语：打好基础，循序渐进。", ((TextView) teacher.findViewById(R.id.speech)).getText().toString());
	}

	@Test
	public void onMobileDataTheCatalogueAsksBeforePlaying() {
		// network(false, true) puts the app on mobile data, as the test name says.
		StandIn.network(false, true);
		CourseInfoActivity info = openFirstCourse().get();
		// On mobile data a dialog comes up as the screen opens; cancelling it must leave nothing
		// playing once the two-group catalogue has loaded.
		clickButton(ShadowDialog.getLatestDialog(), "取消");
		StandIn.waitUntil(() -> info.catalogFragment.adapter.getGroupCount() == 2);
		assertFalse(info.studyFragment.isPlaying());

		// Group 1, child 0 is the first courseware of the second group; answering "继续播放" must not
		// switch on the Wi-Fi-only setting.
		CoursePlayTest.tapCourseware(info, 1, 0);
		clickButton(ShadowDialog.getLatestDialog(), "继续播放");
		assertFalse(ConfigModel.getInstance().isOnlyWifiPlay());
		CoursePlayTest.play(info);
		// 900 differs from cw1's 600 in CoursePlayTest, so it shows that the tapped courseware is
		// the one playing.
		assertEquals(900, info.studyFragment.getLength());
	}

	@Test
	public void notesAreListedPerCoursewareAndDeleted() {
		CourseInfoActivity info = openFirstCourse().get();
		info.tabGroup.check(R.id.tab_course_note);
		ExpandableListView notes = (ExpandableListView) info.findViewById(R.id.note_listview);
		// The adapter may still be null when the tab opens, so the wait checks it before counting
		// four courseware groups.
		StandIn.waitUntil(() -> notes.getExpandableListAdapter() != null && notes.getExpandableListAdapter().getGroupCount() == 4);
		notes.expandGroup(0);
		// After expanding, the wait lets the two notes of group 0 arrive before the first one is
		// read.
		StandIn.waitUntil(() -> notes.getExpandableListAdapter().getChildrenCount(0) == 2);
		View note = notes.getExpandableListAdapter().getChildView(0, 0, false, null, notes);
		assertEquals("单纯扩散不需要载体，也不消耗能量。", ((TextView) note.findViewById(R.id.note_item_content)).getText().toString());

		note.findViewById(R.id.note_item_delete_btn).performClick();
		// The confirmation dialog reuses the id note_item_delete_btn for its own confirm view, so
		// this second tap goes to the dialog, not the row.
		ShadowDialog.getLatestDialog().findViewById(R.id.note_item_delete_btn).performClick();
		StandIn.waitUntil(() -> notes.getExpandableListAdapter().getChildrenCount(0) == 1);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		// The deletion must reach the server: its seed holds two notes afterwards.
		assertEquals(2, server.seed().getJSONArray("notes").size());
	}

	@Test
	public void noCourseIdClosesTheScreen() {
		// An empty Intent carries no course id: the screen finishes itself during setup and toasts
		// "数据无效".
		CourseInfoActivity info = Robolectric.buildActivity(CourseInfoActivity.class, new Intent()).setup().get();
		assertTrue(info.isFinishing());
		assertEquals("数据无效", ShadowToast.getTextOfLatestToast());
	}
}
