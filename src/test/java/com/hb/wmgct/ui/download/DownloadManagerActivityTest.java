/*
 * Exercises DownloadManagerActivity and its downloading and downloaded fragments, after
 * openManager has downloaded or queued cw1 through DownloadCourseActivityTest's helpers. It covers
 * a queued download started, paused and resumed until it moves to the downloaded list, deletion in
 * edit mode, and the empty layout. It also covers offline playback of a finished file. Row views
 * are fetched afresh with child, which lays the list out first. find searches a view tree by type
 * to reach the video player inside the course screen.
 */
package com.hb.wmgct.ui.download;

import static com.hb.wmgct.ui.download.DownloadCourseActivityTest.clickChild;
import static com.hb.wmgct.ui.download.DownloadCourseActivityTest.openFromCourse;
import static com.hb.wmgct.ui.download.DownloadCourseActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.hb.vplayer.li800.HBVideoPlayerView_800li;
import com.hb.vplayer.offline.OfflineManager;
import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.sqlite.dao.CoursewareDao;
import com.hb.wmgct.ui.course.CourseInfoActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerActivityTest {

	@Before
	public void setUp() {
		StandIn.start();
		StandIn.login("13800000000", "123456");
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/** Downloads cw1 from the course's download screen (finished on Wi-Fi, queued on mobile data) and opens the manager there. */
	static DownloadManagerActivity openManager(boolean wifi) {
		// Mobile data is always on here and Wi-Fi follows the flag: with Wi-Fi off the download
		// waits in state 1, with it on it finishes in state 4.
		StandIn.network(wifi, true);
		DownloadCourseActivity d = openFromCourse("c1");
		clickChild(d, 0, 0);
		// The manager is opened only after this wait, which fixes which list cw1 appears in.
		StandIn.waitUntil(() -> row(d, 0, 0).getDownloadState() == (wifi ? 4 : 1));
		d.findViewById(R.id.down_manage_btn).performClick();
		return StandIn.next(d, DownloadManagerActivity.class);
	}

	/** The row of the shown list, laid out. */
	static View child(View fragmentView, int group, int child) {
		ExpandableListView list = (ExpandableListView) fragmentView.findViewById(R.id.listView1);
		// An exact 480 by 800 measure and layout make the list create its visible rows; without
		// them getChildAt finds no row.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
		// getChildAt indexes visible rows only, so the flat position is offset by the first
		// visible one. For example, child 0 of an expanded group 0 is flat position 1, and with
		// the first visible position at 0 it is child index 1.
		return list.getChildAt(flat - list.getFirstVisiblePosition());
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void startsAndPausesADownloadAndFollowsItToTheEnd() {
		DownloadManagerActivity m = openManager(false);
		DownloadingFragment downloading = m.downloadingFragment;
		StandIn.waitUntil(() -> downloading.adapter.getGroupCount() == 1);
		// A queued row reads "等待下载".
		assertEquals("等待下载", text(child(downloading.getView(), 0, 0), R.id.statusText));

		// The row is fetched again after each tap, so its status text is read from the current
		// layout.
		child(downloading.getView(), 0, 0).findViewById(R.id.checkLayout).performClick();
		// Successive taps on checkLayout go from waiting to "正在下载" and then to "已暂停", which the
		// DAO stores as state 3.
		assertEquals("正在下载", text(child(downloading.getView(), 0, 0), R.id.statusText));
		child(downloading.getView(), 0, 0).findViewById(R.id.checkLayout).performClick();
		assertEquals("已暂停", text(child(downloading.getView(), 0, 0), R.id.statusText));
		assertEquals(3, CoursewareDao.getCoursewareById("cw1").getDownloadState());

		// on Wi-Fi the resumed download runs to the end: it leaves this list and is counted as downloaded
		StandIn.network(true, true);
		// This third tap, made with Wi-Fi now on, resumes the paused download.
		child(downloading.getView(), 0, 0).findViewById(R.id.checkLayout).performClick();
		StandIn.waitUntil(() -> downloading.adapter.getGroupCount() == 0);
		// The count sits outside the fragment, so it is read from the activity's decor view.
		assertEquals("已下载 1 个课件", text(m.getWindow().getDecorView(), R.id.children_count));
		assertEquals(4, CoursewareDao.getCoursewareById("cw1").getDownloadState());

		m.findViewById(R.id.rb_down_finish).performClick();
		// The downloaded fragment's adapter can be null right after switching tabs, so the wait
		// checks it first.
		StandIn.waitUntil(() -> m.haveDownloadedFragment.adapter != null && m.haveDownloadedFragment.adapter.getGroupCount() == 1);
		assertEquals("1.1 细胞膜的物质转运", text(child(m.haveDownloadedFragment.getView(), 0, 0), R.id.download_course_ware_name_text));
	}

	@Test
	public void deletesADownloadedCoursewareInEditMode() {
		DownloadManagerActivity m = openManager(true);
		m.findViewById(R.id.rb_down_finish).performClick();
		HaveDownloadedFragment downloaded = m.haveDownloadedFragment;
		StandIn.waitUntil(() -> downloaded.adapter != null && downloaded.adapter.getGroupCount() == 1);
		String vsid = CoursewareDao.getCoursewareById("cw1").getVsid();

		// The title's right button is tapped before the tab switch; afterwards, tapping the
		// downloading tab is refused with a toast and the finished tab stays checked.
		m.findViewById(R.id.ct_title).findViewById(R.id.widget_title_right_button_text).performClick();
		m.findViewById(R.id.rb_down_downloading).performClick();
		assertEquals("编辑状态下不能切换", ShadowToast.getTextOfLatestToast());
		assertTrue(((android.widget.RadioButton) m.findViewById(R.id.rb_down_finish)).isChecked());

		// The row container is tapped to pick the row for the delete that follows.
		child(downloaded.getView(), 0, 0).findViewById(R.id.download_course_ware_container).performClick();
		m.findViewById(R.id.delete_btn).performClick();
		// The delete confirmation places its delete action on the cancelBtn id, hence the check of
		// its label before tapping.
		View delete = ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn);
		assertEquals("删除", ((TextView) delete).getText().toString());
		delete.performClick();
		StandIn.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, downloaded.adapter.getGroupCount());
		// Deletion removes both the DAO record and OfflineManager's file info, so both lookups
		// return null.
		assertNull(CoursewareDao.getCoursewareById("cw1"));
		assertNull(OfflineManager.getInstance().getFileInfo(vsid));
	}

	@Test
	public void emptyLayoutFollowsTheDownloadingList() {
		DownloadManagerActivity m = openManager(false);
		DownloadingFragment downloading = m.downloadingFragment;
		StandIn.waitUntil(() -> downloading.adapter.getGroupCount() == 1);
		// While one queued row is listed, the empty layout is hidden.
		assertEquals(View.GONE, downloading.emptyLayout.getVisibility());

		m.findViewById(R.id.ct_title).findViewById(R.id.widget_title_right_button_text).performClick();
		// checkLayout is tapped after the title button, picking the row for the delete that
		// follows.
		child(downloading.getView(), 0, 0).findViewById(R.id.checkLayout).performClick();
		m.findViewById(R.id.delete_btn).performClick();
		// As in the other deletion, the cancelBtn id carries the delete action.
		ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn).performClick();
		StandIn.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		// Once the only row is gone, the empty layout shows.
		assertEquals(View.VISIBLE, downloading.emptyLayout.getVisibility());
	}

	static <T> T find(View v, Class<T> type) {
		// Depth-first over the tree: the view itself first, then its children in order; the first
		// view of the given type wins, and null means there is none.
		if (type.isInstance(v)) {
			return type.cast(v);
		}
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void playsADownloadedCoursewareOffline() {
		DownloadManagerActivity m = openManager(true);
		m.findViewById(R.id.rb_down_finish).performClick();
		HaveDownloadedFragment downloaded = m.haveDownloadedFragment;
		StandIn.waitUntil(() -> downloaded.adapter != null && downloaded.adapter.getGroupCount() == 1);

		// Both networks are turned off before the tap, so the playback that follows runs without a
		// network.
		StandIn.network(false, false);
		child(downloaded.getView(), 0, 0).findViewById(R.id.download_course_ware_container).performClick();
		CourseInfoActivity course = StandIn.next(m, CourseInfoActivity.class);
		// Each check advances the clock 200 ms and looks the player up again, since it may not
		// exist yet; it must be playing and past its first second.
		StandIn.waitUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			HBVideoPlayerView_800li p = find(course.getWindow().getDecorView(), HBVideoPlayerView_800li.class);
			return p != null && p.isPlaying() && p.getCurrentPosition() >= 1;
		});
		// 600 matches cw1's length in CoursePlayTest.
		assertEquals(600, find(course.getWindow().getDecorView(), HBVideoPlayerView_800li.class).getDuration());

		// once the P2PS service no longer has the file, the row cannot be played
		OfflineManager.getInstance().removeFileById(CoursewareDao.getCoursewareById("cw1").getVsid());
		// The row is tapped again after the file's removal and must toast "找不到离线文件" while starting
		// no activity.
		child(downloaded.getView(), 0, 0).findViewById(R.id.download_course_ware_container).performClick();
		assertEquals("找不到离线文件", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(m).getNextStartedActivity());
	}
}
