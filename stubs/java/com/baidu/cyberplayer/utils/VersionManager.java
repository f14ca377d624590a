/*
 * Stand-in for Baidu's cyberplayer VersionManager (player support service): no server is asked. The CPU type is read
 * from the device's primary ABI (Build.SUPPORTED_ABIS[0]) and handed to the callback on the main thread with
 * feature 0.
 */
package com.baidu.cyberplayer.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public class VersionManager {

	public enum CPU_TYPE {
		ARMV7, ARM64, X86, X86_64, UNKNOWN
	}

	public interface RequestCpuTypeAndFeatureCallback {
		void onComplete(CPU_TYPE type, int feature);
	}

	private static VersionManager instance;

	public static synchronized VersionManager getInstance() {
		if (instance == null) {
			instance = new VersionManager();
		}
		return instance;
	}

	public void getCurrentSystemCpuTypeAndFeature(int timeoutMillis, String ak, String sk,
			final RequestCpuTypeAndFeatureCallback callback) {
		String abi = Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
		final CPU_TYPE type;
		if ("arm64-v8a".equals(abi)) {
			type = CPU_TYPE.ARM64;
		} else if (abi.startsWith("armeabi")) {
			type = CPU_TYPE.ARMV7;
		} else if ("x86_64".equals(abi)) {
			type = CPU_TYPE.X86_64;
		} else if ("x86".equals(abi)) {
			type = CPU_TYPE.X86;
		} else {
			type = CPU_TYPE.UNKNOWN;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onComplete(type, 0);
			}
		});
	}
}
