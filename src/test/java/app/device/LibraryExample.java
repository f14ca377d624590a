/*
 * Drives the b00li and app.device code as a caller would, against a StandIn server, and prints
 * what each step returns instead of asserting it. The five steps run in order in one method and
 * share the server, its base URL and the application. The server's seed is edited between steps,
 * and StandIn.stop at the end lets pending requests finish before shutting down.
 */
package app.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hb.wmgct.R;
import com.hb.wmgct.StandIn;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import b00li.bug.BugReportActivity;
import b00li.license.UserLicense;
import b00li.update.Update;
import b00li.widget.AppWebView;
import b00li.widget.CustomDialog;
import b00li.widget.CustomListView;
import backend.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The library example (not part of the test run): calls b00li and app.device as a caller would, against
 * the backend stand-in, and prints what came back: the licence check (its licence server always
 * refuses), the self-update, the crash screen, the widgets and the device snapshot.
 * Run: mvn -q test -Dtest=LibraryExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

	@Test
	public void run() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		StandInServer server = StandIn.start();
		String base = "http://127.0.0.1:" + server.port() + "/";
		// The package gets a signing certificate before the licence object is built.
		StandIn.signPackage();

		// 1. licence check
		List<Integer> codes = new ArrayList<Integer>();
		UserLicense lic = new UserLicense(app, new String[] { base + "license/activate?app=wmgct" }, "wmgct");
		lic.setUserLicenseInterface(codes::add);
		// Each pass idles the main looper for one simulated second, where the licence's polling
		// runs, until the first result code lands in codes.
		StandIn.waitUntil(() -> {
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			return !codes.isEmpty();
		});
		System.out.println("Licence: status " + lic.activateStatus() + ", code " + codes.get(0) + ", UID \"" + lic.getUID() + "\"");
		lic.close();

		// 2. self-update: the stand-in publishes version 2
		synchronized (server) {
			// The seed's update entry now names version code "2" and name "1.1", newer than the
			// app's own 1 / 1.0, so the first check should offer it.
			server.seed().getJSONObject("update").fluentPut("verCode", "2").put("name", "1.1");
		}
		Update update = Update.getUpdate(app, base + "home/appVersion/latestVersion");
		List<String> offers = new ArrayList<String>();
		update.setOnUpdate((code, name, latestCode, latestName) -> offers.add(name + " (" + code + ") -> " + latestName + " (" + latestCode + ")"));
		// Since 2 gives a two-second gap in UpdateTest, 600 puts the next check ten minutes after
		// the first, so only the first check matters here.
		update.setRetryTime(600);
		update.start();
		StandIn.waitUntil(() -> !offers.isEmpty());
		update.stop();
		// install() reports whether the installer could be started, and the next started activity
		// shows the intent it fired, if any.
		System.out.println("Update: offered " + offers.get(0) + ", installer ready " + update.getReady() + ", install " + update.install()
				+ ": " + shadowOf(app).getNextStartedActivity());

		// 3. crash screen
		String trace = Log.getStackTraceString(new IllegalStateException("example crash"));
		BugReportActivity bug = Robolectric.buildActivity(BugReportActivity.class,
				new Intent(app, BugReportActivity.class).putExtra("stack_trace", trace)).setup().get();
		// The TextView whose text starts with "java.lang." holds the whole trace. Only its first
		// line, the exception and its message, is printed.
		System.out.println("Crash screen shows: " + StandIn.text(bug, "java.lang.").getText().toString().split("\n")[0]);
		StandIn.text(bug, " Restart").performClick();
		System.out.println("Restart starts: " + shadowOf(bug).getNextStartedActivity().getComponent().getClassName());

		// 4. widgets: a modal dialog answered by its button (on a looper thread of its own: Robolectric's
		// main looper cannot nest), a list filled through IDataList, a web view
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		String[] answer = new String[1];
		Thread t = new Thread(() -> {
			Looper.prepare();
			CustomDialog dlg = new CustomDialog(a, R.layout.common_dialog_delete_note, true);
			View delete = dlg.getContentView().findViewById(R.id.note_item_delete_btn);
			delete.setOnClickListener(v -> { answer[0] = ((TextView) v).getText().toString(); dlg.hide(); });
			// The click is posted before showModal, so the nested loop that showModal runs
			// delivers it. The click sets answer[0] to the button's text and hides the dialog,
			// which lets showModal return.
			new Handler(Looper.myLooper()).post(delete::performClick);
			answer[0] = "showModal " + dlg.showModal() + ", answered: " + answer[0];
		});
		t.start();
		// Waits at most ten seconds, so answer[0] may still be null when printed if the thread has
		// not finished.
		t.join(10000);
		System.out.println("Dialog: " + answer[0]);
		String[] rows = { "Chapter 1", "Chapter 2", "Chapter 3" };
		CustomListView list = new CustomListView(a);
		list.setDataAndView(new CustomListView.IDataList() {
			public int getCount() {
				return rows.length;
			}

			public Object getItem(int position) {
				return rows[position];
			}

			public void fillView(View view, int position, Object data) {
				((TextView) view.findViewById(android.R.id.text1)).setText((position + 1) + ". " + data);
			}
		}, android.R.layout.simple_list_item_2);
		StringBuilder shown = new StringBuilder();
		// Each row is asked of the adapter with no view to reuse and its text1 is read, e.g. "1.
		// Chapter 1" from fillView's position + 1 numbering.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			shown.append(" [").append(((TextView) list.getAdapter().getView(i, null, list).findViewById(android.R.id.text1)).getText()).append(']');
		}
		System.out.println("List rows:" + shown);
		AppWebView web = new AppWebView(a);
		web.loadUrl("file:///android_asset/html/register_procotol.htm");
		web.execWebScript("document.title");
		// The shadow records the last URL loaded and the last script evaluated, so these show what
		// loadUrl and execWebScript passed on.
		System.out.println("Web view: JavaScript " + web.getSettings().getJavaScriptEnabled() + ", loaded " + shadowOf(web).getLastLoadedUrl()
				+ ", ran " + shadowOf(web).getLastEvaluatedJavascript());

		// 5. device snapshot (with the battery's sticky broadcast, which a device always has)
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
				.putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
		// Wi-Fi is up this time, so it is the active network. The broadcast above gives level 80
		// of 100, discharging.
		StandIn.network(true, false);
		StringWriter out = new StringWriter();
		CourseWareAdapter writer = new CourseWareAdapter(out);
		writer.beginObject();
		new DeviceInfo(app).writeTo(writer);
		writer.endObject();
		writer.close();
		System.out.println("Device snapshot: " + out);
		StandIn.stop();
	}
}
