/*
 * Drives the profile screen through its real UI under Robolectric. The first test reaches the
 * screen from the main screen's mine tab, edits school, name and sex, and submits. It then checks
 * three things: the mine tab, the current user held by AppConfig, and that LoginManager can still
 * auto-login the stored account. The second test opens the screen directly and expects a toast for
 * an empty name. StandIn.start and StandIn.login in setUp, and StandIn.stop in tearDown, bracket
 * every test.
 */
package com.hb.wmgct.ui.account;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.hb.wmgct.AppConfig;
import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.account.LoginManager;
import com.hb.wmgct.ui.home.MainActivity;
import com.hb.wmgct.ui.widget.linkage_selection.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Profile: name, sex and school saved; the mine tab shows it and the stored account still logs in. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoManagerActivityTest {

	@Before
	public void setUp() {
		StandIn.start();
		StandIn.login("13800000000", "123456");
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	@Test
	public void savesTheProfile() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_buttion_mine).performClick();
		main.findViewById(R.id.mine_userInfo_layout).performClick();
		UserInfoManagerActivity info = StandIn.next(main, UserInfoManagerActivity.class);
		// The same title button is tapped here, before any field changes, and again at the end,
		// where the submit toast is expected.
		info.findViewById(R.id.widget_title_right_button_text).performClick();
		View row = info.findViewById(R.id.profile_school_row_layout);
		// The tap sits inside the condition, so each check of the condition taps the row again,
		// until the latest dialog is the school picker carrying its confirm view.
		StandIn.waitUntil(() -> {
			row.performClick();
			Dialog d = ShadowDialog.getLatestDialog();
			return d != null && d.findViewById(R.id.school_picker_confirm_view) != null;
		});
		Dialog picker = ShadowDialog.getLatestDialog();
		((WheelView) picker.findViewById(R.id.province_wheel)).setCurrentItem(1);
		picker.findViewById(R.id.school_picker_confirm_view).performClick();
		StandIn.type(info, R.id.profile_name_edittext, "李雷");
		// Tapping the female row is what makes the stored sex 2 in the assertion below.
		info.findViewById(R.id.profile_eidt_female_layout).performClick();
		// The expected toast comes from the string resource, so a change to that resource text
		// still matches.
		StandIn.clickThenToast(info, R.id.widget_title_right_button_text, info.getString(R.string.toast_submit_info_finish));

		// The name is read from the main activity's view, which shows the update reached the mine
		// tab and not only the profile screen.
		assertEquals("李雷", ((TextView) main.findViewById(R.id.name_text)).getText().toString());
		assertEquals("复旦大学上海医学院", AppConfig.getInstance().getCurrentUser().getSchoolName());
		assertEquals(2, AppConfig.getInstance().getCurrentUser().getSex());
		// A one-element array lets the anonymous Handler write a result the test can read; -1
		// means no message yet, since the wait below stops at any msg.what of 0 or more.
		int[] autoLogin = { -1 };
		new LoginManager().autoLogin(info, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				autoLogin[0] = msg.what;
			}
		});
		StandIn.waitUntil(() -> autoLogin[0] >= 0);
		// msg.what 0 is taken as a successful login of the stored account.
		assertEquals("the stored account logs in again", 0, autoLogin[0]);
	}

	@Test
	public void anEmptyNameIsRefused() {
		// Built directly, without going through MainActivity; setUp has still logged in.
		UserInfoManagerActivity info = Robolectric.buildActivity(UserInfoManagerActivity.class).setup().get();
		info.findViewById(R.id.widget_title_right_button_text).performClick();
		// Typing an empty string clears the name field before the submit tap.
		StandIn.type(info, R.id.profile_name_edittext, "");
		StandIn.clickThenToast(info, R.id.widget_title_right_button_text, info.getString(R.string.toast_nickname_empty));
	}
}
