/*
 * Drives the commodity list tab of MainActivity under Robolectric. setUp starts StandIn, builds
 * the activity, taps the tab_buttion_news button and keeps the pull list. Every row check reads
 * the ProductSkuAdapter unwrapped from the list's HeaderViewListAdapter. The single test sorts by
 * time and then by price, tries bad and good price ranges in the filter popup, and finally taps a
 * row to check the detail intent it starts. Rows load asynchronously, so each expected state is
 * polled through firstRowIs rather than read once.
 */
package com.hb.wmgct.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;

import com.hb.common.android.view.widget.ListView;
import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.ui.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommodityListFragmentTest {

	private MainActivity main;
	/**
	 * Looked up once in setUp right after the tab tap, so the pull list must already be in the
	 * layout by then; each later reload reuses this same view.
	 */
	private ListView list;

	@Before
	public void setUp() {
		StandIn.start();
		main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
		// This tap is what moves the main pager to page 2, which the test's first assertion
		// checks.
		main.findViewById(R.id.tab_buttion_news).performClick();
		list = (ListView) main.findViewById(R.id.commodiy_list_pull_list);
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	private ProductSkuAdapter adapter() {
		// The list carries header views, so getAdapter returns the wrapper; unwrapping gives
		// positions without the header offset, so getItem(0) is the first product row.
		return (ProductSkuAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	/** Waits for a reloaded list whose first row is the given SKU. */
	private void firstRowIs(String skuId, int count) {
		// Sorting keeps all 7 rows, so the count alone cannot tell a resorted list from the old
		// one and the first SKU is compared too; a filter changes the count as well, and the poll
		// ends only when both agree.
		StandIn.waitUntil(() -> adapter().getCount() == count && adapter().getItem(0).getProduceSkuId().equals(skuId));
	}

	@Test
	public void sortsFiltersAndOpensDetail() {
		assertEquals(2, ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem());
		firstRowIs("sk4", 7); // newest first
		main.findViewById(R.id.commodiy_filter_cv_time).performClick();
		firstRowIs("sk7", 7); // second tap: oldest first
		main.findViewById(R.id.commodiy_filter_cv_price).performClick();
		firstRowIs("sk4", 7); // dearest first

		main.findViewById(R.id.commodiy_filter_bt_filter).performClick();
		// The same popup content view is reused by every later filter tap, so field values and the
		// category chosen below stay set until they are overwritten.
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		popup.findViewById(R.id.commodiy_filter_cv_first).performClick(); // courses
		((EditText) popup.findViewById(R.id.commodiy_filter_et_min_price)).setText("200");
		((EditText) popup.findViewById(R.id.commodiy_filter_et_max_price)).setText("100");
		popup.findViewById(R.id.commodiy_filter_bt_confirm).performClick();
		// A minimum of 200 above a maximum of 100 is refused with a toast, and no reload happens.
		assertEquals(main.getString(R.string.commodity_list_range_wrong), ShadowToast.getTextOfLatestToast());

		// Clearing the toast record makes the next assertion prove a fresh toast, not the one just
		// checked.
		ShadowToast.reset();
		main.findViewById(R.id.commodiy_filter_bt_filter).performClick();
		((EditText) popup.findViewById(R.id.commodiy_filter_et_min_price)).setText("."); // no number
		// The maximum still holds "100" from the previous attempt; only the unparsable minimum
		// changes here.
		popup.findViewById(R.id.commodiy_filter_bt_confirm).performClick();
		assertEquals(main.getString(R.string.commodity_list_range_wrong), ShadowToast.getTextOfLatestToast());

		main.findViewById(R.id.commodiy_filter_bt_filter).performClick();
		((EditText) popup.findViewById(R.id.commodiy_filter_et_min_price)).setText("100");
		((EditText) popup.findViewById(R.id.commodiy_filter_et_max_price)).setText(""); // no maximum
		popup.findViewById(R.id.commodiy_filter_bt_confirm).performClick();
		// With the courses category still chosen, a 100 minimum and no maximum leaves 2 rows, sk2
		// first.
		firstRowIs("sk2", 2);

		main.findViewById(R.id.commodiy_filter_bt_filter).performClick();
		((EditText) popup.findViewById(R.id.commodiy_filter_et_min_price)).setText("200");
		((EditText) popup.findViewById(R.id.commodiy_filter_et_max_price)).setText("300");
		popup.findViewById(R.id.commodiy_filter_bt_confirm).performClick();
		// Narrowing the range to 200..300 leaves sk2 alone.
		firstRowIs("sk2", 1);

		// Passing a null convertView builds a fresh row, whose click listener is the one that
		// starts the detail screen.
		View row = adapter().getView(0, null, list);
		row.performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(CommodityDetailActivity.class.getName(), next.getComponent().getClassName());
		// The detail screen receives the SKU id of the tapped row under COMMODITY_ID.
		assertEquals("sk2", next.getStringExtra(CommodityDetailActivity.COMMODITY_ID));
	}
}
