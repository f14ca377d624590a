package b00li.widget;

import android.view.View;

/**
 * Consumes every long click on the web view, so WebView's default long-press handling never runs.
 */
class LongClickBlocker implements View.OnLongClickListener {
	final AppWebView _webView;

	LongClickBlocker(AppWebView webView) {
		_webView = webView;
	}

	@Override
	public boolean onLongClick(View v) {
		return true;
	}
}
