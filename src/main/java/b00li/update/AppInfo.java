/*
 * Holds one parsed update descriptor and the raw JSON it was read from.
 */
package b00li.update;

class AppInfo {
	final Update _update;

	AppInfo(Update update) {
		_update = update;
	}

	public int versionCode;
	public String versionName;
	public String fileHash;
	public long fileSize;
	public String installerUrl;
	public String json;
}
