/*
 * Plays coursewares on the course screen while Robolectric drives the main looper's clock. It
 * covers a video whose study progress is sent to the StandInServer and picked up again on
 * reopening, and a PDF paged by seek. It also covers a multi-view courseware whose handout pane
 * changes as the video runs, and a refused seek past what was watched. run wraps StandIn.waitUntil
 * so that every check also advances the clock 200 ms. play and tapCourseware are shared with
 * CourseInfoActivityTest. setUp puts the app on Wi-Fi, unlike the mobile-data case there.
 */
package com.hb.wmgct.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSONObject;
import com.hb.studycontrol.ui.multiview.MultiViewFragment;
import com.hb.studycontrol.ui.pdfreader.PdfViewerFragment;
import com.hb.studycontrol.ui.picture.PictureViewFragment;
import com.hb.studycontrol.ui.webview.WebViewFragment;
import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.StandInServer;

/** Playing coursewares from the course screen (video with its study progress, PDF, video with handouts). */
@RunWith(RobolectricTestRunner.class)
public class CoursePlayTest {

	private StandInServer server;

	@Before
	public void setUp() {
		server = StandIn.start();
		StandIn.login("13800000000", "123456");
		StandIn.network(true, false);
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/** The study platform's record of a courseware for the seed user, or null. */
	private JSONObject progress(String cwId) {
		// Reads the first seeded user's progress object, keyed by courseware id. A user with no
		// progress object, or an id without an entry, yields null.
		JSONObject all = server.seed().getJSONArray("users").getJSONObject(0).getJSONObject("progress");
		return all == null ? null : all.getJSONObject(cwId);
	}

	/** Lets the app run, its clock going on, until the condition holds. */
	static void run(java.util.function.BooleanSupplier condition) {
		StandIn.waitUntil(() -> {
			// Advancing the looper inside the condition is what makes app time pass between
			// checks; without it, a timer-driven state would never change while waiting.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return condition.getAsBoolean();
		});
	}

	static void play(CourseInfoActivity info) {
		// Starts nothing itself: it only waits, with the clock running, until the study fragment
		// reports playing.
		run(() -> info.studyFragment.isPlaying());
	}

	@Test
	public void progressIsSubmittedAndPlaybackResumes() {
		ActivityController<CourseInfoActivity> first = CourseInfoActivityTest.openFirstCourse();
		CourseInfoActivity info = first.get();
		play(info);
		// 35 s of app time leaves room for a progress report at position 29 or later. With a
		// length of 600 s, that is 29/600, about 4.83 %, which is why schedule must reach at least
		// 4.8.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35));
		StandIn.waitUntil(() -> progress("cw1") != null && progress("cw1").getLongValue("position") >= 29);
		assertEquals(600, info.studyFragment.getLength());
		assertTrue(progress("cw1").getDoubleValue("schedule") >= 4.8);
		// the user leaves the screen and comes back: the progress goes on being sent
		first.pause();
		// The clock still runs 40 s while paused; the position read afterwards is the base that
		// the resumed playback must pass by 30.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
		long paused = progress("cw1").getLongValue("position");
		first.resume();
		play(info);
		// 65 s after resuming, the server must hold a position at least 30 beyond the paused one,
		// so reports keep coming after a resume.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
		StandIn.waitUntil(() -> progress("cw1").getLongValue("position") >= paused + 30);
		// The screen is destroyed before reopening, so the resumed position must come from the
		// stored progress and not from this activity.
		first.pause().stop().destroy();

		CourseInfoActivity again = CourseInfoActivityTest.openFirstCourse().get();
		play(again);
		// A start at 29 or later shows playback picked up from the reported position instead of
		// from zero.
		assertTrue(again.studyFragment.getCurPosition() >= 29);
	}

	/** Taps a courseware of the catalogue. */
	static void tapCourseware(CourseInfoActivity info, int group, int child) {
		// Waits until the catalogue has more than group groups, so the index is valid, then
		// expands that group so the child gets a flat list position.
		StandIn.waitUntil(() -> info.catalogFragment.adapter.getGroupCount() > group);
		ExpandableListView catalog = (ExpandableListView) info.catalogFragment.getView();
		catalog.expandGroup(group);
		// The click goes through the list's item-click handling, with the flat position derived
		// from the packed group/child position; the id passed is 0.
		catalog.performItemClick(catalog.getExpandableListAdapter().getChildView(group, child, false, null, catalog),
				catalog.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
	}

	@Test
	public void pdfCoursewareIsDownloadedAndPaged() {
		CourseInfoActivity info = CourseInfoActivityTest.openFirstCourse().get();
		tapCourseware(info, 0, 1);
		// A length of 3 counts the pages of the PDF here, not seconds.
		StandIn.waitUntil(() -> info.studyFragment.getLength() == 3);
		assertEquals(1, info.studyFragment.getCurPosition());
		// seek takes a zero-based page while getCurPosition reports a one-based page: seek(2)
		// gives 3, and seek(1) below gives 2.
		info.studyFragment.seek(2);
		assertEquals(3, info.studyFragment.getCurPosition());
		// the full-screen button resizes the reader: the page stays
		info.studyFragment.seek(1);
		info.studyFragment.getView().findViewById(R.id.btn_player_zoomin).performClick();
		// Idling the looper lets the resize finish before the page is read back.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, info.studyFragment.getCurPosition());
	}

	@Test
	public void multiViewHandoutsFollowTheVideo() {
		CourseInfoActivity info = CourseInfoActivityTest.openFirstCourse().get();
		tapCourseware(info, 1, 1);
		// The multi-view fragment lands in layout_fgcontent of the study fragment's child manager;
		// run keeps the clock going until it is there.
		run(() -> info.studyFragment.getChildFragmentManager().findFragmentById(R.id.layout_fgcontent) instanceof MultiViewFragment);
		Fragment multi = info.studyFragment.getChildFragmentManager().findFragmentById(R.id.layout_fgcontent);
		java.util.function.Supplier<Fragment> handout = () -> multi.getChildFragmentManager().findFragmentById(R.id.fl_handout_player);
		// The handout pane starts as a web page; after 65 s it must show a picture, and after 60 s
		// more a three-page PDF.
		run(() -> handout.get() instanceof WebViewFragment);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
		StandIn.waitUntil(() -> handout.get() instanceof PictureViewFragment);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		StandIn.waitUntil(() -> handout.get() instanceof PdfViewerFragment && ((PdfViewerFragment) handout.get()).getLength() == 3);
	}

	@Test
	public void seekingPastTheFurthestPointIsRefused() {
		CourseInfoActivity info = CourseInfoActivityTest.openFirstCourse().get();
		play(info);
		// 300 s is far past the few seconds watched: the seek is refused with a toast, and the
		// position stays under 5.
		info.studyFragment.seek(300);
		assertEquals("不能快进到未学习的部分", ShadowToast.getTextOfLatestToast());
		assertTrue(info.studyFragment.getCurPosition() < 5);
	}
}
