/*
 * Reaches BuyProduceSkuActivity the way a user with no exchange times does: a real question
 * answered wrong, then a lesson from its analysis, whose dialog offers the purchase. setUp
 * registers a new account through AccountNetwork with the SMS code StandIn holds for that number,
 * then logs in. The account therefore owns no exchange package. The test checks the SKU chips,
 * that a SKU must be picked before buying, and how count and SKU multiply into the total. It ends
 * by checking that ConfirmOrderActivity receives the chosen SKU and count.
 */
package com.hb.wmgct.ui.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.net.interfaces.impl.AccountNetwork;
import com.hb.wmgct.ui.order.ConfirmOrderActivity;
import com.hb.wmgct.ui.question.real.SingleRealQuestionCoreActivity;
import com.hb.wmgct.ui.question.real.YearInfoListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying exchange times from the answer analysis of a user who owns no exchange package. */
@RunWith(RobolectricTestRunner.class)
public class BuyProduceSkuActivityTest {

	@Before
	public void setUp() {
		StandIn.start();
		// a newly registered user: no exchange packages
		AccountNetwork.sendSMSCode("13900000002", "1");
		// The code is read from StandIn for the number just sent, so registration must follow
		// sendSMSCode.
		AccountNetwork.registerNewAccount("13900000002", "123456", StandIn.sms("13900000002"), "s101", "李新", 1, 0);
		StandIn.login("13900000002", "123456");
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	private static String text(BuyProduceSkuActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void buyFromTheAnalysisWithAChosenSkuAndCount() {
		// a wrong real question, then the analysis' lesson of its exam point: no times left, "buy"
		YearInfoListActivity years = Robolectric.buildActivity(YearInfoListActivity.class, new Intent()
				.putExtra(".PARAM_SYLLABUSID", "kp2").putExtra(".PARAM_SYLLABUSTYPE", 4).putExtra(".PARAM_SYLLABUSNAME", "")).setup().get();
		// StandIn.text finds a view by its text; the year list loads asynchronously, so the row is
		// polled first.
		StandIn.waitUntil(() -> StandIn.text(years, "2016-A1") != null);
		StandIn.text(years, "2016-A1").performClick();
		SingleRealQuestionCoreActivity q = StandIn.next(years, SingleRealQuestionCoreActivity.class);
		StandIn.waitUntil(() -> StandIn.text(q, "A. ") != null);
		StandIn.text(q, "A. ").performClick();
		// Choosing option A and then showing the result reveals the analysis with its lesson list.
		q.findViewById(R.id.btn_show_result).performClick();
		StandIn.waitUntil(() -> StandIn.text(q.findViewById(R.id.lesson_layout_list), "易化扩散") != null);
		// tapRow taps the list row that holds the matching text.
		StandIn.tapRow(StandIn.text(q.findViewById(R.id.lesson_layout_list), "易化扩散"));
		StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() != null
				&& StandIn.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "课程兑换次数已用完") != null);
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertEquals("购买兑换次数后可兑换“易化扩散”", ((TextView) dialog.findViewById(R.id.dialogcontent_tv)).getText().toString());
		// Confirming the dialog starts the buy screen.
		dialog.findViewById(R.id.confirm_button).performClick();
		BuyProduceSkuActivity a = StandIn.next(q, BuyProduceSkuActivity.class);

		// the course-exchange SKUs, the first one shown
		StandIn.waitUntil(() -> a.findViewById(R.id.commodity_detail_number_sku) != null);
		ViewGroup skus = a.findViewById(R.id.commodity_detail_number_sku);
		assertEquals(2, skus.getChildCount());
		assertEquals("5次", ((TextView) skus.getChildAt(0)).getText().toString());
		assertEquals("1次", ((TextView) skus.getChildAt(1)).getText().toString());
		// The first SKU's title and prices are shown, though it is not yet chosen.
		assertEquals("课程兑换5次", text(a, R.id.commodity_detail_title_value));
		assertEquals("原价：50.0", text(a, R.id.commodity_detail_price));
		assertEquals("40.0", text(a, R.id.commodity_detail_preferential_price));

		// buy with no SKU chosen yet
		a.btBuy.performClick();
		assertEquals("请先选择套餐", ShadowToast.getTextOfLatestToast());
		// The refused buy shows a toast and starts nothing.
		assertNull(shadowOf(a).getNextStartedActivity());

		skus.getChildAt(1).performClick();
		// Choosing the second chip switches the title to that SKU.
		assertEquals("课程兑换1次（体验）", text(a, R.id.commodity_detail_title_value));
		a.findViewById(R.id.commodity_detail_number_bt_incline).performClick();
		a.findViewById(R.id.commodity_detail_number_bt_incline).performClick();
		// Two taps raise the count from 1 to 3.
		assertEquals("3", text(a, R.id.commodity_detail_number_tv_number));
		// The total is count times the chosen SKU's times: 3 × 1 = 3.
		assertEquals("3", text(a, R.id.commodity_detail_number_tv_total));
		skus.getChildAt(0).performClick();
		// Switching SKU keeps the count, so the total becomes 3 × 5 = 15.
		assertEquals("15", text(a, R.id.commodity_detail_number_tv_total));

		a.btBuy.performClick();
		ConfirmOrderActivity order = StandIn.next(a, ConfirmOrderActivity.class);
		assertEquals("课程兑换5次", ((TextView) order.findViewById(R.id.produce_sku_title)).getText().toString());
		assertEquals("3", ((TextView) order.findViewById(R.id.count_text)).getText().toString());
		// Three units at the 40.0 preferential price come to 120.0.
		assertEquals("120.0", ((TextView) order.findViewById(R.id.submit_text)).getText().toString());
	}
}
