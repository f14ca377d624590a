/*
 * Posted to the main-thread handler after an installer is verified, it passes the current and
 * latest versions to the registered callback, if one is set.
 */
package b00li.update;

class NeedUpdateRunnable implements Runnable {

	NeedUpdateRunnable(Update update, AppInfo info) {
		_update = update;
		_info = info;
	}

	final Update _update;
	private final AppInfo _info;

	@Override
	public void run() {
		if (_update._onUpdate != null)
			_update._onUpdate.onNeedUpdate(_update._currentVersionCode,
					_update._currentVersionName, _info.versionCode,
					_info.versionName);
	}
}
