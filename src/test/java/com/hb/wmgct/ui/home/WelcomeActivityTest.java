/*
 * Starts WelcomeActivity and checks how it logs in with an account stored in AccountDao while it
 * fetches the welcome advert. storeAccount saves an account whose password is encrypted with the
 * app's secretSalt. start waits until the launcher has started MainActivity and finished itself,
 * then returns that intent. The login result is read from AppConfig, and the advert from the
 * .BANNER extra of the main-screen intent.
 */
package com.hb.wmgct.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hb.wmgct.AppConfig;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.net.model.basicdata.GetAdvertisementInfoListResultData;
import com.hb.wmgct.sqlite.dao.AccountDao;
import com.hb.wmgct.sqlite.model.DBAccount;
import com.hb.wmgct.util.CryptoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher logs in with the stored account while it asks for the welcome advert. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	@Before
	public void setUp() {
		StandIn.start();
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	private static void storeAccount(String password) throws Exception {
		DBAccount a = new DBAccount();
		a.setUserId("u1");
		a.setAccount("13800000000");
		// The password is stored encrypted with AppConfig's secretSalt, the form the launcher
		// reads back.
		a.setPassword(CryptoUtil.encrypt(AppConfig.getInstance().secretSalt, password));
		a.setAccountType(0);
		AccountDao.saveDBAccount(a);
	}

	/** Starts the launcher and returns the intent it opens the main screen with. */
	private static Intent start() {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		StandIn.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(welcome.isFinishing());
		return next;
	}

	@Test
	public void storedAccountLogsInAndTheMainScreenGetsTheWelcomeAdvert() throws Exception {
		storeAccount("123456");
		Intent main = start();
		assertTrue(AppConfig.getInstance().isUserLogin());
		assertEquals("张晓明", AppConfig.getInstance().getCurrentUser().getName());
		// The advert list reaches the main screen as a serializable extra under .BANNER.
		GetAdvertisementInfoListResultData banner = (GetAdvertisementInfoListResultData) main.getSerializableExtra(".BANNER");
		assertTrue(banner.getAdvertInfoList().get(0).getAdPhotoPath().endsWith("files/ad_welcome.png"));
	}

	@Test
	public void noStoredAccountOrARefusedOneStartsLoggedOut() throws Exception {
		// With no stored account, the launcher still opens the main screen, logged out.
		start();
		assertFalse(AppConfig.getInstance().isUserLogin());

		// A stored password the server refuses also leaves the user logged out, and the main
		// screen still opens.
		storeAccount("654321");
		start();
		assertFalse(AppConfig.getInstance().isUserLogin());
	}
}
