/*
 * Stand-in for welbetor's P2PS service, whose real engine (native libp2psclient) cannot be had here.
 * It hosts one P2PSRemote (see there: downloads over HTTP, plays on a clock in raw mode) and hands
 * it to every client that binds (P2PSMgr, P2PSPlayer); both live in this process.
 */
package welbetor;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class P2PSService extends Service {

	private P2PSRemote _remote;

	@Override
	public void onCreate() {
		super.onCreate();
		_remote = new P2PSRemote(getApplicationContext());
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return _remote;
	}

	@Override
	public void onDestroy() {
		if (_remote != null) {
			_remote.shutdown();
		}
		super.onDestroy();
	}
}
