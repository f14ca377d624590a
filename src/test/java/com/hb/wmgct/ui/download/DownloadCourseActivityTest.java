/*
 * Tests DownloadCourseActivity, the per-course download list, reached from the course screen's
 * download button. It covers one courseware downloaded to the end on Wi-Fi, one queued on mobile
 * data, and download-all across a course's four coursewares. Rows are read as CourseWareModel from
 * the adapter. Their download state is checked alongside CoursewareDao, which holds the stored
 * record, and OfflineManager, which holds the offline file. In these tests state 0 is a row not
 * downloaded, 1 a queued row and 4 a finished one. DownloadManagerActivityTest reuses
 * openFromCourse, clickChild and row.
 */
package com.hb.wmgct.ui.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.hb.studycontrol.net.model.course.CourseWareModel;
import com.hb.vplayer.offline.OfflineFileInfo;
import com.hb.vplayer.offline.OfflineManager;
import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.sqlite.dao.CoursewareDao;
import com.hb.wmgct.ui.course.CourseInfoActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadCourseActivityTest {

	@Before
	public void setUp() {
		StandIn.start();
		StandIn.login("13800000000", "123456");
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/** The download screen, opened by the course screen's download button. */
	static DownloadCourseActivity openFromCourse(String courseId) {
		// The course screen is built from a bare intent holding only the course id; a non-empty
		// title is taken as the sign that its data arrived before the download button is tapped.
		CourseInfoActivity course = Robolectric.buildActivity(CourseInfoActivity.class,
				new Intent().putExtra(".PARAM_COURSE_ID", courseId)).setup().get();
		TextView name = (TextView) course.findViewById(R.id.courseTitleName);
		StandIn.waitUntil(() -> name.getText().length() > 0);
		course.findViewById(R.id.course_download_btn).performClick();
		return StandIn.next(course, DownloadCourseActivity.class);
	}

	static void clickChild(DownloadCourseActivity a, int group, int child) {
		ExpandableListView list = (ExpandableListView) a.findViewById(R.id.lv_list);
		// performItemClick gets a null view, so only the list's click handling and the child's
		// flat position matter.
		int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
		list.performItemClick(null, flat, 0);
	}

	static CourseWareModel row(DownloadCourseActivity a, int group, int child) {
		// getChild yields the model behind a row, so the tests read state from data rather than
		// from row views.
		return (CourseWareModel) a.adapter.getChild(group, child);
	}

	@Test
	public void downloadsACoursewareUntilFinished() {
		StandIn.network(true, false);
		DownloadCourseActivity a = openFromCourse("c1");
		assertEquals("1.1 细胞膜的物质转运", row(a, 0, 0).getCoursewareName());
		assertEquals(0, row(a, 0, 0).getDownloadState());

		clickChild(a, 0, 0);
		// On Wi-Fi, tapping a row that is not downloaded starts a download that must end in state
		// 4.
		StandIn.waitUntil(() -> row(a, 0, 0).getDownloadState() == 4);
		assertEquals("1", ((TextView) a.findViewById(R.id.tv_selected_count)).getText().toString());
		assertEquals(4, CoursewareDao.getCoursewareById("cw1").getDownloadState());
		OfflineFileInfo file = OfflineManager.getInstance().getFileInfo(CoursewareDao.getCoursewareById("cw1").getVsid());
		assertEquals(100, file.getPercent());
		// The data file lies under the file's root, named by the vsid plus .dat, and must be
		// larger than 256 KiB (262144 bytes).
		assertTrue(new File(file.getRoot(), file.getVsid() + ".dat").length() > 256 * 1024);
		// The neighbouring row stays at 0, so the tap affected only its own courseware.
		assertEquals(0, row(a, 0, 1).getDownloadState());

		// opened again, the screen shows the stored state
		DownloadCourseActivity again = openFromCourse("c1");
		// A new screen instance must show state 4 read back from storage.
		assertEquals(4, row(again, 0, 0).getDownloadState());
		assertEquals("1", ((TextView) again.findViewById(R.id.tv_selected_count)).getText().toString());
		clickChild(again, 0, 0);
		// A finished row is not played from here; the toast sends the user to the download
		// manager.
		assertEquals("请到下载管理点击播放", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void onMobileDataADownloadWaitsInTheQueue() {
		// On mobile data the download is not run: the row waits in state 1 while the file stays at
		// 0 percent.
		StandIn.network(false, true);
		DownloadCourseActivity a = openFromCourse("c1");
		clickChild(a, 0, 0);
		StandIn.waitUntil(() -> row(a, 0, 0).getDownloadState() == 1);
		assertEquals("1", ((TextView) a.findViewById(R.id.tv_selected_count)).getText().toString());
		assertEquals(0, OfflineManager.getInstance().getFileInfo(CoursewareDao.getCoursewareById("cw1").getVsid()).getPercent());

		clickChild(a, 0, 0);
		// Tapping a queued row again only shows a toast pointing to the download manager.
		assertEquals("请到下载管理查看下载进程", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void downloadAllFetchesEveryCourseware() {
		StandIn.network(true, false);
		DownloadCourseActivity a = openFromCourse("c1");
		// The download-all button is the right button of this screen's own title bar, so it is
		// looked up inside ct_course_title.
		a.findViewById(R.id.ct_course_title).findViewById(R.id.widget_title_right_button_text).performClick();
		// a video, a PDF, a video and a multi-view courseware
		StandIn.waitUntil(() -> row(a, 0, 0).getDownloadState() == 4 && row(a, 0, 1).getDownloadState() == 4
				&& row(a, 1, 0).getDownloadState() == 4 && row(a, 1, 1).getDownloadState() == 4);
		// cw1, cw2, cw3 and cw6 are the ids behind the four rows, and each offline file must be at
		// 100 percent.
		for (String id : new String[] { "cw1", "cw2", "cw3", "cw6" }) {
			assertEquals(100, OfflineManager.getInstance().getFileInfo(CoursewareDao.getCoursewareById(id).getVsid()).getPercent());
		}
		assertEquals("4", ((TextView) a.findViewById(R.id.tv_selected_count)).getText().toString());
		a.findViewById(R.id.down_manage_btn).performClick();
		DownloadManagerActivity m = StandIn.next(a, DownloadManagerActivity.class);
		// The manager must count the same four coursewares as downloaded.
		StandIn.waitUntil(() -> "已下载 4 个课件".equals(((TextView) m.findViewById(R.id.children_count)).getText().toString()));
	}
}
