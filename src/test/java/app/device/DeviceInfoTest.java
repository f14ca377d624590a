/*
 * Checks that DeviceInfo writes a device snapshot as JSON fields. A battery broadcast and a
 * mobile-only network are set up first, and the snapshot is written into an object that the test
 * opens and closes itself. The parsed result is then checked key by key and for a few values.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import com.hb.wmgct.StandIn;

import java.io.StringWriter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

	@Test
	public void snapshotIsJsonWithItsKeys() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// the battery's sticky broadcast, which a device always has
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 45)
				.putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
		// Wi-Fi is down and mobile is up, so the active network is mobile and network_type must
		// read "mobile".
		StandIn.network(false, true);
		StringWriter out = new StringWriter();
		CourseWareAdapter writer = new CourseWareAdapter(out);
		writer.beginObject();
		new DeviceInfo(app).writeTo(writer);
		writer.endObject();
		writer.close();

		JSONObject json = new JSONObject(out.toString());
		for (String key : "free_space free_ram portrait charging network_type batteryLevel is_debuggable locationStatus".split(" ")) {
			assertTrue(key, json.has(key));
		}
		assertTrue(json.getLong("free_ram") > 0);
		assertEquals("portrait", json.getString("portrait"));
		assertTrue(json.getBoolean("charging"));
		assertEquals("mobile", json.getString("network_type"));
		// Level 45 over scale 100 from the broadcast gives 0.45.
		assertEquals(0.45, json.getDouble("batteryLevel"), 1e-6);
		assertEquals(false, json.getBoolean("is_debuggable"));

		// a debuggable build reports so
		org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.class, "IS_DEBUGGABLE", true);
		// The static flag is put back in finally, so a failing assert leaves no debuggable build
		// behind for later code in the same run.
		try {
			assertEquals("true", new DeviceInfo(app).debuggable);
		} finally {
			org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.class, "IS_DEBUGGABLE", false);
		}
	}
}
