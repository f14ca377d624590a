/*
 * Checks VideoPlayerActivity as it is reached from GuidanceActivity. A banner click yields an
 * intent, the guidance activity is torn down, and the player built from that intent must start
 * playing and then advance. A second test builds the player with no extras and expects it to close
 * with a toast.
 */
package com.hb.wmgct.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;

import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.ui.guidance.GuidanceActivity;
import com.hb.wmgct.ui.widget.HorizontalDisplayView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The single-video player that a guidance video opens. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

	@Before
	public void setUp() {
		StandIn.start();
		StandIn.login("13800000000", "123456");
		// Set in setUp, so the network setting is in place before GuidanceActivity starts loading.
		StandIn.network(true, false);
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	@Test
	public void aGuidanceVideoPlays() {
		ActivityController<GuidanceActivity> guidance = Robolectric.buildActivity(GuidanceActivity.class).setup();
		HorizontalDisplayView banner = (HorizontalDisplayView) guidance.get().findViewById(R.id.guidance_banner);
		// The banner's first child is an AdapterView whose items come from loading, so the wait
		// covers both the child and a non-zero count.
		StandIn.waitUntil(() -> banner.getChildCount() > 0 && ((AdapterView<?>) banner.getChildAt(0)).getCount() > 0);
		((AdapterView<?>) banner.getChildAt(0)).performItemClick(null, 0, 0);
		Intent play = shadowOf(guidance.get()).getNextStartedActivity();
		// The guidance activity is paused, stopped and destroyed before the player is built, so
		// only one screen stays resumed.
		guidance.pause().stop().destroy();
		VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
		StandIn.waitUntil(() -> {
			// Each check first advances the main looper by 200 ms, because playback state changes
			// only as looper time passes.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return player.playerFragment.isPlaying();
		});
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		// After ten more seconds of looper time the position must be at least 9, leaving about one
		// unit of slack in getCurPosition's own unit.
		assertTrue(player.playerFragment.getCurPosition() >= 9);
	}

	@Test
	public void noVideoUrlClosesThePlayer() {
		VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)).setup().get();
		// An intent with no video extra makes the player toast and finish during setup.
		assertEquals("无视频源", ShadowToast.getTextOfLatestToast());
		assertTrue(player.isFinishing());
	}
}
