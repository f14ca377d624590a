/*
 * Opens MainActivity and taps the mine tab, then checks what the tab shows and starts. Logged out,
 * it shows a login prompt whose button leads through AccountLoginActivity back to the tab with the
 * user's name. Logged in, each row starts its screen, and the study-plan row only starts
 * StudyPlanActivity after a self-test is handed in and the user logs in again. The avatar tests
 * answer the camera and crop intents the tab starts for result, or check the no-storage toast on a
 * gallery pick.
 */
package com.hb.wmgct.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.hb.wmgct.AppConfig;
import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.ui.download.DownloadManagerActivity;
import com.hb.wmgct.ui.home.MainActivity;
import com.hb.wmgct.ui.home.SettingActivity;
import com.hb.wmgct.ui.note.MyNoteCourseListActivity;
import com.hb.wmgct.ui.order.ExchangeRecordActivity;
import com.hb.wmgct.ui.order.OrderListActivity;
import com.hb.wmgct.ui.question.strengthen.MyStrengthenQuestionActivity;
import com.hb.wmgct.ui.studyplan.StudyPlanActivity;

import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The mine tab: login prompt or user, the screens it opens, the avatar change. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

	@Before
	public void setUp() {
		StandIn.start();
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/**
	 * Built fresh, so the tab reflects the login state in AppConfig at the moment of setup.
	 */
	private static MainActivity mineTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_buttion_mine).performClick();
		return main;
	}

	@Test
	public void loginFromTheMineTabShowsTheUser() {
		MainActivity main = mineTab();
		// Logged out, so the login prompt is visible.
		assertEquals(View.VISIBLE, main.findViewById(R.id.login_prompt_layout).getVisibility());
		main.findViewById(R.id.login_btn).performClick();
		AccountLoginActivity login = StandIn.next(main, AccountLoginActivity.class);
		StandIn.type(login, R.id.phoneEditText, "13800000000");
		StandIn.type(login, R.id.passwordEditText, "123456");
		login.findViewById(R.id.loginButton).performClick();
		StandIn.waitUntil(login::isFinishing);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		StandIn.next(login, MainActivity.class);
		// The same MainActivity instance now hides the prompt without being rebuilt, so the tab
		// updates itself when the user returns.
		assertEquals(View.GONE, main.findViewById(R.id.login_prompt_layout).getVisibility());
		assertEquals("张晓明", ((TextView) main.findViewById(R.id.name_text)).getText().toString());
	}

	@Test
	public void rowsOpenTheirScreens() {
		StandIn.login("13800000000", "123456");
		MainActivity main = mineTab();
		// Each row holds a view id, the expected activity class and an optional CHECK_INDEX extra.
		// The three order rows share OrderListActivity and differ only by the index 0, 1 or 2.
		Object[][] rows = { { R.id.mine_order_layout, OrderListActivity.class, 0 },
				{ R.id.order_pending_layout, OrderListActivity.class, 1 }, { R.id.order_done_layout, OrderListActivity.class, 2 },
				{ R.id.exchange_layout, ExchangeRecordActivity.class }, { R.id.note_layout, MyNoteCourseListActivity.class },
				{ R.id.question_layout, MyStrengthenQuestionActivity.class },
				{ R.id.download_management_layout, DownloadManagerActivity.class }, { R.id.setting_image_btn, SettingActivity.class } };
		for (Object[] row : rows) {
			main.findViewById((Integer) row[0]).performClick();
			// getNextStartedActivity consumes the intent, so each click is matched with its own
			// intent and not an earlier one.
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
			if (row.length > 2) {
				// The default -1 would show a missing extra; e.g. order_pending_layout must carry
				// 1.
				assertEquals(row[2], started.getIntExtra(OrderListActivity.CHECK_INDEX, -1));
			}
		}
		main.findViewById(R.id.study_plan_layout).performClick();
		// Before any self-test, the row only shows a toast.
		assertEquals(main.getString(R.string.not_open_study_plan_hint), ShadowToast.getTextOfLatestToast());
		StandIn.handInSelfTest(0);
		// Logging in again after the hand-in, then clicking the same row, now starts
		// StudyPlanActivity.
		StandIn.login("13800000000", "123456");
		main.findViewById(R.id.study_plan_layout).performClick();
		assertEquals(StudyPlanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/** The device's camera and crop screens: write a JPEG where the intent asks, answer RESULT_OK. */
	private static void answer(Activity host, String action, int size) throws Exception {
		// Takes the intent the host started for result and asserts its action, so a wrong step
		// order fails here.
		IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
		assertEquals(action, asked.intent.getAction());
		// The app names the target file in EXTRA_OUTPUT. A JPEG of size by size pixels is written
		// at its path, e.g. 400×400 for the photo and 100×100 for the crop.
		Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try (FileOutputStream file = new FileOutputStream(out.getPath())) {
			Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
		}
		// The result data is null, so the app has to read the file at the path it chose.
		shadowOf(host).receiveResult(asked.intent, Activity.RESULT_OK, null);
	}

	@Test
	public void changesTheAvatarWithACameraPhoto() throws Exception {
		// Mounted storage lets the camera branch go on; galleryPickWithoutStorageIsToasted sets it
		// to removed.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		StandIn.login("13800000000", "123456");
		MainActivity main = mineTab();
		main.findViewById(R.id.select_image_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.take_photo_button).performClick();
		answer(main, MediaStore.ACTION_IMAGE_CAPTURE, 400);
		// The crop is only requested after the photo result, so the two answers must come in this
		// order.
		answer(main, "com.android.camera.action.CROP", 100);
		StandIn.waitUntil(() -> main.getString(R.string.avatar_update_success).equals(ShadowToast.getTextOfLatestToast()));
		// The avatar URL now points at an avatar file for u1.
		assertTrue(AppConfig.getInstance().getCurrentUser().getDisplayPhotoUrl().contains("/files/avatar/u1.jpg"));
	}

	@Test
	public void galleryPickWithoutStorageIsToasted() {
		// With storage removed, the picked image cannot go on to cropping.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		StandIn.login("13800000000", "123456");
		MainActivity main = mineTab();
		main.findViewById(R.id.select_image_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.pick_photo_button).performClick();
		IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
		// A content URI returned as the gallery's answer.
		shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		assertEquals("手机没有sd卡", ShadowToast.getTextOfLatestToast());
		// No crop intent follows the toast.
		assertNull(shadowOf(main).getNextStartedActivityForResult());
	}
}
