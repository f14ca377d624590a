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
		// the real-question screens hand their question list over in static fields, which a screen
		// an earlier test left open still holds
		com.hb.wmgct.ui.question.real.SingleRealQuestionCoreActivity.mQuestionIndexList = null;
		com.hb.wmgct.ui.question.real.RealQuestionIndexActivity.mParamQuestionIndexData = null;
		// the screens an earlier test left open stay registered on the (static) event bus and would
		// get this test's events (e.g. a player's ".Event_PlayInit_Finished"): forget them
		try {
			for (String name : new String[] { "mSubscriptions", "mTargets" }) {
				java.lang.reflect.Field f = org.android.eventbus.eventbus.EventBus.class.getDeclaredField(name);
				f.setAccessible(true);
				((java.util.List<?>) f.get(org.android.eventbus.eventbus.EventBus.getDefault())).clear();
			}
			// so is the study progress manager, with the submit task of a player never closed
			java.lang.reflect.Field progress = com.hb.studycontrol.progress.StudyProgressManager.class.getDeclaredField("instance");
			progress.setAccessible(true);
			progress.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		startP2PS();
		return server;
	}

	public static void stop() {
		// requests still running would answer into the next test: let them end while the server is up,
		// and deliver their answers in this one
		settle();
		if (server != null) {
			server.stop();
			server = null;
		}
		if (p2ps != null) {
			p2ps.destroy();
			p2ps = null;
		}
	}

	/** Lets the running requests end and delivers their answers (and the image loader's and players' threads, given a moment). */
	public static void settle() {
		for (int i = 0; i < 10; i++) {
			quiet(com.hb.wmgct.net.http.HttpTaskRunner.getInstance());
			quiet(com.hb.studycontrol.net.http.HttpTaskManager.getInstance());
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	private static void quiet(Object taskRunner) {
		try {
			java.lang.reflect.Field f = taskRunner.getClass().getDeclaredField("executor");
			f.setAccessible(true);
			java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) f.get(taskRunner);
			long end = System.currentTimeMillis() + 5000;
			while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
				Thread.sleep(10);
			}
		} catch (ReflectiveOperationException | InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Sets which networks are up (the active one is Wi-Fi, else mobile); both false = offline. */
	public static void network(boolean wifi, boolean mobile) {
		android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo w = networkInfo(android.net.ConnectivityManager.TYPE_WIFI, wifi);
		android.net.NetworkInfo m = networkInfo(android.net.ConnectivityManager.TYPE_MOBILE, mobile);
		shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, w);
		shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE, m);
		shadowOf(cm).setActiveNetworkInfo(wifi ? w : mobile ? m : null);
	}

	/** Gives the app package a signing certificate, as an installed app has (Robolectric's has none). */
	public static void signPackage() {
		android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new android.content.pm.Signature[] {
				new android.content.pm.Signature("30820122") };
	}

	private static android.net.NetworkInfo networkInfo(int type, boolean up) {
		return org.robolectric.shadows.ShadowNetworkInfo.newInstance(up ? android.net.NetworkInfo.DetailedState.CONNECTED
				: android.net.NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, up ? android.net.NetworkInfo.State.CONNECTED
						: android.net.NetworkInfo.State.DISCONNECTED);
	}

	private static org.robolectric.android.controller.ServiceController<welbetor.P2PSService> p2ps;

	/**
	 * A fresh P2PS service (the stand-in that downloads and plays courseware) answers every bind, and
	 * the download singletons forget the service and listeners of an earlier test.
	 */
	private static void startP2PS() {
		try {
			for (Class<?> c : new Class<?>[] { com.hb.vplayer.offline.OfflineManager.class, com.hb.wmgct.ui.download.DownloadTaskManager.class }) {
				java.lang.reflect.Field f = c.getDeclaredField("instance");
				f.setAccessible(true);
				f.set(null, null);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
		android.content.Intent bind = new android.content.Intent(app, welbetor.P2PSService.class);
		p2ps = org.robolectric.Robolectric.buildService(welbetor.P2PSService.class, bind).create();
		shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, welbetor.P2PSService.class),
				p2ps.get().onBind(bind));
	}

	/**
	 * The logged-in user sits the self-test paper and hands it in through the app's net layer, the
	 * first `right` questions answered correctly and the rest left blank; returns the answer paper id.
	 */
	public static String handInSelfTest(int right) {
		com.alibaba.fastjson.JSONObject ap = (com.alibaba.fastjson.JSONObject) com.alibaba.fastjson.JSON.toJSON(
				com.hb.wmgct.net.interfaces.impl.PaperNetwork.getTestPaperQuestionList("").getData());
		com.alibaba.fastjson.JSONArray items = new com.alibaba.fastjson.JSONArray();
		for (Object big : ap.getJSONArray("questionItemDtos")) {
			com.alibaba.fastjson.JSONArray qs = new com.alibaba.fastjson.JSONArray();
			for (Object q : ((com.alibaba.fastjson.JSONObject) big).getJSONArray("answerQuestionDtos")) {
				com.alibaba.fastjson.JSONObject o = (com.alibaba.fastjson.JSONObject) q;
				if (right-- > 0) {
					qs.add(new com.alibaba.fastjson.JSONObject().fluentPut("questionId", o.get("questionId")).fluentPut("answersResult", o.get("correctAnswers")));
				}
			}
			items.add(new com.alibaba.fastjson.JSONObject().fluentPut("questions", qs));
		}
		String id = ap.getString("answerExamPaperId");
		com.hb.wmgct.net.interfaces.impl.PaperNetwork.submitAllQuestionAnswer(com.alibaba.fastjson.JSON.toJavaObject(
				new com.alibaba.fastjson.JSONObject().fluentPut("answerExamPaperId", id).fluentPut("questionItems", items), com.hb.wmgct.net.model.paper.ReplyDtoModel.class),
				"true", "", "1");
		return id;
	}

	/**
	 * Logs a user in as the login screen does, through the app's own account calls: CAS session opened,
	 * profile fetched, account row stored and current user set. Seed user: "13800000000", "123456".
	 */
	public static void login(String phone, String password) {
		if (com.hb.wmgct.net.interfaces.impl.AccountNetwork.accountLogin(phone, password).getHead().getCode() != 200
				|| com.hb.wmgct.account.UserInfoFetcher.onGetUserInfoResult(
						com.hb.wmgct.net.interfaces.impl.AccountNetwork.getUserInfo(phone, password, "")) != 1) {
			fail("login refused for " + phone);
		}
	}

	/** Orders `count` of a SKU for the logged-in user through the app's own order call; returns the order number. */
	public static String order(String skuId, int count) {
		com.hb.wmgct.net.model.order.SubmitOrderParam p = new com.hb.wmgct.net.model.order.SubmitOrderParam();
		p.setProduceSkuId(skuId);
		p.setPurchaseQuantity(count);
		return ((com.hb.wmgct.net.model.order.SubmitOrderResultData) com.hb.wmgct.net.interfaces.impl.OrderNetwork
				.submitOrder(new java.util.ArrayList<>(java.util.Collections.singletonList(p)), 1).getData()).getOrderNo();
	}

	/** The SMS code the stand-in last sent to the phone, as the phone received it. */
	public static String sms(String phone) {
		return server.smsSentTo(phone);
	}

	/** The payment gateway's notify to the stand-in (billing itself never pays): the order is paid, its goods granted. */
	public static void paid(String orderNo) {
		try (java.io.InputStream in = new java.net.URL("http://127.0.0.1:" + server.port() + "/_pay/notify?out_trade_no=" + orderNo).openStream()) {
			org.junit.Assert.assertEquals("success", new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The activity that `from` started last, checked to be `cls`, started with the app's own intent. */
	public static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> cls) {
		android.content.Intent intent = shadowOf(from).getNextStartedActivity();
		org.junit.Assert.assertNotNull("no activity started by " + from.getClass().getSimpleName(), intent);
		org.junit.Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
		return org.robolectric.Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The first shown TextView under `root` whose text starts with `prefix`, or null. */
	public static android.widget.TextView text(android.view.View root, String prefix) {
		if (root instanceof android.widget.TextView && root.isShown() && ((android.widget.TextView) root).getText().toString().startsWith(prefix)) {
			return (android.widget.TextView) root;
		}
		for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
			android.widget.TextView found = text(((android.view.ViewGroup) root).getChildAt(i), prefix);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The first shown TextView of the activity whose text starts with `prefix`, or null. */
	public static android.widget.TextView text(android.app.Activity a, String prefix) {
		return text(a.getWindow().getDecorView(), prefix);
	}

	/** Clicks `v` or, if it has no click listener, its nearest ancestor that has one (a list row). */
	public static void click(android.view.View v) {
		android.view.View target = v;
		while (!target.hasOnClickListeners() && target.getParent() instanceof android.view.View) {
			target = (android.view.View) target.getParent();
		}
		target.performClick();
	}

	/** Waits until the latest toast shows the string `resId`. */
	public static void toast(int resId) {
		String s = org.robolectric.RuntimeEnvironment.getApplication().getString(resId);
		waitUntil(() -> s.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
	}

	/** Taps the list row (AdapterView item, expandable-list group) that holds `inRow`, as a finger does. */
	public static void tapRow(android.view.View inRow) {
		android.view.View row = inRow;
		while (!(row.getParent() instanceof android.widget.AdapterView)) {
			row = (android.view.View) row.getParent();
		}
		android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}

	/**
	 * The logged-in user answers one question-bank question through the app's net layer
	 * (category 1 real, 2 strengthen; enterType as the real-question screens send it).
	 */
	public static void answer(String questionId, String category, String enterType, String... optionIds) {
		com.hb.wmgct.net.model.question.AnswerModel a = new com.hb.wmgct.net.model.question.AnswerModel();
		a.setQuestionId(questionId);
		a.setAnswersResult(new java.util.ArrayList<String>(java.util.Arrays.asList(optionIds)));
		org.junit.Assert.assertEquals(200, com.hb.wmgct.net.interfaces.impl.QuestionNetwork.submitQuestionAnswer(
				java.util.Collections.singletonList(a), category, enterType).getHead().getCode());
	}

	/** Types the text into the activity's EditText with that id. */
	public static void type(android.app.Activity a, int id, String text) {
		((android.widget.EditText) a.findViewById(id)).setText(text);
	}

	/** Clicks the view with that id and runs the app until that toast shows. */
	public static void clickThenToast(android.app.Activity a, int id, String toast) {
		a.findViewById(id).performClick();
		waitUntil(() -> toast.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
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
