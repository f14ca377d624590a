/*
 * Opens CommodityDetailActivity with a commodity id and a from-flag, then checks SKU choice and
 * counting, buying, the bought state with its detail, catalog and teacher tabs, the paper catalog,
 * and the login redirect. open waits for the activity's produce field, and view waits for a view
 * to exist, because the tabs add their content after loading. The id names either a SKU of a
 * product or the product itself, and this decides which SKU is chosen when the screen opens.
 */
package com.hb.wmgct.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.ui.account.AccountLoginActivity;
import com.hb.wmgct.ui.course.MyCourseActivity;
import com.hb.wmgct.ui.order.ConfirmOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommodityDetailActivityTest {

	@Before
	public void setUp() {
		StandIn.start();
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/** Opens the detail as the list row, home and study plan do (plus PARAM_FROM_FLAG as the paper report does). */
	private CommodityDetailActivity open(String id, int fromFlag) {
		// Flag 0 is the ordinary open; flag 1 on a bought product sends the user to their courses,
		// as boughtCourseWithItsTabs checks.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailActivity.class)
				.putExtra(CommodityDetailActivity.COMMODITY_ID, id).putExtra(CommodityDetailActivity.PARAM_FROM_FLAG, fromFlag);
		CommodityDetailActivity a = Robolectric.buildActivity(CommodityDetailActivity.class, intent).setup().get();
		// SKU and buy state are read only once produce has loaded.
		StandIn.waitUntil(() -> a.produce != null);
		return a;
	}

	private static String text(CommodityDetailActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * The generic return lets callers take any View subtype; a wrong type fails with
	 * ClassCastException at the caller.
	 */
	private static <T extends View> T view(CommodityDetailActivity a, int id) {
		StandIn.waitUntil(() -> a.findViewById(id) != null);
		return a.findViewById(id);
	}

	@Test
	public void numberSkusCountAndBuy() {
		StandIn.login("13800000000", "123456");
		CommodityDetailActivity a = open("sk7", 0);
		ViewGroup skus = view(a, R.id.commodity_detail_number_sku);
		// The SKU buttons list the 5-use SKU first, then the 1-use one.
		assertEquals("5次", ((TextView) skus.getChildAt(0)).getText().toString());
		assertEquals("1次", ((TextView) skus.getChildAt(1)).getText().toString());
		assertEquals("课程兑换1次（体验）", text(a, R.id.commodity_detail_tv_name)); // the SKU the row named
		// Incline raises the count from 1 to 2. With the 1-use SKU the total is 2 × 1 = 2; picking
		// the 5-use SKU keeps the count at 2, so the total becomes 2 × 5 = 10.
		a.findViewById(R.id.commodity_detail_number_bt_incline).performClick();
		assertEquals("2", text(a, R.id.commodity_detail_number_tv_number));
		assertEquals("2", text(a, R.id.commodity_detail_number_tv_total));
		skus.getChildAt(0).performClick();
		assertEquals("课程兑换5次", text(a, R.id.commodity_detail_tv_name));
		assertEquals("10", text(a, R.id.commodity_detail_number_tv_total));

		a.btBuy.performClick();
		Intent order = shadowOf(a).getNextStartedActivity();
		assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
		// The order intent gets the chosen SKU's index, 0 for the 5-use one, and the count of 2.
		assertEquals(0, order.getIntExtra(ConfirmOrderActivity.PRODUCE_SKU_CHECK_INDEX, -1));
		assertEquals(2, order.getIntExtra(ConfirmOrderActivity.CHOOSE_PRODECE_COUNT, -1));
	}

	@Test
	public void countAndBuyNeedASku() {
		StandIn.login("13800000000", "123456");
		CommodityDetailActivity a = open("pr5", 0); // an id that names no SKU of the product
		// With no SKU chosen, changing the count and buying only toast, and no screen is started.
		view(a, R.id.commodity_detail_number_bt_incline).performClick();
		assertEquals(a.getString(R.string.commity_detail_no_sku), ShadowToast.getTextOfLatestToast());
		a.btBuy.performClick();
		assertEquals(a.getString(R.string.commity_detail_order_no_sku), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void boughtCourseWithItsTabs() {
		StandIn.login("13800000000", "123456");
		CommodityDetailActivity a = open("sk1", 0);
		// A bought course shows the has-buy label on a disabled buy button.
		assertEquals(a.getString(R.string.blend_subject_has_buy), a.btBuy.getText().toString());
		assertFalse(a.btBuy.isEnabled());
		WebView web = view(a, R.id.commodity_detail_more_enter_web);
		StandIn.waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("生理学精讲班"));
		// A course product hides the paper tab.
		assertEquals(View.GONE, a.findViewById(R.id.commodity_detail_more_tab_paper).getVisibility());

		a.findViewById(R.id.commodity_detail_more_tab_catalog).performClick();
		ExpandableListView catalog = view(a, R.id.commodity_detail_catalog_list);
		StandIn.waitUntil(() -> catalog.getExpandableListAdapter() != null);
		assertEquals("生理学精讲班", ((com.hb.wmgct.net.model.store.ProduceCourseCatalogModel) catalog.getExpandableListAdapter().getGroup(0)).getCourseName());
		catalog.performItemClick(null, 0, 0); // course tap loads its coursewares
		StandIn.waitUntil(() -> catalog.isGroupExpanded(0));
		assertTrue(catalog.getExpandableListAdapter().getChildrenCount(0) > 0);

		a.findViewById(R.id.commodity_detail_more_tab_teacher).performClick();
		TextView teacher = view(a, R.id.nameText);
		assertEquals("王建国", teacher.getText().toString());

		CommodityDetailActivity fromReport = open("sk1", 1); // bought, from a paper report: my courses
		assertTrue(fromReport.isFinishing());
		assertEquals(MyCourseActivity.class.getName(), shadowOf(fromReport).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void paperCatalogAndLoginFirst() {
		CommodityDetailActivity a = open("sk3", 0);
		// A paper product hides the catalog tab and lists its papers under the paper tab; group 0
		// holds one paper.
		assertEquals(View.GONE, a.findViewById(R.id.commodity_detail_more_tab_catalog).getVisibility());
		a.findViewById(R.id.commodity_detail_more_tab_paper).performClick();
		ExpandableListView papers = view(a, R.id.commodity_detail_catalog_list);
		StandIn.waitUntil(() -> papers.getExpandableListAdapter() != null);
		assertEquals(1, papers.getExpandableListAdapter().getChildrenCount(0));
		// The child view is built straight from the adapter, so its text can be read without
		// scrolling the list.
		View paper = papers.getExpandableListAdapter().getChildView(0, 0, true, null, papers);
		assertEquals("生理学单科模拟卷", ((TextView) paper.findViewById(R.id.nameText)).getText().toString());

		a.btBuy.performClick(); // logged out: login first
		assertEquals(AccountLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// After sending the user to login, the detail screen finishes.
		assertTrue(a.isFinishing());
	}
}
