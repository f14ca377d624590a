/*
 * Manages app licensing through a P2PSActivate activator. It derives a hardware fingerprint,
 * builds the auth-server URLs, and keeps the activation state in private SharedPreferences as
 * Base64. The constructor restores the saved state and uid, copies the bundled CA certificate into
 * the app data directory, creates the activator, then polls it once a second on a Handler. Each
 * poll saves changed state and maps the activator's status string to an AUTHR_RESULT code, which
 * is posted to the registered IUserLicense listener. pause, resume and close stop or restart that
 * polling.
 */
package b00li.license;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import b00li.util.MD5Util;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

import zensaren.P2PSActivate;

public class UserLicense {

	static final public String TAG = "UserLicense ";

	// activate result
	/**
	 * 激活成功
	 */
	static public final int AUTHR_RESULT_OK = 0;
	/**
	 * Bad Hardware MAC
	 */
	static public final int AUTHR_RESULT_BADHARDWARE = 1010;

	/**
	 * 不存在的序列号
	 */
	static public final int AUTHR_RESULT_NOT_FOUND = 1007;

	/**
	 * 过期
	 */
	static public final int AUTHR_RESULT_EXPIRED = 1008;

	/**
	 * 禁用
	 */
	static public final int AUTHR_RESULT_DISABLED = 1009;

	/**
	 * 找不到客户
	 */
	static public final int AUTHR_RESULT_CUSTOMER_NOT_FOUND = 1011;

	/**
	 * 找不到序列号
	 */
	static public final int AUTHR_RESULT_NO_NOT_FOUND = 1012;

	/**
	 * 产品型号不匹配
	 */
	static public final int AUTHR_RESULT_PRODUCT_MISMATCH = 1013;

	/** 服务器错误 */
	static public final int AUTHR_RESULT_SERVERERROR = 1014;

	/**
	 * 网络错误
	 */
	static public final int AUTHR_RESULT_NETWORK_ERROR = 1015;

	private P2PSActivate _activater;
	private Context _app;
	private SharedPreferences _sharedPreferences;
	private String _appLicName; // app name sent to the auth server
	private SharedPreferences.Editor _editor;

	private String _userInfoStr;

	IUserLicense _userIntf;
	private Handler _handler;
	/**
	 * Counts the nested Looper.loop calls opened by getWIFIAddress; the delayed Runnable throws to
	 * leave the loop only while this is non-zero.
	 */
	volatile int _looping = 0;
	private int _appVersion;
	private int _appHashCode;
	private String _packageName;
	private String[] _authUrls;

