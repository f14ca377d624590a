package b00li.license;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Base64;

import com.hb.wmgct.StandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UserLicenseTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final List<Integer> codes = new ArrayList<Integer>();
	private String base;
	private UserLicense lic;

	@Before
	public void setUp() {
		base = "http://127.0.0.1:" + StandIn.start().port() + "/";
		StandIn.signPackage();
	}

	@After
	public void tearDown() {
		lic.close();
		StandIn.stop();
	}

	private void check(String... authUrls) {
		lic = new UserLicense(app, authUrls, "wmgct");
		lic.setUserLicenseInterface(codes::add);
		// the licence polls once a second on the main looper
		StandIn.waitUntil(() -> {
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			return !codes.isEmpty();
		});
	}

	/** The licence server refuses this device even when an "ok" state was planted in the preferences. */
	@Test
	public void licenceServerRefuses() {
		app.getSharedPreferences(UserLicense.TAG, 0).edit()
				.putString("userInfo", Base64.encodeToString("status=ok".getBytes(), Base64.DEFAULT)).commit();
		check(base + "license/activate?app=wmgct");
		assertEquals(UserLicense.AUTHR_RESULT_NOT_FOUND, (int) codes.get(0));
		assertEquals("notfound", lic.activateStatus());
	}

	/** No server answers (the first is down, the second no licence server): a server error, not a pass. */
	@Test
	public void noServerAnswers() {
		check("http://127.0.0.1:1/license/activate?", base + "no/such/path?");
		assertEquals(UserLicense.AUTHR_RESULT_SERVERERROR, (int) codes.get(0));
	}
}
