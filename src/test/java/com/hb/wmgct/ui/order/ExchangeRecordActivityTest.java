/*
 * Checks the exchange record list and the history screen opened from one of its rows. list() finds
 * a ListView and polls until its wrapped adapter has rows, so every list it returns is already
 * loaded. The first test logs in and makes one course exchange through QuestionNetwork before
 * opening the records. The second opens the history with no record id, expecting an error toast
 * and a closing activity.
 */
package com.hb.wmgct.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;
import com.hb.wmgct.net.interfaces.impl.QuestionNetwork;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExchangeRecordActivityTest {

	@Before
	public void setUp() {
		StandIn.start();
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	private static ListView list(android.app.Activity a, int id) {
		ListView l = a.findViewById(id);
		// Counting on the wrapped adapter ignores header views, so the poll ends only once data
		// rows exist.
		StandIn.waitUntil(() -> ((HeaderViewListAdapter) l.getAdapter()).getWrappedAdapter().getCount() > 0);
		return l;
	}

	@Test
	public void recordsAndTheirHistory() {
		StandIn.login("13800000000", "123456");
		QuestionNetwork.exchange("kp1", "4", "1", "1", null); // one course exchange in the question bank
		ExchangeRecordActivity a = Robolectric.buildActivity(ExchangeRecordActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ExchangeRecordActivity.class)).setup().get();
		ExchangeRecordAdapter records = (ExchangeRecordAdapter) ((HeaderViewListAdapter) list(a, R.id.exchange_record_list).getAdapter())
				.getWrappedAdapter();
		// Two records exist, the first showing the single exchange just made.
		assertEquals(2, records.getCount());
		assertEquals(1, records.getItem(0).getExchangedCount());

		// The row's click listener opens the history for that record.
		records.getView(0, null, null).performClick();
		ExchangeRecordHistoryActivity h = StandIn.next(a, ExchangeRecordHistoryActivity.class);
		ListView items = list(h, R.id.exchange_item_list);
		// The allowed count, 5 here, is read from the history screen's own header text.
		assertEquals(h.getString(R.string.allow_exchange_count) + "(次):5", ((TextView) h.findViewById(R.id.exchange_count_text)).getText().toString());
		// Position 1 is taken on the header-wrapped adapter, so header views count toward the
		// position.
		TextView point = ((HeaderViewListAdapter) items.getAdapter()).getView(1, null, items).findViewById(R.id.exchange_record_history_pointname);
		assertEquals(h.getString(R.string.exchange_pointName) + "单纯扩散", point.getText().toString());
	}

	@Test
	public void historyNeedsARecordId() {
		// created only: the looper has not yet run the server's reply, which would replace the toast text
		ExchangeRecordHistoryActivity h = Robolectric.buildActivity(ExchangeRecordHistoryActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ExchangeRecordHistoryActivity.class)).create().get();
		assertEquals(h.getString(R.string.error_data_hint), ShadowToast.getTextOfLatestToast());
		assertTrue(h.isFinishing());
	}
}
