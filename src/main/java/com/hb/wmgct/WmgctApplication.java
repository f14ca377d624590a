/*
 * Sets up app-wide state at start: the static instance and a main-looper Handler, the server
 * addresses from AppConfig, the image loader, the database and the offline manager. It also
 * registers itself for activity lifecycle callbacks. The list it keeps holds the activities that
 * are created and not yet destroyed, so exitApplication can finish them newest first.
 */
package com.hb.wmgct;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.activeandroid.ActiveAndroid;
import com.hb.vplayer.offline.OfflineManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 应用程序入口
 * <p>
 * Keeps the static instance, the main-thread Handler and the list of the app's live activities
 * (so exitApplication can finish them), and sets up Universal-Image-Loader and the database.
 */
public class WmgctApplication extends Application implements Application.ActivityLifecycleCallbacks {

	private static WmgctApplication instance;

	private static Handler handler;

	/**
	 * 倒计时按钮的结束时间（CountDownTimeButtonView），第一次保存前为null
	 */
	public static Map<String, Long> countDownTime;

	/** Activities created and not yet destroyed, oldest first. */
	private final List<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		handler = new Handler(Looper.getMainLooper());
		// 服务器地址（系统属性 wmgct.server）
		AppConfig.loadServerSetting();
		// Registered in onCreate, before any activity exists, so every activity created afterwards
		// is added to the list.
		registerActivityLifecycleCallbacks(this);
		// 图片加载
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		// 数据库
		ActiveAndroid.initialize(this);
		// 离线下载（P2PS服务在首次使用OfflineManager时绑定）
		OfflineManager.setApplication(this);
	}

	public static Context getContext() {
		// Null until onCreate has run.
		return instance;
	}

	public static WmgctApplication getInstance() {
		return instance;
	}

	/**
	 * 主线程Handler
	 */
	public static Handler getHandler() {
		// Created lazily when this is called before onCreate; either way the Handler is bound to
		// the main looper.
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		return handler;
	}

	/**
	 * 退出程序：关闭所有已打开的Activity
	 */
	public static void exitApplication() {
		if (instance == null) {
			return;
		}
		// Works on a copy so that removals in onActivityDestroyed cannot change the list while the
		// loop walks it.
		List<Activity> open = new ArrayList<Activity>(instance.activities);
		// Runs from newest to oldest, and skips activities already finishing so finish is not
		// called on them a second time.
		for (int i = open.size() - 1; i >= 0; i--) {
			Activity activity = open.get(i);
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		activities.add(activity);
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// remove matches by equals and drops only the first matching entry.
		activities.remove(activity);
	}
}
