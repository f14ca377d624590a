/*
 * Exercises SettingActivity against the StandIn server: the items hidden while logged out, the
 * about screen's dial and close, the wifi-only toggles with their confirm dialog, logout with its
 * login-state event, and the version check that downloads a package and offers to install it.
 * Dialog buttons are tapped by their label through answer, which only looks at the most recent
 * dialog. The server field lets a test change the seed data before the screen opens.
 */
package com.hb.wmgct.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.hb.wmgct.AppConfig;
import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.config.ConfigModel;
import com.hb.wmgct.net.interfaces.impl.AccountNetwork;
import com.hb.wmgct.sqlite.dao.AccountDao;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings (from the mine tab): wifi-only switches, about, logout, the version check. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	private backend.StandInServer server;

	@Before
	public void setUp() {
		server = StandIn.start();
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	private static SettingActivity open() {
		return Robolectric.buildActivity(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class))
				.setup().get();
	}

	/** Taps the dialog's button that shows the given text. */
	private static void answer(String label) {
		// Only the latest dialog is searched, so answer must come right after the tap that opened
		// it.
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Confirm is tried before cancel, so if both buttons show the label, confirm is tapped.
		for (int id : new int[] { R.id.confirmBtn, R.id.cancelBtn }) {
			TextView button = (TextView) dialog.findViewById(id);
			if (button.getText().toString().equals(label)) {
				button.performClick();
				return;
			}
		}
		// Fails the test when neither button shows the label.
		throw new AssertionError("no button " + label);
	}

	@Test
	public void loggedOutHidesPasswordAndLogoutAndAboutDialsTheShownNumber() {
		SettingActivity settings = open();
		assertEquals(View.GONE, settings.findViewById(R.id.setting_change_pwd).getVisibility());
		assertEquals(View.GONE, settings.findViewById(R.id.setting_logout).getVisibility());

		settings.findViewById(R.id.setting_about).performClick();
		AboutActivity about = StandIn.next(settings, AboutActivity.class);
		about.findViewById(R.id.phoneText).performClick();
		Intent dial = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:400-000-0000", dial.getDataString());
		about.findViewById(R.id.closeView).performClick();
		assertTrue(about.isFinishing());

		// The title's left icon finishes the settings screen.
		settings.findViewById(R.id.widget_title_left_button_icon).performClick();
		assertTrue(settings.isFinishing());
	}

	@Test
	public void switchingWifiOnlyOffAsksFirst() {
		SettingActivity settings = open();
		ToggleButton play = (ToggleButton) settings.findViewById(R.id.setting_only_wifi_play);
		// Wifi-only play starts switched on. Switching it off asks first: cancel leaves both the
		// toggle and the stored setting on, and OK turns the setting off.
		assertTrue(play.isChecked());
		play.performClick();
		answer(settings.getString(R.string.confirm_cancel));
		assertTrue(play.isChecked());
		assertTrue(ConfigModel.getInstance().isOnlyWifiPlay());

		play.performClick();
		answer(settings.getString(R.string.confirm_ok));
		assertFalse(ConfigModel.getInstance().isOnlyWifiPlay());
		// Switching it back on asks nothing and stores true straight away.
		play.performClick();
		assertTrue(ConfigModel.getInstance().isOnlyWifiPlay());

		ToggleButton download = (ToggleButton) settings.findViewById(R.id.setting_only_wifi_download);
		download.performClick();
		answer(settings.getString(R.string.confirm_ok));
		assertFalse(ConfigModel.getInstance().isOnlyWifiDownload());
		download.performClick();
		assertTrue(ConfigModel.getInstance().isOnlyWifiDownload());
	}

	/** Hears what the screens hear on ".LOGIN_STATE". */
	static class LoginState {
		/**
		 * Last state posted on the tag; it stays null until an event arrives.
		 */
		String last;

		@Subcriber(tag = ".LOGIN_STATE")
		void onLoginStateChange(String state) {
			last = state;
		}
	}

	@Test
	public void logoutEndsTheSessionAndForgetsTheAccount() {
		StandIn.login("13800000000", "123456");
		SettingActivity settings = open();
		LoginState state = new LoginState();
		// Registered before logout so it catches the event, and unregistered afterwards so the
		// default bus does not keep holding it.
		EventBus.getDefault().register(state);
		assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_logout).getVisibility());
		settings.findViewById(R.id.setting_logout).performClick();
		answer(settings.getString(R.string.action_sign_out_ok));

		Intent main = shadowOf(settings).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP, so the screens above it in the
		// task are cleared.
		assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertEquals(settings.getString(R.string.account_out_success), ShadowToast.getTextOfLatestToast());
		assertFalse(AppConfig.getInstance().isUserLogin());
		assertNull(AccountDao.getLastAccount());
		// Logout posts "2" on the login-state tag.
		assertEquals("2", state.last);
		EventBus.getDefault().unregister(state);
		// The test then waits until a user-info request no longer gets code 200, which shows the
		// server has ended the session too.
		StandIn.waitUntil(() -> AccountNetwork.getUserInfo("", "", "").getHead().getCode() != 200);
	}

	@Test
	public void versionCheckShowsANewerVersionAndTheTapDownloadsAndOffersIt() {
		// With verCode 2 in the seed, the version text shows the newer-version message in red.
		server.seed().getJSONObject("update").put("verCode", "2");
		SettingActivity settings = open();
		TextView version = (TextView) settings.findViewById(R.id.setting_version_text);
		StandIn.waitUntil(() -> "有新版本".equals(version.getText().toString()));
		assertEquals(settings.getResources().getColor(R.color.red), version.getCurrentTextColor());

		settings.findViewById(R.id.setting_check_version).performClick();
		// The tap toasts first and then downloads; the file the install intent points at must be
		// 65536 bytes long.
		assertEquals("版本检测中", ShadowToast.getTextOfLatestToast());
		StandIn.waitUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
		Intent install = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
		assertEquals(65536, new java.io.File(install.getData().getPath()).length());
	}
}
