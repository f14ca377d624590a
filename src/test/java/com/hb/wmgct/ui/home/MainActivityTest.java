/*
 * Checks MainActivity's tab bar and view pager, its page-index extra, the back-key exit, the
 * banner chain that starts at WelcomeActivity, and the quick menu. Each test builds a fresh
 * activity through Robolectric's setup against a StandIn server started in setUp. Some tests read
 * activity fields such as viewPager, adImage and adUrl directly. Logging in partway through a test
 * changes what later taps on the same screen do, as the quick-menu test shows.
 */
package com.hb.wmgct.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.ui.account.AccountLoginActivity;
import com.hb.wmgct.ui.account.MineFragment;
import com.hb.wmgct.ui.course.MyCourseActivity;
import com.hb.wmgct.ui.evaluation.EvaluationIndexFragment;
import com.hb.wmgct.ui.mall.CommodityListFragment;
import com.hb.wmgct.ui.question.wrong.MyWrongQuestionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen: four tabs, the ad icon, back twice to leave, the launch banner, the quick menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void setUp() {
		StandIn.start();
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	private static MainActivity main() {
		return Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class))
				.setup().get();
	}

	@Test
	public void tabsFollowTheTabBarAndThePagesAndTheAdIconOpensTheAdvert() {
		MainActivity main = main();
		// Pager positions 0 to 3 map to the home, evaluation, mall and mine pages, and each page
		// must have its view created after setup.
		Class<?>[] pages = { HomeFragment_v2.class, EvaluationIndexFragment.class, CommodityListFragment.class, MineFragment.class };
		for (int i = 0; i < pages.length; i++) {
			android.support.v4.app.Fragment page = ((com.hb.common.android.view.FragmentTabAdapter) main.viewPager.getAdapter()).getItem(i);
			assertEquals(pages[i], page.getClass());
			assertNotNull(page.getView());
		}
		// Tab clicks move the pager and pager moves check the matching tab: position 3 is the mine
		// tab and position 1 checks tab_buttion_home2.
		main.findViewById(R.id.tab_buttion_mine).performClick();
		assertEquals(3, main.viewPager.getCurrentItem());
		main.viewPager.setCurrentItem(1);
		assertTrue(((RadioButton) main.findViewById(R.id.tab_buttion_home2)).isChecked());
		// The ad icon is hidden on the evaluation page and shown again on home.
		assertEquals(View.GONE, main.adImage.getVisibility());
		main.findViewById(R.id.tab_buttion_home).performClick();
		assertEquals(0, main.viewPager.getCurrentItem());
		assertEquals(View.VISIBLE, main.adImage.getVisibility());

		// The icon is tapped only once adUrl is set; the tap then starts an ACTION_VIEW intent for
		// the advert page.
		StandIn.waitUntil(() -> main.adUrl != null);
		main.adImage.performClick();
		Intent browser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertTrue(browser.getDataString().endsWith("files/ad_main.html"));
	}

	@Test
	public void pageIndexOfTheLaunchIntentIsShown() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra(".PARAM_PAGE_INDEX", 2)).setup().get();
		assertEquals(2, main.viewPager.getCurrentItem());
		assertTrue(((RadioButton) main.findViewById(R.id.tab_buttion_news)).isChecked());
	}

	/**
	 * One back press is a down event followed by an up event.
	 */
	private static void back(MainActivity main) {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backTwiceLeavesTheAppAndTheFirstPressOnlyWarns() {
		MainActivity main = main();
		// The first press only toasts exit_confirm; the second, made straight after, finishes the
		// activity.
		back(main);
		assertEquals(main.getString(R.string.exit_confirm), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		back(main);
		assertTrue(main.isFinishing());
	}

	@Test
	public void launchBannerShowsTheWelcomeAdvertWithItsCountdownAndCloses() {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		StandIn.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
		// WelcomeActivity starts MainActivity, which then starts BannerActivity; the test reuses
		// that intent for two banners.
		MainActivity main = StandIn.next(welcome, MainActivity.class);
		StandIn.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(BannerActivity.class.getName(), intent.getComponent().getClassName());
		BannerActivity tapped = Robolectric.buildActivity(BannerActivity.class, intent).setup().get();
		// Tapping the countdown button closes the banner at once.
		tapped.findViewById(R.id.countDownButton).performClick();
		assertTrue(tapped.isFinishing());

		BannerActivity banner = Robolectric.buildActivity(BannerActivity.class, intent).setup().get();
		// Left alone, the button shows a countdown of 1 to 3 seconds, and the banner finishes by
		// itself when it ends.
		assertTrue(((TextView) banner.findViewById(R.id.countDownButton)).getText().toString().matches("跳过[1-3]秒"));
		assertFalse(banner.isFinishing());
		StandIn.waitUntil(banner::isFinishing);

		// A BannerActivity built without that intent finishes straight away.
		assertTrue(Robolectric.buildActivity(BannerActivity.class).setup().get().isFinishing());
	}

	@Test
	public void quickMenuAsksForLoginThenOpensTheUsersScreens() {
		MainActivity main = main();
		View toggle = main.findViewById(R.id.main_menu_toggle);
		// The toggle shows the first-level menu. Choosing an item hides the menu again, so the
		// toggle is tapped before each later item; while logged out, the item starts login.
		toggle.performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_menu_first_menu).getVisibility());
		main.findViewById(R.id.main_menu_my_course).performClick();
		assertEquals(AccountLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals(View.GONE, main.findViewById(R.id.main_menu_first_menu).getVisibility());

		// After logging in on the same screen, later taps change: my course opens
		// MyCourseActivity, the study plan toasts Study_plan_cannot_open, and main_menu_toast
		// toasts tools_coming_soon.
		StandIn.login("13800000000", "123456");
		toggle.performClick();
		main.findViewById(R.id.main_menu_study_plan).performClick();
		assertEquals(main.getString(R.string.Study_plan_cannot_open), ShadowToast.getTextOfLatestToast());
		main.findViewById(R.id.main_menu_toast).performClick();
		assertEquals(main.getString(R.string.tools_coming_soon), ShadowToast.getTextOfLatestToast());
		toggle.performClick();
		main.findViewById(R.id.main_menu_my_course).performClick();
		assertEquals(MyCourseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		toggle.performClick();
		main.findViewById(R.id.main_menu_wrong_question).performClick();
		// The wrong-question screen shows a loading dialog; the test reads its text and then waits
		// for it to close.
		StandIn.next(main, MyWrongQuestionActivity.class);
		android.app.Dialog loading = ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.loading), ((TextView) loading.findViewById(R.id.progress_text)).getText().toString());
		StandIn.waitUntil(() -> !loading.isShowing());
	}
}
