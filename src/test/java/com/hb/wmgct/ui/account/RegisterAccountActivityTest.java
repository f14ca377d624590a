/*
 * Registers new phones in two steps and then logs in with them. RegisterAccountActivity takes the
 * phone, password and SMS code, and ImproveAccountInfoActivity takes the school, alias and student
 * type. The flow ends on the login screen, where the new account logs in. The same two steps
 * complete a third-party sign-up that the login screen sends to registration. Other tests check
 * that the agreement link loads its bundled HTML asset and that missing fields are toasted.
 */
package com.hb.wmgct.ui.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.hb.wmgct.AppConfig;
import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Registration: step 1 (phone, password, SMS code), the agreement, step 2 (school, alias, type). */
@RunWith(RobolectricTestRunner.class)
public class RegisterAccountActivityTest {

	@Before
	public void setUp() {
		StandIn.start();
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/** Step 1, refused with another code, then with the SMS code sent; returns the step 2 screen it opens. */
	private static ImproveAccountInfoActivity stepOne(RegisterAccountActivity reg, String phone) {
		StandIn.type(reg, R.id.phone_edit_text, phone);
		StandIn.type(reg, R.id.pwd_edit_text, "abc123");
		// The code is requested first; StandIn.sms reads it back only after this click.
		StandIn.clickThenToast(reg, R.id.get_code_button, reg.getString(R.string.toast_msg_send_finish));
		String code = StandIn.sms(phone);
		// Chooses a code sure to differ from the one sent: "111111" if the sent code is "000000",
		// otherwise "000000".
		StandIn.type(reg, R.id.sms_edit_text, code.equals("000000") ? "111111" : "000000");
		// The wrong code is refused with a literal toast before the right one is tried.
		StandIn.clickThenToast(reg, R.id.register_button, "验证码错误");
		StandIn.type(reg, R.id.sms_edit_text, code);
		reg.findViewById(R.id.register_button).performClick();
		// Waits for step 1 to finish before asking for the step 2 screen it started.
		StandIn.waitUntil(reg::isFinishing);
		return StandIn.next(reg, ImproveAccountInfoActivity.class);
	}

	/** Step 2: the first school of the list, an alias, student type one; ends on the login screen. */
	private static void stepTwo(ImproveAccountInfoActivity info) {
		View row = info.findViewById(R.id.improve_account_school_select_layout);
		// Repeats the click inside waitUntil until the latest dialog holds the confirm view, so an
		// earlier dialog without it does not fail the test.
		StandIn.waitUntil(() -> {
			row.performClick();
			return ShadowDialog.getLatestDialog().findViewById(R.id.school_dialog_confirm_text) != null;
		});
		// Confirming without scrolling takes the first school of the list.
		ShadowDialog.getLatestDialog().findViewById(R.id.school_dialog_confirm_text).performClick();
		// The school row now shows the confirmed school's literal text.
		assertEquals("北京北京大学医学部", ((TextView) info.findViewById(R.id.improve_account_school_text)).getText().toString());
		StandIn.type(info, R.id.improve_account_remark_edit, "小王");
		// Selects student type one before submitting.
		info.findViewById(R.id.type_one_layout).performClick();
		StandIn.clickThenToast(info, R.id.submit_btn, info.getString(R.string.remind_register_suc));
		StandIn.next(info, AccountLoginActivity.class);
	}

	@Test
	public void registersInTwoStepsThenLogsIn() {
		AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
		login.findViewById(R.id.widget_title_right_button_text).performClick();
		// The register screen is opened from the title's right button, then passed through both
		// steps.
		stepTwo(stepOne(StandIn.next(login, RegisterAccountActivity.class), "13900000001"));
		StandIn.login("13900000001", "abc123");
		// After login, the alias typed in step 2 becomes the user's name.
		assertEquals("小王", AppConfig.getInstance().getCurrentUser().getName());
	}

	@Test
	public void newThirdPartyUserCompletesRegistration() {
		AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
		// This user is not bound, so the login screen finishes and sends to registration with a
		// toast; refusedAuthorisationIsToasted uses the same button with a refusal.
		login.findViewById(R.id.oauthLoginView0).performClick();
		StandIn.waitUntil(login::isFinishing);
		assertEquals(login.getString(R.string.toast_regist_then_login), ShadowToast.getTextOfLatestToast());
		RegisterAccountActivity reg = StandIn.next(login, RegisterAccountActivity.class);
		// The register_text view shows only on this third-party path in these tests.
		assertEquals(View.VISIBLE, reg.findViewById(R.id.register_text).getVisibility());
		stepTwo(stepOne(reg, "13900000002"));
		StandIn.login("13900000002", "abc123");
	}

	@Test
	public void agreementPageShowsTheAsset() throws Exception {
		RegisterAccountActivity reg = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
		reg.findViewById(R.id.register_protocol_text).performClick();
		RegisterProtocolActivity page = StandIn.next(reg, RegisterProtocolActivity.class);
		WebView web = (WebView) page.findViewById(R.id.registerProtocolView);
		// The page must load the bundled HTML through the android_asset file URL.
		assertEquals("file:///android_asset/html/register_procotol.htm", shadowOf(web).getLastLoadedUrl());
		// open throws if the asset file is missing, so this proves the loaded URL has a file
		// behind it.
		page.getAssets().open("html/register_procotol.htm").close();
	}

	@Test
	public void registrationMistakesAreToasted() {
		RegisterAccountActivity reg = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
		// No phone was typed, so asking for a code gives the empty-phone toast.
		StandIn.clickThenToast(reg, R.id.get_code_button, reg.getString(R.string.toast_phone_number_empty));
		// Built with only the TEL_NUMBER extra, skipping step 1.
		Intent intent = new Intent().putExtra(ImproveAccountInfoActivity.TEL_NUMBER, "13900000003");
		ImproveAccountInfoActivity info = Robolectric.buildActivity(ImproveAccountInfoActivity.class, intent).setup().get();
		// Submitting with no school picked gives the select-school toast.
		StandIn.clickThenToast(info, R.id.submit_btn, info.getString(R.string.remind_input_school));
	}
}
