/*
 * Walks the find-password flow from the login screen's forgot-password link. The phone and SMS
 * code go into FindPwdSendSMSCodeActivity and the new password into FindPwdNewPwdActivity, and the
 * flow ends back on the login screen, where the new password logs in. The mistakes test checks the
 * invalid-phone toast and a confirm mismatch, building the second screen directly.
 */
package com.hb.wmgct.ui.account;

import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Find password: SMS code (type 2), then a new password; the new password logs in. */
@RunWith(RobolectricTestRunner.class)
public class FindPwdSendSMSCodeActivityTest {

	@Before
	public void setUp() {
		StandIn.start();
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/**
	 * Opens the SMS screen the way a user would, through the login screen's link.
	 */
	private static FindPwdSendSMSCodeActivity fromLogin() {
		AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
		login.findViewById(R.id.forgotPwdText).performClick();
		return StandIn.next(login, FindPwdSendSMSCodeActivity.class);
	}

	@Test
	public void resetsThePasswordBySms() {
		FindPwdSendSMSCodeActivity sms = fromLogin();
		StandIn.type(sms, R.id.findPwdPhoneEditText, "13800000000");
		StandIn.clickThenToast(sms, R.id.countDownButton, sms.getString(R.string.sms_sent));
		// The code is read from StandIn for this phone, so this must follow the send click.
		StandIn.type(sms, R.id.smsCodeEditText, StandIn.sms("13800000000"));
		sms.findViewById(R.id.nextButton).performClick();
		// Waits for the SMS screen to finish before asking for the screen it started.
		StandIn.waitUntil(sms::isFinishing);
		FindPwdNewPwdActivity pwd = StandIn.next(sms, FindPwdNewPwdActivity.class);
		StandIn.type(pwd, R.id.passwordEditText, "newpass1");
		StandIn.type(pwd, R.id.confirmPasswordEditText, "newpass1");
		StandIn.clickThenToast(pwd, R.id.submitButton, pwd.getString(R.string.reg_success));
		StandIn.next(pwd, AccountLoginActivity.class);
		StandIn.login("13800000000", "newpass1");
	}

	@Test
	public void findPasswordMistakesAreToasted() {
		FindPwdSendSMSCodeActivity sms = fromLogin();
		StandIn.type(sms, R.id.findPwdPhoneEditText, "12345");
		StandIn.clickThenToast(sms, R.id.countDownButton, sms.getString(R.string.invalid_phone));
		// Built directly, with no SMS step, because only the confirm-password mismatch is checked
		// here.
		FindPwdNewPwdActivity pwd = Robolectric.buildActivity(FindPwdNewPwdActivity.class).setup().get();
		StandIn.type(pwd, R.id.passwordEditText, "newpass1");
		StandIn.type(pwd, R.id.confirmPasswordEditText, "newpass2");
		StandIn.clickThenToast(pwd, R.id.submitButton, pwd.getString(R.string.confirm_pwd_not_match));
	}
}
