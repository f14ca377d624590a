package com.hb.wmgct;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hb.cas.auth.CasSessionHolder;

import java.util.function.BooleanSupplier;

import backend.StandInServer;

/**
 * Test support: a fresh backend stand-in for each test, with the app's server setting pointed at
 * it and the app's session state cleared.
 */
public final class StandIn {

	private static StandInServer server;

	private StandIn() {
	}

	/** Starts a new stand-in on a free loopback port; call it in @Before. */
	public static StandInServer start() {
		stop();
		try {
			server = StandInServer.start(0);
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		System.setProperty("wmgct.server", "127.0.0.1:" + server.port());
		AppConfig.loadServerSetting();
		AppConfig.getInstance().setUserLogin(false);
		AppConfig.getInstance().setCurrentUser(null);
		AppConfig.getInstance().setStudyPlan(null);
		CasSessionHolder.setLoginCookieModel(null);
		return server;
	}

	public static void stop() {
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	/** Runs the main looper until the condition holds: replies arrive from the request threads. */
	public static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for the app");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}
}
