/*
 * Stores app settings in a preference store named configModel through one lazily created instance.
 * It keeps the offline downloader's network rule in step with the Wi-Fi-only download setting.
 */
package com.hb.wmgct.config;

import com.hb.common.android.util.PreferenceStore;
import com.hb.vplayer.offline.OfflineManager;
import com.hb.wmgct.WmgctApplication;

public class ConfigModel {


	private static ConfigModel instance = null;

	private PreferenceStore prefs;

	private static final String PROPERTY_FIRSTSTART = "configModel.PROPERTY_FIRSTSTART";

	private static final String PROPERTY_ISONLYWIFI_DOWNLOAD = "configModel.PROPERTY_ISONLYWIFI_DOWNLOAD";

	private static final String PROPERTY_ISONLYWIFI_PLAY = "configModel.PROPERTY_ISONLYWIFI_PLAY";



	private ConfigModel() {
		this.prefs = new PreferenceStore(WmgctApplication.getContext(),
				"configModel");
		// Writes back the stored value, default true, so OfflineManager gets mode 1 or 2 as soon
		// as the instance is created.
		setOnlyWifiDownload(isOnlyWifiDownload());
	}

	public static ConfigModel getInstance() {
		if (instance == null) {
			instance = new ConfigModel();
		}
		return instance;
	}

	public int getFirstStartFlag() {
		return prefs.getInt(PROPERTY_FIRSTSTART, 0);
	}

	public boolean isOnlyWifiDownload() {
		// Defaults to true when never set, so downloads start as Wi-Fi-only.
		return prefs.getBoolean(PROPERTY_ISONLYWIFI_DOWNLOAD, true);
	}

	public boolean isOnlyWifiPlay() {

		return prefs.getBoolean(PROPERTY_ISONLYWIFI_PLAY, true);
	}

	public void setFirstStartFlag(int value) {
		prefs.putInt(PROPERTY_FIRSTSTART, value, true);
	}

	public void setOnlyWifiDownload(boolean value) {
		prefs.putBoolean(PROPERTY_ISONLYWIFI_DOWNLOAD, value, true);
		// 1-仅WiFi下载 2-不限WiFi
		if (value) {
			OfflineManager.getInstance().setAllowDownload(1);
		} else {
			OfflineManager.getInstance().setAllowDownload(2);
		}
	}

	public void setOnlyWifiPlay(boolean value) {
		// Only stored here; unlike the download flag, it is not passed to OfflineManager.
		prefs.putBoolean(PROPERTY_ISONLYWIFI_PLAY, value, true);
	}

}
