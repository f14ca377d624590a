/*
 * Binds to the native p2psclient library's URL selection. The callback form of getBestUrl retries
 * every 100 ms through a Handler until the native call gives a non-empty URL.
 */
package zensaren;

import android.os.Handler;
import android.os.Message;

/*
 * 负责访问 Balancer，获取最佳的服务器地址
 */
public class P2PSBalancer {
	static {
		try {
			System.loadLibrary("p2psclient");
		} catch (Error e) {
			e.printStackTrace();
		}
	}
	
	public interface IOnGetBaseURLCallback {
		void onUrl(P2PSBalancer balancer, String url);
	}
	
	public native void open(String[] urls);
	
	public native void close();
	
	public native void addUrls(String[] urls, boolean clearOldUrls);
	
	private long _handle;
	
	public native String getBestUrl(boolean sync);
	
	public native String syncHostToUrl(String hostName, String localFilePath);
	
	/**
	 * Delivers at once when a URL exists; otherwise the callback rides in a delayed message, and
	 * each retry uses sync=false.
	 */
	public void getBestUrl(IOnGetBaseURLCallback callback, boolean sync) {
		String u = getBestUrl(sync);
		if(u != null && !u.equals("")) {
			callback.onUrl(this, u);
		} else {
			// no url yet, ask again later
			Message msg = new Message();
			msg.what = RETRY_GET_URL_MSG;
			msg.obj = callback;
			_handler.sendMessageDelayed(msg, 100);
		}
	}
	
	private static final int RETRY_GET_URL_MSG = 100;
	
	/**
	 * Handler() binds to the constructing thread's Looper, so this object must be created on a
	 * Looper thread, where retries run.
	 */
	private Handler _handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case RETRY_GET_URL_MSG:
				getBestUrl((IOnGetBaseURLCallback)msg.obj, false);
				break;
			}
		}
	};
}
