/*
 * Polls a JSON descriptor URL for a newer app version, downloads the installer into the app's data
 * directory, checks its MD5, then notifies a callback and lets the caller start installation.
 * start() spawns a DownloadThread that loops in download(): it fetches and parses the descriptor,
 * compares versionCode with the installed one, calls getInstaller, and sleeps _retryTime between
 * rounds. The worker keeps going only while it is the current _downloadThread, so stop() ends it
 * by clearing that field and interrupting the sleep. The worker writes _ready and install() reads
 * it. The installer and a .json copy of the descriptor both use the package name as their file
 * stem.
 */
package b00li.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;

import b00li.util.MD5Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class Update {
	private static Update gGlobalUpdate;
	private Context _app;
	private Handler _handler;
	private volatile boolean _ready = false;
	private String _packageName;
	private String _downloadPath;
	private String _appInfoUrl;
	/**
	 * Milliseconds; the default 300000 is five minutes.
	 */
	private volatile int _retryTime = 300000;
	/**
	 * Identity token for the worker: the loops compare the running thread with this field, so
	 * setting it to null ends download and any copy in progress.
	 */
	private volatile Thread _downloadThread;
	int _currentVersionCode;
	String _currentVersionName;
	IUpdate _onUpdate;

	/**
	 * Reads the installed version from the package manager and throws NameNotFoundException if the
	 * context's own package is not found. The Handler binds to the constructing thread's looper,
	 * so callbacks are delivered on that thread.
	 */
	public Update(Context app, String url) throws PackageManager.NameNotFoundException {
		_app = app;
		_downloadPath = app.getApplicationInfo().dataDir;
		_packageName = app.getApplicationInfo().packageName;
		PackageInfo pInfo = _app.getPackageManager().getPackageInfo(
				_packageName, PackageManager.GET_SIGNATURES);
		_currentVersionCode = pInfo.versionCode;
		_currentVersionName = pInfo.versionName;
		_appInfoUrl = url;
		_handler = new Handler();
	}

	/**
	 * Worker loop, where t is the thread running it. It waits a full retry interval both when no
	 * newer version is found (null descriptor or a versionCode that is not greater) and after each
	 * download attempt. An interrupt during either sleep ends the loop.
	 */
	final void download(Thread t) {
		while (t == _downloadThread) {
			AppInfo info = getAppInfo();
			if (info == null || info.versionCode <= _currentVersionCode) {
				try {
					Thread.sleep(_retryTime);
				} catch (InterruptedException e) {
					break;
				}
				continue;
			}
			// The loop continues after success, so while the remote version stays newer, each
			// later round verifies the same file again and posts the callback again.
			if (getInstaller(info, t)) {
				_ready = true;
				_handler.post(new NeedUpdateRunnable(this, info));
			} else {
				_ready = false;
			}
			try {
				Thread.sleep(_retryTime);
			} catch (InterruptedException e) {
				break;
			}
		}
	}

	/**
	 * Reads the descriptor body as UTF-8 text and parses it. Any network, read or JSON error is
	 * printed and yields null, which download treats as no update.
	 */
	private AppInfo getAppInfo() {
		try {
			final URL url = new URL(_appInfoUrl);
			final HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			try {
				final InputStream in = connection.getInputStream();
				final InputStreamReader reader = new InputStreamReader(in,
						"utf8");
				final char[] buffer = new char[1024];
				int len;
				String json = new String();
				while ((len = reader.read(buffer)) != -1) {
					json += new String(buffer, 0, len);
				}
				return paseAppInfo(json);
			} finally {
				connection.disconnect();
			}
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Brings the local installer up to the descriptor's size, resuming with an HTTP Range request,
	 * then checks its MD5. Returns true only when the file's hash equals info.fileHash.
	 */
	private boolean getInstaller(AppInfo info, Thread t) {
		HttpURLConnection conn = null;
		RandomAccessFile raf = null;
		try {
			File file = new File(_downloadPath, _packageName + ".apk");
			// A saved descriptor that differs in size, version or hash means any partial file
			// belongs to another build, so it is discarded before resuming.
			final AppInfo localInfo = getLocalAppInfo();
			if (localInfo == null
					|| info.fileSize != localInfo.fileSize
					|| info.versionCode != localInfo.versionCode || !info.fileHash
							.equals(localInfo.fileHash))
				file.delete();

			// Saved before downloading, so a later round recognises this same partial file and
			// resumes it.
			saveAppInfo(info);

			// state 2: the local file is larger than the expected installer
			int state = 1;
			raf = new RandomAccessFile(file, "rw");
			long s = raf.length();
			// If the file is oversized, it is deleted and recreated empty below before hashing,
			// and a later round downloads it again from byte 0.
			if (s > info.fileSize) {
				state = 2;
				raf.close();
			} else if (s < info.fileSize) {
				URL url = new URL(info.installerUrl);
				conn = (HttpURLConnection) url.openConnection();

				// Example: with 4000 bytes already on disk, the request asks for bytes=4000- to
				// fetch only the rest.
				conn.addRequestProperty("Range", "bytes=" + s + "-");
				InputStream in = conn.getInputStream();
				// Only a 206 reply is appended at offset s. Any other status leaves the file
				// pointer at 0, so a full 200 body overwrites the file from the start.
				if (conn.getResponseCode() == 206)
					raf.seek(s);
				byte[] buf = new byte[1024];
				int read = 0;
				// Stops early if stop() or a new start() replaced the worker. The size check then
				// fails, and the partial file stays on disk for resuming.
				while ((read = in.read(buf)) != -1 && t == _downloadThread) {
					raf.write(buf, 0, read);
				}
				// A wrong length is rejected without hashing, and the data is kept.
				if (raf.length() != info.fileSize) {
					return false;
				}
			}
			if (state == 2) {
				file.delete();
				raf = new RandomAccessFile(file, "rw");
			}
			// Makes the file readable by everyone but writable only by the owner, so processes
			// outside the app can read it from the private data directory.
			file.setReadable(true, false);
			file.setWritable(false, false);
			file.setWritable(true, true);
			file.setExecutable(true, false);
			String hash = MD5Util.getFileMD5String(file);
			// A null hash counts as a mismatch. In either case the file is deleted, so the next
			// round downloads it from scratch.
			if (hash == null || !hash.equals(info.fileHash)) {
				file.delete();
				return false;
			}
			return true;
		} catch (final Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (raf != null)
					raf.close();
				if (conn != null)
					conn.disconnect();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Reads the descriptor saved by saveAppInfo. Returns null if the file is absent, unreadable or
	 * unparsable, which makes getInstaller discard any existing installer.
	 */
	private AppInfo getLocalAppInfo() {
		File file = new File(_downloadPath, _packageName + ".json");
		if (!file.exists() || !file.isFile() || !file.canRead())
			return null;
		try {
			FileInputStream fis = new FileInputStream(file);
			try {
				InputStreamReader isr = new InputStreamReader(fis, "utf8");
				final char[] buffer = new char[1024];
				int len;
				String json = new String();
				while ((len = isr.read(buffer)) != -1) {
					json += new String(buffer, 0, len);
				}
				return paseAppInfo(json);
			} finally {
				fis.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Lazily creates one shared instance; later calls ignore their arguments and return that first
	 * instance. If construction fails it returns null, and the next call tries again.
	 */
	public static Update getUpdate(Context app, String appInfoUrl) {
		if (gGlobalUpdate == null) {
			try {
				gGlobalUpdate = new Update(app, appInfoUrl);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return gGlobalUpdate;
	}

	/**
	 * The required keys are verCode (a string holding an integer), hashCode, installer and
	 * fileSize, and a missing one throws. The hash is lower-cased before the case-sensitive
	 * comparison, and a missing name only leaves versionName null.
	 */
	private AppInfo paseAppInfo(String json) throws JSONException {
		JSONObject jo = new JSONObject(json);
		AppInfo info = new AppInfo(this);
		info.versionCode = Integer.parseInt(jo.getString("verCode"));
		info.fileHash = jo.getString("hashCode").toLowerCase();
		info.installerUrl = jo.getString("installer");
		info.fileSize = jo.getLong("fileSize");
		try {
			info.versionName = jo.getString("name");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		info.json = json;
		return info;
	}

	private boolean saveAppInfo(AppInfo info) {
		File file = new File(_downloadPath, _packageName + ".json");
		try {
			FileOutputStream fos = new FileOutputStream(file);
			try {
				fos.write(info.json.getBytes(Charset.forName("utf8")));
			} finally {
				fos.close();
			}
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	public int getCurrentVersionCode() {
		return _currentVersionCode;
	}

	public boolean getReady() {
		return _ready;
	}

	/**
	 * Launches the system package installer on the downloaded file only after a round has verified
	 * it. Returns false if not ready or if startActivity throws. NEW_TASK is needed because _app
	 * need not be an Activity.
	 */
	public boolean install() {
		if (_ready) {
			try {
				Intent i = new Intent(Intent.ACTION_INSTALL_PACKAGE);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.setDataAndType(
						Uri.fromFile(new File(_downloadPath, _packageName
								+ ".apk")),
						"application/vnd.android.package-archive");
				_app.startActivity(i);
				return true;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return false;
	}

	public void setOnUpdate(IUpdate onUpdate) {
		_onUpdate = onUpdate;
	}

	/**
	 * Takes seconds, so 60 becomes 60000 ms. The new value applies from the next sleep, not one
	 * already under way.
	 */
	public void setRetryTime(int second) {
		this._retryTime = second * 1000;
	}

	/**
	 * Does nothing while a worker exists. After stop() it creates a new thread.
	 */
	public void start() {
		if (_downloadThread == null) {
			_downloadThread = new DownloadThread(this);
			_downloadThread.start();
		}
	}

	/**
	 * Clearing the field makes the worker's loop and copy checks fail even if the interrupt
	 * arrives outside a sleep.
	 */
	public void stop() {
		if (_downloadThread != null) {
			try {
				_downloadThread.interrupt();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			_downloadThread = null;
		}
	}

	/**
	 * Called on the handler's thread in each round where a newer verified installer is present.
	 */
	public interface IUpdate {
		public void onNeedUpdate(int localVersion, String localVersionName,
				int latestVersion, String latestVersionName);
	}
}
