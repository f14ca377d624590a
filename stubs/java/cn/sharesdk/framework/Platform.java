/*
 * Stand-in for ShareSDK's Platform (sign-in/share service): no platform app or server is reached. authorize() grants
 * an authorisation at once: its PlatformDb gets a token, user id, name, icon and gender derived from the platform
 * name, and the listener's onComplete is called on the main thread; when the user refuses (setUserRefuses, as a
 * test may ask) onError is called instead. share() reports onComplete (something to share)
 * or onError (nothing to share) on the main thread.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

public abstract class Platform {

	public static final int ACTION_AUTHORIZING = 1;
	public static final int ACTION_SHARE = 9;

	/** Token lifetime granted by the stand-in, in seconds (30 days). */
	private static final long EXPIRES_IN = 30L * 24 * 60 * 60;

	/** The user's answer on the platform's authorisation page: true refuses. */
	private static volatile boolean userRefuses;

	private final String name;
	private final PlatformDb db;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private PlatformActionListener listener;
	private boolean ssoDisabled;

	protected Platform(String name) {
		this.name = name;
		this.db = new PlatformDb(name);
	}

	public String getName() {
		return name;
	}

	public PlatformDb getDb() {
		return db;
	}

	/** true turns single sign-on through the platform's own app off. */
	public void SSOSetting(boolean disabled) {
		this.ssoDisabled = disabled;
	}

	public void setPlatformActionListener(PlatformActionListener l) {
		this.listener = l;
	}

	public static void setUserRefuses(boolean refuses) {
		userRefuses = refuses;
	}

	public void authorize() {
		if (userRefuses) {
			deliver(ACTION_AUTHORIZING, null, new IllegalStateException("authorisation refused by the user"));
			return;
		}
		String key = name.toLowerCase(Locale.US);
		String userId = UUID.nameUUIDFromBytes(("user:" + name).getBytes()).toString().replace("-", "");
		String token = UUID.nameUUIDFromBytes(("token:" + name + ":" + userId).getBytes()).toString().replace("-", "");
		db.fill(token, userId, name + "用户", key + "_icon.png", "m", EXPIRES_IN);
		final HashMap<String, Object> res = new HashMap<String, Object>();
		res.put("userId", db.getUserId());
		res.put("nickname", db.getUserName());
		res.put("icon", db.getUserIcon());
		res.put("gender", db.getUserGender());
		deliver(ACTION_AUTHORIZING, res, null);
	}

	public void share(ShareParams sp) {
		if (isEmpty(sp.getText()) && isEmpty(sp.getUrl())) {
			deliver(ACTION_SHARE, null, new IllegalArgumentException("nothing to share"));
			return;
		}
		HashMap<String, Object> res = new HashMap<String, Object>();
		res.put("title", sp.getTitle());
		res.put("text", sp.getText());
		res.put("url", sp.getUrl());
		deliver(ACTION_SHARE, res, null);
	}

	private void deliver(final int action, final HashMap<String, Object> res, final Throwable error) {
		final PlatformActionListener l = listener;
		if (l == null) {
			return;
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (error != null) {
					l.onError(Platform.this, action, error);
				} else {
					l.onComplete(Platform.this, action, res);
				}
			}
		});
	}

	private static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/** What to share: a title, a text and a link. */
	public static class ShareParams {
		private String title;
		private String text;
		private String url;

		public void setTitle(String title) {
			this.title = title;
		}

		public String getTitle() {
			return title;
		}

		public void setText(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}
	}
}
