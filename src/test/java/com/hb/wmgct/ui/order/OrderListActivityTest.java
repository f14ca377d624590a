/*
 * Covers the three-tab order list and the order detail it opens. The tabs are all, pending and
 * completed orders, each a fragment in the FragmentTabAdapter of the activity's viewPager. Orders
 * are made with StandIn.order, and marked paid with StandIn.paid, before the activity opens, so
 * the first load already holds them. Row actions go through act, and results are checked through
 * toasts, the rows of each tab, and for deletes the server's own order list. Changes made on one
 * tab or in the detail are expected to show on the other tabs without reopening the list.
 */
package com.hb.wmgct.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hb.common.android.view.FragmentTabAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.net.interfaces.impl.OrderNetwork;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.order.GetOrderListResultData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

	@Before
	public void setUp() {
		StandIn.start();
		StandIn.login("13800000000", "123456");
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/** The order list on a tab, as the mine tab opens it (0 all, 1 pending, 2 completed). */
	private static OrderListActivity open(int tab) {
		// CHECK_INDEX chooses the tab the pager shows first.
		return Robolectric.buildActivity(OrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)
				.putExtra(OrderListActivity.CHECK_INDEX, tab)).setup().get();
	}

	private static OrderListAdapter rows(OrderListActivity a, int tab) {
		// Reaches into the tab fragment's view, so it works only for tabs whose fragment view
		// already exists.
		ListView list = ((FragmentTabAdapter) a.viewPager.getAdapter()).getItem(tab).getView().findViewById(R.id.lv_order_list);
		return (OrderListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	/** Taps a view of a row, then the action button of the confirm dialog. */
	private static void act(OrderListActivity a, int tab, int viewId) {
		rows(a, tab).getView(0, null, null).findViewById(viewId).performClick();
		// The latest dialog is the one the row button just opened.
		ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn).performClick();
	}

	private static String text(OrderDetailActivity d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	private static int serverOrders() {
		// "-1" asks for orders of every state, page "1".
		return ResultObject.getData(OrderNetwork.getOrderList("-1", "1"), GetOrderListResultData.class).getOrderList().size();
	}

	@Test
	public void opensOnAskedTabPaysAndCancelsFromRows() {
		String pending = StandIn.order("sk5", 1);
		StandIn.paid(StandIn.order("sk6", 1));
		OrderListActivity a = open(1);
		assertEquals(1, a.viewPager.getCurrentItem());
		// Each tab loads on its own, so all three counts are polled together: 2 orders in all, 1
		// pending, 1 completed.
		StandIn.waitUntil(() -> rows(a, 0).getCount() == 2 && rows(a, 1).getCount() == 1 && rows(a, 2).getCount() == 1);
		assertEquals(pending, rows(a, 1).getItem(0).getOrderNo());

		// Paying from the pending row fails, so the order stays pending for the cancel that
		// follows.
		act(a, 1, R.id.item_order_list_pay);
		StandIn.toast(R.string.pay_failed); // billing answers unpaid
		act(a, 1, R.id.item_order_list_cancel);
		StandIn.toast(R.string.order_cancel_succeed);
		// After the cancel the pending tab is empty.
		assertEquals(0, rows(a, 1).getCount());
		// sk6 was ordered after the pending order, which leaves sk6 at row 0 and the cancelled
		// order at row 1.
		assertEquals(pending, rows(a, 0).getItem(1).getOrderNo()); // newest first
		// State 4 is what a cancelled order carries.
		assertEquals(4, rows(a, 0).getItem(1).getOrderActualState()); // "all" marks it in place

		a.findViewById(R.id.order_tab_tv_daipj).performClick();
		// The completed-tab button moves the pager to page 2.
		assertEquals(2, a.viewPager.getCurrentItem());
	}

	@Test
	public void deletesFromRow() {
		StandIn.paid(StandIn.order("sk6", 1));
		OrderListActivity a = open(2);
		StandIn.waitUntil(() -> rows(a, 2).getCount() == 1 && rows(a, 0).getCount() == 1);
		act(a, 2, R.id.item_order_list_delete);
		StandIn.toast(R.string.order_del_succeed);
		// A delete removes the order from both the completed tab and the all tab, and from the
		// server.
		assertEquals(0, rows(a, 2).getCount());
		assertEquals(0, rows(a, 0).getCount());
		assertEquals(0, serverOrders());
	}

	@Test
	public void pendingDetailPaysAndCancels() {
		String no = StandIn.order("sk5", 2);
		OrderListActivity a = open(0);
		StandIn.waitUntil(() -> rows(a, 0).getCount() == 1);
		rows(a, 0).getView(0, null, null).performClick();
		OrderDetailActivity d = StandIn.next(a, OrderDetailActivity.class);
		StandIn.waitUntil(() -> text(d, R.id.tv_order_no).equals(no));
		// Two units at the 40.0 preferential price give 80.0.
		assertEquals("80.0", text(d, R.id.tv_order_pay_price));
		assertEquals("2", text(d, R.id.tv_order_product_count));
		// A pending order shows its payment deadline and hides the delete button.
		assertEquals(View.VISIBLE, d.findViewById(R.id.lt_order_deadline).getVisibility());
		assertEquals(View.GONE, d.findViewById(R.id.btn_order_delete).getVisibility());

		d.findViewById(R.id.btn_order_pay).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn).performClick();
		// The detail reports a failed payment with its own message, not the one the list uses.
		StandIn.toast(R.string.notification_order_detail_pay_failed);
		d.findViewById(R.id.btn_order_cancel).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn).performClick();
		StandIn.toast(R.string.order_cancel_succeed);
		// A cancel closes the detail.
		assertTrue(d.isFinishing());
		// The list marks its row cancelled without being reopened.
		assertEquals(4, rows(a, 0).getItem(0).getOrderActualState()); // the list heard of it
	}

	@Test
	public void paidDetailDeletes() {
		String no = StandIn.order("sk6", 1);
		StandIn.paid(no);
		OrderListActivity a = open(2);
		StandIn.waitUntil(() -> rows(a, 2).getCount() == 1);
		rows(a, 2).getView(0, null, null).performClick();
		OrderDetailActivity d = StandIn.next(a, OrderDetailActivity.class);
		StandIn.waitUntil(() -> text(d, R.id.tv_order_no).equals(no));
		// A paid order shows its pay time and hides the pay section.
		assertEquals(View.VISIBLE, d.findViewById(R.id.lt_order_paytime).getVisibility());
		assertEquals(View.GONE, d.findViewById(R.id.lt_pay).getVisibility());

		d.findViewById(R.id.btn_order_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn).performClick();
		StandIn.toast(R.string.order_del_succeed);
		assertTrue(d.isFinishing());
		// The delete also reaches the list and the server.
		assertEquals(0, rows(a, 2).getCount());
		assertEquals(0, serverOrders());
	}
}
