/*
 * Drives AccountApi calls against the backend that StandIn.start brings up before each test, and
 * checks the head code of the ResultObject that each call hands to a main-looper Handler. A
 * password login followed by a user-info call gives 200 twice, while the same user-info call with
 * no login first gives 401. So the later call depends on the session that login opens. Each reply
 * lands in one shared field and await consumes it, so calls must be awaited one at a time.
 */
package com.hb.wmgct.net.interfaces;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hb.wmgct.StandIn;
import com.hb.wmgct.net.model.ResultObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The request layer: AccountApi through HttpTaskRunner, CAS login and session, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {

	/**
	 * Latest message the handler got; null means none is pending. await sets it back to null so
	 * the next call's reply is not mistaken for this one.
	 */
	private Message reply;
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Message.obtain copies the message, because the looper recycles the original once
			// handleMessage returns and its fields would be cleared.
			reply = Message.obtain(msg);
		}
	};

	@Before
	public void setUp() {
		StandIn.start();
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/**
	 * Waits through StandIn.waitUntil until a reply arrives, asserts its what code, returns its
	 * obj as a ResultObject and clears the field for the next call.
	 */
	private ResultObject await(int what) {
		StandIn.waitUntil(() -> reply != null);
		assertEquals(what, reply.what);
		ResultObject result = (ResultObject) reply.obj;
		reply = null;
		return result;
	}

	@Test
	public void passwordLoginOpensASessionForUserCalls() {
		AccountApi.accountLogin(handler, "13800000000", "123456");
		assertEquals(200, await(258).getHead().getCode());

		// Empty arguments give 200 here but 401 in userCallWithoutSessionComesBackAs401, so the
		// result turns on the earlier login and not on the arguments.
		AccountApi.getUserInfo(handler, "", "", "");
		assertEquals(200, await(264).getHead().getCode());
	}

	@Test
	public void wrongPasswordIsRefusedWith501() {
		AccountApi.accountLogin(handler, "13800000000", "wrong-pass");
		ResultObject result = await(258);
		assertEquals(501, result.getHead().getCode());
	}

	@Test
	public void userCallWithoutSessionComesBackAs401() {
		AccountApi.getUserInfo(handler, "", "", "");
		assertEquals(401, await(264).getHead().getCode());
	}
}
