/*
 * Logs in through StandIn, then follows the change-password row of SettingActivity to
 * ChangePwdActivity before each test. Each test submits an old and a new password and reads the
 * toast. Success leads to AccountLoginActivity, where the new password works; mistakes leave the
 * old password working. outLogin ends the session, so the next call gets 401: the user is logged
 * out, the stored password is cleared and login opens with the phone filled in.
 * server.timeOutSessions instead gives a silent re-login with no new screen, after which the same
 * submit succeeds.
 */
package com.hb.wmgct.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.hb.wmgct.AppConfig;
import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.net.interfaces.impl.AccountNetwork;
import com.hb.wmgct.net.model.user.UserModel;
import com.hb.wmgct.sqlite.dao.AccountDao;
import com.hb.wmgct.ui.home.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;

/**
 * Change password from the settings screen: the old password is checked, the new one logs in.
 * Also the session expiry on a user/* call: 401 sends to the login screen, 601 logs in again silently.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePwdActivityTest {

	/**
	 * Kept from StandIn.start so a test can time out sessions on the server.
	 */
	private StandInServer server;
	private ChangePwdActivity change;

	@Before
	public void setUp() {
		server = StandIn.start();
		StandIn.login("13800000000", "123456");
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		setting.findViewById(R.id.setting_change_pwd).performClick();
		// Reached through the settings row, so the intent the app itself builds is the one used.
		change = StandIn.next(setting, ChangePwdActivity.class);
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	private void submit(String oldPwd, String newPwd, String toast) {
		StandIn.type(change, R.id.oldPasswordEditText, oldPwd);
		StandIn.type(change, R.id.newPasswordEditText, newPwd);
		StandIn.clickThenToast(change, R.id.submitButton, toast);
	}

	@Test
	public void changesThePassword() {
		submit("123456", "abc12345", change.getString(R.string.chg_pwd_success));
		StandIn.next(change, AccountLoginActivity.class);
		StandIn.login("13800000000", "abc12345");
	}

	@Test
	public void aWrongOldPasswordIsRefused() {
		// A three-character old password is refused with a literal toast. The second submit
		// reaches the old-password check, and the original password still logs in afterwards.
		submit("123", "abc12345", "密码长度为6~16位");
		submit("654321", "abc12345", "原密码错误");
		StandIn.login("13800000000", "123456");
	}

	@Test
	public void a401LogsOutAndOpensTheLoginScreenWithThePhone() {
		// Logging out with an empty argument makes the submit below run without a session, which
		// takes the 401 path.
		AccountNetwork.outLogin("");
		submit("123456", "abc12345", change.getString(R.string.err_msg_token_expired));
		assertEquals(false, AppConfig.getInstance().isUserLogin());
		// The stored account row stays, but its password is now empty.
		assertEquals("", AccountDao.getLastAccount().getPassword());
		AccountLoginActivity login = StandIn.next(change, AccountLoginActivity.class);
		assertEquals("13800000000", ((TextView) login.findViewById(R.id.phoneEditText)).getText().toString());
	}

	@Test
	public void a601LogsInAgainSilently() {
		UserModel before = AppConfig.getInstance().getCurrentUser();
		server.timeOutSessions();
		submit("123456", "abc12345", "登录超时，请重新登录");
		// Identity comparison: the silent re-login puts a new current-user object in AppConfig,
		// and != before detects it.
		StandIn.waitUntil(() -> AppConfig.getInstance().getCurrentUser() != before);
		// Nothing was started, so the re-login stayed on this screen.
		assertNull(shadowOf(change).getNextStartedActivity());
		// The same passwords now succeed, showing the renewed session works.
		submit("123456", "abc12345", change.getString(R.string.chg_pwd_success));
	}
}
