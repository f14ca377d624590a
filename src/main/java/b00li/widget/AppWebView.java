/*
 * WebView preset for app-hosted pages: scripting and DOM and database storage are on, file-URL
 * cross-access is off, scale is fixed at 100% with no zoom, and long presses are swallowed. It
 * also runs script strings on any API level. It drops a second touch-down or touch-up that arrives
 * within the double-tap timeout plus 100 ms.
 */
package b00li.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebSettings;
import android.webkit.WebView;

@SuppressLint("NewApi") public class AppWebView extends WebView {
	private long _preDownTime = 0, _preUpTime = 0;

	public AppWebView(Context context) {
		super(context);
		_init();
	}

	public AppWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		_init();
	}

	public AppWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		_init();
	}

	public AppWebView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		_init();
	}

	private void _init() {
		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setLightTouchEnabled(false);
		settings.setNeedInitialFocus(false);
		settings.setDatabaseEnabled(true);
		settings.setDomStorageEnabled(true);
		// Caught as Error because these setters are missing below API 16, and calling them there
		// throws NoSuchMethodError.
		try {
			settings.setAllowFileAccessFromFileURLs(false);
		} catch (Error e) {
		}
		try {
			settings.setAllowUniversalAccessFromFileURLs(false);
		} catch (Error e) {
		}

		// A wide viewport with overview mode fits pages to the view width at this fixed scale.
		setInitialScale(100);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);

		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);

		setFocusable(true);
		setFocusableInTouchMode(true);

		setOnLongClickListener(new LongClickBlocker(this));

	}

	public void execWebScript(String js) {
		// Before KitKat there is no evaluateJavascript, so the script goes through a javascript:
		// URL and its result is lost.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			loadUrl("javascript: " + js);
		} else {
			evaluateJavascript(js, null);
		}

	}

	@SuppressLint("NewApi") @Override
	public boolean onTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();

		if (action == MotionEvent.ACTION_DOWN) {
			long down = System.nanoTime();
			// Nanoseconds are converted to milliseconds. Example: with a 300 ms timeout, a down
			// 350 ms after the last one is consumed. _preDownTime is not updated then, so the
			// window is measured from the last accepted down.
			if ((down - _preDownTime) / 1000000 <= ViewConfiguration.getDoubleTapTimeout() + 100) {
				return true;
			}
			_preDownTime = down;
		}

		if (action == MotionEvent.ACTION_UP) {
			long up = System.nanoTime();
			// Same rule for up events, tracked separately from downs.
			if ((up - _preUpTime) / 1000000 <= ViewConfiguration.getDoubleTapTimeout() + 100) {
				return true;
			}
			_preUpTime = up;
		}
		return super.onTouchEvent(ev);
	}
}
