/*
 * Starts GuidanceActivity against the StandIn server and checks three things: the teacher grid
 * fills the teacher detail views, tapping a teacher moves both the details and the adapter's
 * selection, and tapping a video in the banner starts VideoPlayerActivity with that video's URL.
 * Nothing is asserted until the teacher adapter has two rows and the activity's videoList is set,
 * because the later checks read both loads.
 */
package com.hb.wmgct.ui.guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.ui.player.VideoPlayerActivity;
import com.hb.wmgct.ui.widget.HorizontalDisplayView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Guidance (from the home tile): guidance videos and the teachers. */
@RunWith(RobolectricTestRunner.class)
public class GuidanceActivityTest {

	@Before
	public void setUp() {
		StandIn.start();
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	private static String text(GuidanceActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void teachersAreShownAndAVideoTapOpensThePlayer() {
		GuidanceActivity guidance = Robolectric.buildActivity(GuidanceActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), GuidanceActivity.class)).setup().get();
		GridView teachers = (GridView) guidance.findViewById(R.id.teacher_grid);
		StandIn.waitUntil(() -> teachers.getAdapter().getCount() == 2 && guidance.videoList != null);
		assertEquals("王建国老师", text(guidance, R.id.teacher_name));
		assertEquals("主讲：打好基础，循序渐进。", text(guidance, R.id.speech_content));

		// Passes position 1 and id 1 with no row view, which selects the second teacher.
		teachers.performItemClick(null, 1, 1);
		assertEquals("李敏老师", text(guidance, R.id.teacher_name));
		assertEquals("病理学博士，擅长考点归纳。", text(guidance, R.id.teacher_introduction));
		assertEquals(1, guidance.teacherAdapter.getSelectedPosition());

		// The banner's first child is the adapter view that holds the video rows.
		AdapterView<?> videos = (AdapterView<?>) ((HorizontalDisplayView) guidance.findViewById(R.id.guidance_banner)).getChildAt(0);
		videos.performItemClick(null, 1, 1);
		Intent play = shadowOf(guidance).getNextStartedActivity();
		assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
		// Only the end of the URL is checked, so the check does not depend on the address of the
		// server the test started.
		assertTrue(play.getStringExtra(".PARAM_VIDEO_URL").endsWith("files/guide2.mp4"));
	}
}