	public UserLicense(Context app, String[] authUrls, String appLicName) {
		_appLicName = appLicName;
		_app = app;
		_authUrls = authUrls;
		_sharedPreferences = app.getSharedPreferences(TAG, app.MODE_PRIVATE);
		_editor = _sharedPreferences.edit();
		_userInfoStr = _sharedPreferences.getString("userInfo",null);
		String uid = _sharedPreferences.getString("uid", null);


		// Bound to the looper of the constructing thread, which must therefore have one. Polling,
		// listener callbacks and the nested loops in getWIFIAddress all run through it.
		_handler = new Handler();

		try {
			PackageInfo packageInfo =
					_app.getPackageManager().getPackageInfo(_app.getPackageName(),
							PackageManager.GET_SIGNATURES);

			// Hash of the first signing certificate, mixed into the hardware fingerprint. If the
			// package lookup fails, this field, _packageName and _appVersion keep their default
			// values.
			_appHashCode = packageInfo.signatures[0].hashCode();
			_packageName = _app.getPackageName();
			_appVersion = packageInfo.versionCode;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// The certificate must be on disk before createActivater passes its path to P2PSActivate.
		copyCrtFile();
		createActivater(uid, null);
		// A saved state is decoded from Base64 and given to the activator, so it starts from the
		// last stored activation.
		if (_userInfoStr != null && !_userInfoStr.equals("")) {
			_activater.setActivateState(decryptBASE64(_userInfoStr));
		}

		// force is true so the first load saves and reports the status even when it matches the
		// stored one.
		loadUserInfo(true);

		_startLoaderLoop();

	}

	final void _startLoaderLoop() {
		// Reschedules itself after each run, giving one load per second until pause or close
		// removes all pending callbacks.
		_handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				loadUserInfo(false);
				_startLoaderLoop();

			}
		}, 1000);
	}

	/**
	 * Overwrites dataDir/ca.crt from the asset of the same name on every construction, in 4 KB
	 * chunks. A failure is only printed, leaving whatever file was already there.
	 */
	private void copyCrtFile() {
		InputStream is = null;
		FileOutputStream os = null;
		try {
			is = _app.getAssets().open("ca.crt");
			os = new FileOutputStream(getCrtPath());
			byte[] temp = new byte[1024*4];
			int len = 0;
			while ((len = is.read(temp)) != -1) {
				os.write(temp, 0, len);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (os != null) {
					os.close();
				}

				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void createActivater(String id, String cid) {
		// The previous activator is closed before a new one replaces it.
		if (_activater != null) {
			_activater.close();
			_activater = null;
		}
		
		String hardware = this.getUserMac();
		
		String authUrl = "";
		// Builds one URL per auth base and joins them with |. For example, bases A and B with
		// hardware H, version 3 and only an id 9 give
		// A&hardware=H&ver=3&id=9|B&hardware=H&ver=3&id=9. Parameters are appended with &, so each
		// base is expected to already end in a query string.
		for(int i = 0; i < _authUrls.length; i++) {
			if(authUrl.length() != 0) {
				authUrl += "|";
			}
			authUrl += _authUrls[i] + "&hardware=" + hardware + "&ver=" + _appVersion;
			if (id != null && id.length() != 0) {
				authUrl += "&id="+id;
			}

			if (cid != null && cid.length() != 0) {
				authUrl += "&cid="+cid;
			}

			if (_appLicName != null) {
				authUrl += "&app_name="+_appLicName;
			}
		}
		
		try {
			// A failed construction is only printed, which leaves _activater null.
			_activater = new P2PSActivate(_app, authUrl, getCrtPath());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected static byte[] decryptBASE64(String key) {
		return Base64.decode(key, Base64.DEFAULT);
	}

	protected static String encryptBASE64(byte[] key) {
		return Base64.encodeToString(key, Base64.DEFAULT);
	}

	private String getCPUID() {
		try {
			StringBuffer sbuf = new StringBuffer(2048);
			BufferedReader br = new BufferedReader(new FileReader("/proc/cpuinfo"));
			char temp[] = new char[1024];
			int sz = 0;
			while ((sz = br.read(temp)) != -1) {
				sbuf.append(String.valueOf(temp, 0, sz));
			}
			br.close();

			String inbuf = sbuf.toString();

			//分解CPU信息
			int pos = inbuf.indexOf("\nSerial");
			if (pos == -1) return "";
			// Skips the seven characters of the newline plus Serial before searching for the
			// colon.
			pos += 7;
			pos = inbuf.indexOf(":", pos);
			if (pos == -1) return "";
			pos += 1;
			int pos2 = inbuf.indexOf("\n", pos);
			if (pos2 == -1) return "";

			String cpuid = inbuf.substring(pos, pos2).trim();
			Log.v("CPUID", cpuid);
			return cpuid;
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	private String getEthAddress() {
		try {
			StringBuffer sbuf = new StringBuffer(1000);
			BufferedReader br = new BufferedReader(new FileReader("/sys/class/net/eth0/address"));
			char temp[] = new char[1024];
			int sz = 0;
			while ((sz = br.read(temp)) != -1) {
				sbuf.append(String.valueOf(temp, 0, sz));
			}
			br.close();
			// Returned exactly as read, including any trailing newline.
			return sbuf.toString();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return "";
	}

	private String getWIFIAddress() {
		String wifiAddr = "";
		WifiManager wifi=(WifiManager)_app.getSystemService(Context.WIFI_SERVICE);
		if (wifi!=null){
			// Turns Wi-Fi on if needed and retries until the connection info gives a non-null MAC.
			// Each empty attempt waits about 100 ms inside a nested Looper.loop, which the posted
			// Runnable ends by throwing an exception that the catch below absorbs.
			for(;;) {
				if(!wifi.isWifiEnabled()) {
					wifi.setWifiEnabled(true);
				}

				WifiInfo info=wifi.getConnectionInfo();

				if (info!=null) {
					wifiAddr=info.getMacAddress();
					if (wifiAddr != null) break;
				}

				if (wifiAddr==null || wifiAddr.equals("")) {
					// 等待 100ms 后抛出异常以退出嵌套的消息循环
					_handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							if (_looping != 0) {
								throw new RuntimeException("Quit loop");
							}

						}
					}, 100);
					_looping++;
					try {
						_app.getMainLooper();
						Looper.loop();
					} catch (Exception e) {}
					_looping--;
				} else
					break;
			}
		}
		else {
			wifiAddr = "".trim();
		}
		return wifiAddr;
	}

	final void loadUserInfo(boolean force) {
		// notload means the activator has nothing yet, so neither storage nor the listener is
		// touched.
		String state = _activater.activateStatus();
		if (state.equals("notload")){
			return;
		}

		Log.v("UserLicense", "status="+state);

		// These error statuses are reported on every poll without storing the state.
		if (state.equals("internal") || state.equals("badparam")
				|| state.equals("ec_customer_not_found")
				|| state.equals("ec_no_not_found")
				|| state.equals("ec_product_mismatch")) {
			validateUserInfo();
			return;
		}

		String str = encryptBASE64(_activater.getActivateState());
		// The state is compared in its Base64 form, and it is saved and reported only on a change,
		// a first load or a forced load.
		if (_userInfoStr == null || !str.equals(_userInfoStr) || force) {
			_userInfoStr = str;
			_editor.putString("userInfo", _userInfoStr);
			_editor.commit();

			validateUserInfo();
		}

	}

	private int validateUserInfo() {
		int ret = AUTHR_RESULT_SERVERERROR;

		String sts = _activater.activateStatus();

		// 更新本地存储的UID
		String uid = getUID();
		if (uid != null && !uid.equals("")) {
			_editor.putString("uid", uid);
			_editor.commit();
		}

		if (sts.equals("ok")) {
			ret = 0;
		} else if (sts.equals("badparam")) {
			ret = AUTHR_RESULT_SERVERERROR;
		} else if (sts.equals("notfound")) {
			ret = AUTHR_RESULT_NOT_FOUND;
		} else if (sts.equals("internal")) {
			ret = AUTHR_RESULT_SERVERERROR;
		} else if (sts.equals("expired")) {
			ret = AUTHR_RESULT_EXPIRED;
		} else if (sts.equals("disabled")) {
			ret = AUTHR_RESULT_DISABLED;
		} else if (sts.equals("badhardware")) {
			ret = AUTHR_RESULT_BADHARDWARE;
		} else if (sts.equals("ec_product_mismatch")) {
			ret = AUTHR_RESULT_PRODUCT_MISMATCH;
		} else if (sts.equals("ec_customer_not_found")) {
			ret = AUTHR_RESULT_CUSTOMER_NOT_FOUND;
		} else if (sts.equals("ec_no_not_found")) {
			ret = AUTHR_RESULT_NO_NOT_FOUND;
		} else {
			// Any status not matched above maps to -1.
			ret = -1;
		}

		final int err = ret;

		// The listener is called from a posted Runnable on the handler's thread, after this method
		// has already returned its code.
		_handler.post(new Runnable() {
			@Override
			public void run() {
				if (_userIntf != null) {
					_userIntf.onUserInfoLoaded(err);
				}
			}
		});

		return ret;
	}

	public String activateStatus() {
		return _activater.activateStatus();
	}

	public void activateWithUID(String uid) {
		if (_activater != null) {
			_activater.close();
			_activater = null;
		}

		if (uid == null) {
			uid = "";
		}

		uid = uid.trim();
		// The new trimmed UID is sent as id, and the previously stored UID as cid.
		createActivater(uid, _sharedPreferences.getString("uid", null));
	}

	public void close() {
		if (_activater != null) {
			_activater.close();
		}
		_activater = null;
		// Removing all callbacks also stops the one-second poll chain.
		_handler.removeCallbacksAndMessages(null);
	}

	public String getBalancers() {
		return _activater.getBalancers();
	}

	public String getChannelHost() {
		return _activater.allocServer("channel", true);
	}

	public long getCreateTime() {
		return _activater.getCreateTime();
	}

	protected String getCrtPath() {
		return _app.getApplicationInfo().dataDir +"/ca.crt";
	}

	public long getExpiredTime() {
		return _activater.getExpiredTime();
	}

	public String getExtra(String key) {

		return _activater.getExtra(key);
	}

	public String getLiveVideoHost() {

		return _activater.allocServer("live", true);
	}

	public long getServerTime() {
		return _activater.getServerTime();
	}

	public String getUID() {

		return _activater.getUID();
	}

	public String getUserMac() {
		String mac = P2PSActivate.getMac("eth0");
		if (mac == null) {
			mac = "";
		}
		//获取WIFI地址
		String str = _appHashCode + _packageName + getWIFIAddress() + getCPUID() + mac;
		// The fingerprint is the first 16 characters of MD5Util.MD5 over the signature hash,
		// package name, Wi-Fi MAC, CPU serial and eth0 MAC. getWIFIAddress may block here until a
		// Wi-Fi MAC is available.
		return MD5Util.MD5(str).substring(0, 16);

	}

	public String getVodHost() {
		return _activater.allocServer("vod", true);
	}

	public void pause() {
		// Stops polling and drops any pending listener callbacks; resume starts a new poll chain.
		_handler.removeCallbacksAndMessages(null);
	}

	public void resume() {
		_startLoaderLoop();
	}

	public void setUserLicenseInterface(IUserLicense lic) {
		_userIntf = lic;
	}

	public interface IUserLicense {
		void onUserInfoLoaded(int result);
	}
}
