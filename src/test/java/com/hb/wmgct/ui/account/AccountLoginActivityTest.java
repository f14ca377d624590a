/*
 * Builds AccountLoginActivity after StandIn.start and drives its login button and its third-party
 * buttons. Field mistakes and a wrong password must raise toasts and leave AppConfig logged out. A
 * QQ login of a bound user must finish the screen, open MainActivity and store an account of type
 * 1. A later LoginManager.autoLogin must then succeed exactly once and keep the stored third-party
 * data. Platform.setUserRefuses is global, so tearDown resets it.
 */
package com.hb.wmgct.ui.account;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import com.hb.wmgct.AppConfig;
import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.account.LoginManager;
import com.hb.wmgct.sqlite.dao.AccountDao;
import com.hb.wmgct.ui.home.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.Platform;

/** Password login (the happy path runs from the mine tab in MineFragmentTest) and third-party login. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginActivityTest {

	/**
	 * Fresh login screen built in setUp for each test.
	 */
	private AccountLoginActivity login;

	@Before
	public void setUp() {
		StandIn.start();
		login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		// Reset before stopping so a refusal set by refusedAuthorisationIsToasted does not carry
		// into later tests.
		Platform.setUserRefuses(false);
		StandIn.stop();
	}

	/**
	 * Fills both fields, then expects the given toast after the login click.
	 */
	private void toastAfterLogin(String phone, String password, String toast) {
		StandIn.type(login, R.id.phoneEditText, phone);
		StandIn.type(login, R.id.passwordEditText, password);
		StandIn.clickThenToast(login, R.id.loginButton, toast);
	}

	@Test
	public void loginMistakesAreToasted() {
		// An empty phone is checked against a string resource, and the wrong password against a
		// literal toast text.
		toastAfterLogin("", "123456", login.getString(R.string.null_phone));
		toastAfterLogin("13800000000", "wrong-pass", "账号或密码错误");
		assertEquals(false, AppConfig.getInstance().isUserLogin());
	}

	@Test
	public void qqLoginOfABoundUserLogsIn() {
		// The QQ stand-in's user id is bound to the seed user u1 (seed.json "thirdParty").
		login.findViewById(R.id.oauthLoginView1).performClick();
		// Waiting for the screen to finish lets the asynchronous login complete before the toast
		// and the stored account are checked.
		StandIn.waitUntil(login::isFinishing);
		assertEquals(login.getString(R.string.toast_login_success), ShadowToast.getTextOfLatestToast());
		StandIn.next(login, MainActivity.class);
		assertEquals("张晓明", AppConfig.getInstance().getCurrentUser().getName());
		// Account type 1 here, against the 0 that AccountDaoTest saves for password accounts.
		assertEquals(1, AccountDao.getLastAccount().getAccountType());
		// the next start logs in again from the stored account, once, and keeps its QQ data
		String qq = AccountDao.getLastAccount().getThirdPartyInfoJson();
		// Collects the what of every message the handler gets. settle after the first one gives
		// any second message time to arrive, so the list [0] proves exactly one login.
		List<Integer> results = new ArrayList<>();
		new LoginManager().autoLogin(login, new Handler(Looper.getMainLooper(), msg -> results.add(msg.what)));
		StandIn.waitUntil(() -> !results.isEmpty());
		StandIn.settle();
		assertEquals(Arrays.asList(0), results);
		// Compared with the copy taken before autoLogin ran.
		assertEquals(qq, AccountDao.getLastAccount().getThirdPartyInfoJson());
	}

	@Test
	public void refusedAuthorisationIsToasted() {
		// Makes the next authorisation come back refused.
		Platform.setUserRefuses(true);
		login.findViewById(R.id.oauthLoginView0).performClick();
		// The refusal has no screen change to wait on, so the wait polls until the first_login
		// toast appears.
		StandIn.waitUntil(() -> login.getString(R.string.first_login).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(false, AppConfig.getInstance().isUserLogin());
	}
}
