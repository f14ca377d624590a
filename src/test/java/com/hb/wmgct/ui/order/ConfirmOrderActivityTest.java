/*
 * Checks the confirm-order screen reached the way a user reaches it, through the buy button of
 * CommodityDetailActivity. Each test logs in first and reads prices, counts and the pay mode from
 * the screen. Outcomes are checked both by toasts and by counting the account's orders per state
 * through OrderNetwork.getOrderList. Without PayingGateway installed, payment answers unpaid;
 * installing it lets payment go through. tearDown uninstalls it so no test inherits it. Free
 * orders and a combo overlapping an owned course follow their own paths.
 */
package com.hb.wmgct.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.callback.listener.PayingGateway;
import com.hb.wmgct.net.interfaces.impl.OrderNetwork;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.order.GetOrderListResultData;
import com.hb.wmgct.ui.mall.CommodityDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {

	@Before
	public void setUp() {
		StandIn.start();
		StandIn.login("13800000000", "123456");
	}

	@After
	public void tearDown() {
		// Uninstalling before stop keeps a test that installed the gateway from leaving later
		// tests paid.
		PayingGateway.uninstall();
		StandIn.stop();
	}

	/** The commodity detail's buy button, as a user reaches the confirm screen. */
	private ConfirmOrderActivity buy(String skuId) {
		CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class, new Intent(
				RuntimeEnvironment.getApplication(), CommodityDetailActivity.class).putExtra(CommodityDetailActivity.COMMODITY_ID, skuId))
				.setup().get();
		// The buy button is tapped only once its label is set and the detail has more than one
		// fragment, so the click acts on loaded SKU data.
		StandIn.waitUntil(() -> detail.btBuy.getText().length() > 0 && detail.getSupportFragmentManager().getFragments().size() > 1);
		detail.btBuy.performClick();
		// Returns the confirm screen the detail started, as a built activity.
		return StandIn.next(detail, ConfirmOrderActivity.class);
	}

	private static String text(ConfirmOrderActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * States as used in these tests: "1" holds pending (unpaid) orders, "2" paid ones; the second
	 * argument asks for page "1".
	 */
	private static int orders(String state) {
		ResultObject r = OrderNetwork.getOrderList(state, "1");
		return ResultObject.getData(r, GetOrderListResultData.class).getOrderList().size();
	}

	@Test
	public void submitsAndStaysUnpaid() {
		ConfirmOrderActivity a = buy("sk5");
		assertEquals("课程兑换5次", text(a, R.id.produce_sku_title));
		assertEquals("50.0", text(a, R.id.price));
		// The preferential price is what gets charged.
		assertEquals("40.0", text(a, R.id.preferential_price));
		assertEquals("1", text(a, R.id.count_text));
		// One unit at 40.0 gives a 40.0 total.
		assertEquals("40.0", text(a, R.id.submit_text));

		a.findViewById(R.id.sku_layout).performClick(); // pay mode picker: Alipay only
		AdapterView<?> modes = ShadowDialog.getLatestDialog().findViewById(R.id.produce_sku_list);
		// The count includes a header and a footer, so position 1 is the only real pay mode.
		assertEquals(3, modes.getCount()); // refresh header, Alipay, footer
		modes.performItemClick(null, 1, 1);
		// Picking a mode closes the picker dialog.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(a.getString(R.string.ali_pay_mode), text(a, R.id.pay_mode_text));

		a.findViewById(R.id.submit_button).performClick();
		StandIn.toast(R.string.pay_failed); // billing answers unpaid
		// An unpaid order keeps the screen open, and the order is left pending: one in state "1",
		// none in state "2".
		assertFalse(a.isFinishing());
		assertEquals(1, orders("1"));
		assertEquals(0, orders("2"));
	}

	@Test
	public void aPaymentThatGoesThroughMarksTheOrderPaid() {
		PayingGateway.install();
		ConfirmOrderActivity a = buy("sk5");
		a.findViewById(R.id.submit_button).performClick();
		StandIn.toast(R.string.pay_succeed);
		// A successful payment closes the screen and moves the order from state "1" to state "2".
		assertTrue(a.isFinishing());
		assertEquals(0, orders("1"));
		assertEquals(1, orders("2"));
	}

	@Test
	public void freeOrderEndsWithoutPaying() {
		ConfirmOrderActivity a = buy("sk7");
		// A zero total lets submit skip payment altogether.
		assertEquals("0.0", text(a, R.id.submit_text));
		a.findViewById(R.id.submit_button).performClick();
		StandIn.toast(R.string.submit_order_success_return_hint);
		assertTrue(a.isFinishing());
		// Result code 1 is handed back to whichever screen started this one.
		assertEquals(1, shadowOf(a).getResultCode());
		assertEquals(1, orders("2"));
	}

	@Test
	public void paidOrderOwnsItsGoodsAndOverlapAsksFirst() {
		// The order for sk2 is created and marked paid before any screen opens, so the first load
		// already sees it owned.
		StandIn.paid(StandIn.order("sk2", 1)); // the gateway reports sk2 paid
		CommodityDetailActivity owned = Robolectric.buildActivity(CommodityDetailActivity.class, new Intent(
				RuntimeEnvironment.getApplication(), CommodityDetailActivity.class).putExtra(CommodityDetailActivity.COMMODITY_ID, "sk2"))
				.setup().get();
		// The buy button disables only after ownership is loaded, hence the poll.
		StandIn.waitUntil(() -> !owned.btBuy.isEnabled());
		assertEquals(owned.getString(R.string.blend_subject_has_buy), owned.btBuy.getText().toString());

		ConfirmOrderActivity a = buy("sk4"); // the combo holds the course bought above
		a.findViewById(R.id.submit_button).performClick();
		// The overlap check answers asynchronously, so the test waits for a dialog that has an ok
		// button.
		StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals(a.getString(R.string.open_alipay_pav_hint), ((TextView) ask.findViewById(R.id.msg_text)).getText().toString());
		// Confirming goes on to payment, which fails here since no gateway is installed, and the
		// dialog closes.
		ask.findViewById(R.id.btn_ok).performClick();
		StandIn.toast(R.string.pay_failed);
		assertFalse(ask.isShowing());
	}
}
