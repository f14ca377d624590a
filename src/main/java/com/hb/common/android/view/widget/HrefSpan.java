/*
 * Link span for QuestionTextView text: a click logs the target and passes it with its index to the
 * view's hrefListener if one is set, and links are drawn in red.
 */
package com.hb.common.android.view.widget;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.hb.common.android.util.Logger;

class HrefSpan extends ClickableSpan {
	final QuestionTextView view;
	private String href;
	private int index;

	HrefSpan(QuestionTextView view, String href, int index) {
		this.view = view;
		this.href = href;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		Logger.i("", "点击:" + href);
		if (view.hrefListener != null) {
			view.hrefListener.onClickHref(href, index);
		}
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// The super call applies ClickableSpan's usual link styling, such as the underline, before
		// the colour is set to red.
		super.updateDrawState(ds);
		ds.setColor(Color.RED);
	}
}
