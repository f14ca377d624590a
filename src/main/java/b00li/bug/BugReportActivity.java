/*
 * Shows a crash log, passed in the launching Intent's stack_trace extra, on a screen built
 * entirely in code, with buttons to relaunch the app or open system settings. onCreate stacks a
 * title, a scrollable green log text and a row of two buttons in a vertical layout. The Restart
 * button calls restart, which starts this package's launcher activity and finishes this screen;
 * the other button calls startSettings.
 */
package b00li.bug;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class BugReportActivity extends Activity {

	private TextView _log;
	private Button  btnRestart, btnSysSet;

	//重启
	final void restart() {
		// Resolves the launcher activity of this package and starts it by explicit component. If
		// the package lookup fails, nothing happens and this screen stays open; otherwise the
		// screen finishes even when starting the activity threw.
		String packageName = this.getPackageName();
		PackageInfo packageInfo = null;
		try {
			packageInfo = this.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (packageInfo != null) {
			Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
			resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			resolveIntent.setPackage(packageInfo.packageName);
			// Takes the first launcher activity returned for the package.
			ResolveInfo resolveinfo = getPackageManager().queryIntentActivities(resolveIntent, 0).iterator().next();
			if (resolveinfo != null) {
				String packagename = resolveinfo.activityInfo.packageName;
				String className = resolveinfo.activityInfo.name;
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				ComponentName cn = new ComponentName(packagename, className);
				intent.setComponent(cn);
				try {
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			finish();

		}
	}

	final void startSettings(){
		Intent i = new Intent(Settings.ACTION_SETTINGS);
		try {
			// Any failure to open settings is swallowed, so the button then does nothing.
			startActivity(i);
		} catch (Exception ex) {
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// create the Linear Layout for the final output
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// create the TextView for the title
		TextView title = new TextView(this);
		title.setText("Crash Log");
		title.setFocusable(false);
		ll.addView(title, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// create the ScrollView for the TextView
		ScrollView scroll = new ScrollView(this);
		// The scroll area is the full display height minus 200 pixels, which leaves room for the
		// title and the button row.
		ll.addView(scroll, LayoutParams.FILL_PARENT, this.getResources().getDisplayMetrics().heightPixels - 200);

		// create the TextView for showing the crash log
		_log = new TextView(this);
		scroll.addView(_log, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Opaque green text on the default background.
		_log.setTextColor(0xff00ff00);

		btnRestart = new Button(this);
		btnRestart.setText(" Restart  ");

		btnSysSet = new Button(this);
		btnSysSet.setText(" System Settings ");
		
		// A LinearLayout is horizontal by default, so the two buttons sit side by side.
		LinearLayout ll2 = new LinearLayout(this);
		ll2.addView(btnRestart, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ll2.addView(btnSysSet, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		ll.addView(ll2, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		setContentView(ll);

		Intent in = getIntent();
		// Without a stack_trace extra the log view stays empty.
		String trace = in.getStringExtra("stack_trace");
		if (trace != null) {
			_log.setText(trace);
		}
		
		btnRestart.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				restart();
			}
		});
		
		btnSysSet.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startSettings();
			}
		});
		
	}
}
