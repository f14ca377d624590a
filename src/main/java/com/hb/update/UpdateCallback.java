package com.hb.update;

import com.hb.update.net.model.UpdateResponseModel;

/**
 * Result of {@link PgyUpdateManager#checkIsUpdateWithPgy}, called on the UI thread.
 */
public interface UpdateCallback {

	/** A newer version is on the server. */
	int STATUS_NEW_VERSION = 0;
	/** The installed version is the latest. */
	int STATUS_NO_UPDATE = 1;
	/** The server could not be asked or its answer not read. */
	int STATUS_ERROR = 2;

	/**
	 * @param updateStatus one of the STATUS_ values
	 * @param updateInfo the server's version record; null with STATUS_ERROR
	 */
	void onUpdateReturned(int updateStatus, UpdateResponseModel updateInfo);
}
