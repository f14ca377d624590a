/*
 * Checks Update against a StandIn server in two rounds. The first covers the timing of the
 * periodic check and the offer and install of a newer version. The second publishes the same
 * installer at another URL with an MD5 that the file cannot match.
 */
package b00li.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.hb.wmgct.StandIn;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import backend.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	@After
	public void tearDown() {
		StandIn.stop();
	}

	@Test
	public void offersNewerVersionAndRejectsFileWithOtherMd5() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		StandInServer server = StandIn.start();
		JSONObject latest = server.seed().getJSONObject("update");
		Update update = new Update(app, "http://127.0.0.1:" + server.port() + "/home/appVersion/latestVersion");
		List<String> offers = new ArrayList<String>();
		update.setOnUpdate((code, name, latestCode, latestName) -> offers.add(code + " " + name + " -> " + latestCode + " " + latestName));
		// Checks are two seconds apart: start checks at once, the seed is raised at 1 s and looked
		// at by 1.5 s, so no offer may exist yet.
		update.setRetryTime(2);
		update.start(); // checks at once: the seed's version 0 is not newer
		Thread.sleep(1000);
		synchronized (server) {
			latest.put("verCode", "2");
			latest.put("name", "1.1");
		}
		Thread.sleep(500);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(offers.isEmpty()); // the next check is two seconds after the first
		StandIn.waitUntil(() -> !offers.isEmpty());
		// Laid out by the lambda above as code name -> latestCode latestName.
		assertEquals("1 1.0 -> 2 1.1", offers.get(0));
		assertTrue(update.install());
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
		File apk = new File(install.getData().getPath());
		// The install intent points at the downloaded file, which must be 65536 bytes.
		assertEquals(65536, apk.length());
		update.stop();

		// the same installer published elsewhere with another MD5: downloaded, rejected and deleted
		synchronized (server) {
			latest.put("installer", "http://localhost:" + server.port() + "/files/wmgct-update.apk");
			latest.put("hashCode", "0123456789abcdef0123456789abcdef");
		}
		update.start();
		// getReady turning false marks that the new download failed its MD5 check. The earlier
		// file is then expected to be gone and install to be refused.
		StandIn.waitUntil(() -> !update.getReady());
		update.stop();
		assertFalse(apk.exists());
		assertFalse(update.install());
	}
}
