/*
 * Stand-in for zensaren's licence activation client (P2PSActivate: a binding to the native
 * p2psclient), which cannot be had here. It really asks the licence server at the URL it is given,
 * once, on a background thread.
 *
 * Wire (the native client's own is not known; this is the stand-in's):
 * - authUrl is one or more URLs joined by "|" (UserLicense builds each as
 *   <auth url>&hardware=<id>&ver=<versionCode>[&id=<uid>][&cid=<old uid>][&app_name=<name>]).
 *   They are asked in order with GET until one answers HTTP 200 with a "status" line.
 * - The answer is text/plain, one "key=value" per line: "status=<word>" (ok, notfound, expired,
 *   disabled, badhardware, badparam, ec_customer_not_found, ec_no_not_found, ec_product_mismatch);
 *   a granted licence may add uid, create_time, expired_time, server_time (ms), balancers,
 *   channel/live/vod (server hosts) and further keys read through getExtra.
 * - activateStatus() is "notload" until the answer has arrived and "internal" when no server
 *   answered; getActivateState() is the answer's bytes.
 * The backend stand-in's licence server (path license/activate) knows no licence and always
 * refuses. A stored state handed to setActivateState is never taken as a licence: only the
 * server's answer sets the status. crtPath (a CA certificate for https servers) is not used.
 */
package zensaren;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class P2PSActivate {

	private volatile String status = "notload";
	private volatile byte[] state = new byte[0];
	private volatile Map<String, String> answer = new HashMap<String, String>();
	private volatile boolean closed;

	public P2PSActivate(Context ctx, final String authUrl, String crtPath) {
		new Thread("P2PSActivate") {
			@Override
			public void run() {
				for (String url : authUrl.split("\\|")) {
					if (closed || ask(url)) {
						return;
					}
				}
				status = "internal";
			}
		}.start();
	}

	/** Asks one server; true when it gave a status. */
	private boolean ask(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(20000);
			try {
				if (conn.getResponseCode() != 200) {
					return false;
				}
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				try (InputStream in = conn.getInputStream()) {
					byte[] buf = new byte[1024];
					for (int n; (n = in.read(buf)) != -1;) {
						out.write(buf, 0, n);
					}
				}
				Map<String, String> map = new HashMap<String, String>();
				for (String line : new String(out.toByteArray(), StandardCharsets.UTF_8).split("\n")) {
					int eq = line.indexOf('=');
					if (eq > 0) {
						map.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
					}
				}
				if (map.get("status") == null || map.get("status").isEmpty() || closed) {
					return false;
				}
				answer = map;
				state = out.toByteArray();
				status = map.get("status");
				return true;
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public void close() {
		closed = true;
	}

	/** A stored activation state is not accepted without the server: ignored. */
	public void setActivateState(byte[] state) {
	}

	public byte[] getActivateState() {
		return state;
	}

	public String activateStatus() {
		return status;
	}

	private String value(String key) {
		String v = answer.get(key);
		return v == null ? "" : v;
	}

	private long time(String key) {
		try {
			return Long.parseLong(value(key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public String getBalancers() {
		return value("balancers");
	}

	/** kind: "channel", "live" or "vod": the host the server's answer names for it, else "". */
	public String allocServer(String kind, boolean refresh) {
		return value(kind);
	}

	public long getCreateTime() {
		return time("create_time");
	}

	public long getExpiredTime() {
		return time("expired_time");
	}

	public long getServerTime() {
		return time("server_time");
	}

	public String getExtra(String key) {
		return value(key);
	}

	public String getUID() {
		return value("uid");
	}

	/** MAC address of a network interface ("aa:bb:..."), or null when it has none. */
	public static String getMac(String iface) {
		try {
			NetworkInterface ni = NetworkInterface.getByName(iface);
			byte[] hw = ni == null ? null : ni.getHardwareAddress();
			if (hw == null) {
				return null;
			}
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < hw.length; ++i) {
				if (i > 0) {
					sb.append(':');
				}
				sb.append(String.format("%02x", hw[i] & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}
}
