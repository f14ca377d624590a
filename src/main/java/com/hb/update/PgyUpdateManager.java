package com.hb.update;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.hb.update.net.model.UpdateResponseModel;
import com.hb.wmgct.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import b00li.update.Update;

/**
 * 应用更新。The latest version record is read from the app's backend at
 * {@value #VERSION_PATH} (plain JSON, see {@link UpdateResponseModel}).
 * checkIsUpdateWithPgy compares it with the installed versionCode; pgyUpdate hands the same
 * address to b00li.update.Update, which downloads the installer, checks its MD5 and then installs
 * it.
 */
public class PgyUpdateManager {

	/** Path of the version record under the server host. */
	public static final String VERSION_PATH = "home/appVersion/latestVersion";

	private static final int TIMEOUT = 15000;

	/**
	 * Asks the server for the latest version on a background thread and tells the callback on the
	 * UI thread: 0 newer version, 1 no newer version, 2 no answer.
	 */
	public static void checkIsUpdateWithPgy(Activity activity, final String appKey, final String firToken,
			final UpdateCallback callback) {
		final Context app = activity.getApplicationContext();
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				UpdateResponseModel info = null;
				int status = UpdateCallback.STATUS_ERROR;
				try {
					info = JSON.parseObject(fetch(getVersionUrl(appKey, firToken)), UpdateResponseModel.class);
					if (info != null) {
						status = info.getVerCode() > getVersionCode(app) ? UpdateCallback.STATUS_NEW_VERSION
								: UpdateCallback.STATUS_NO_UPDATE;
					}
				} catch (Exception e) {
					e.printStackTrace();
					info = null;
				}
				final int result = status;
				final UpdateResponseModel model = info;
				if (callback != null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							callback.onUpdateReturned(result, model);
						}
					});
				}
			}
		}, "PgyUpdateCheck").start();
	}

	/**
	 * Downloads the newer version in the background and installs it once it is complete and its
	 * MD5 matches; an installer already downloaded is installed at once.
	 */
	public static void pgyUpdate(Activity activity, String appKey, String firToken) {
		final Update update = Update.getUpdate(activity.getApplicationContext(), getVersionUrl(appKey, firToken));
		if (update == null) {
			return;
		}
		if (update.getReady()) {
			update.install();
			return;
		}
		update.setOnUpdate(new Update.IUpdate() {
			@Override
			public void onNeedUpdate(int localVersion, String localVersionName, int latestVersion,
					String latestVersionName) {
				update.install();
			}
		});
		update.start();
	}

	static String getVersionUrl(String appKey, String firToken) {
		try {
			return AppConfig.getInstance().getServerHost() + VERSION_PATH + "?appKey="
					+ URLEncoder.encode(appKey == null ? "" : appKey, "UTF-8") + "&firToken="
					+ URLEncoder.encode(firToken == null ? "" : firToken, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static int getVersionCode(Context context) throws Exception {
		PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		return info.versionCode;
	}

	private static String fetch(String address) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		try {
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return new String(out.toByteArray(), "UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
