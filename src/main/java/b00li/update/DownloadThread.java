/*
 * Background thread that only runs Update.download, passing itself for identity checks.
 */
package b00li.update;

class DownloadThread extends Thread {
	final Update _update;

	DownloadThread(Update update) {
		_update = update;
	}

	@Override
	public void run() {
		_update.download(this);
	}
}
