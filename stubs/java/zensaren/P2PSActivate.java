/*
 * Stand-in for zensaren's licence activation client (P2PSActivate: the native p2psclient talking to
 * its licence server), which cannot be had here. Like a licence server that knows no licence for
 * this device, it always refuses: activateStatus() answers "notfound", a stored activation state is
 * never taken as a licence, and no UID, times, extras or servers are handed out.
 */
package zensaren;

import android.content.Context;

import java.net.NetworkInterface;

public class P2PSActivate {

	private static final String REFUSED = "notfound";

	public P2PSActivate(Context ctx, String authUrl, String crtPath) {
	}

	public void close() {
	}

	/** A stored activation state is not accepted without the server: ignored. */
	public void setActivateState(byte[] state) {
	}

	public byte[] getActivateState() {
		return ("status=" + REFUSED).getBytes();
	}

	public String activateStatus() {
		return REFUSED;
	}

	public String getBalancers() {
		return "";
	}

	/** kind: "channel", "live" or "vod"; no server is allocated without a licence. */
	public String allocServer(String kind, boolean refresh) {
		return "";
	}

	public long getCreateTime() {
		return 0;
	}

	public long getExpiredTime() {
		return 0;
	}

	public long getServerTime() {
		return 0;
	}

	public String getExtra(String key) {
		return "";
	}

	public String getUID() {
		return "";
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
