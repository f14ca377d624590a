package com.hb.common.android.view.widget;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hb.common.android.R;
import com.hb.common.android.util.DensityUtil;

/**
 * Shows question text given as HTML. Plain text set on it is read as HTML: images are loaded
 * through QuestionImageGetter, with a placeholder until they arrive, and links become HrefSpans.
 * Text that is already styled (Spanned) is shown as it is.
 */
public class QuestionTextView extends TextView {

	/**
	 * Told when a link in the text is clicked, with the link's href and its index in the text.
	 */
	public interface OnHrefClickListener {
		void onClickHref(String href, int index);
	}

	OnHrefClickListener hrefListener;
	int placeholderResId;
	int placeholderWidth;
	int placeholderHeight;
	/**
	 * Renders the last HTML again, so images that arrived before the view was measured get sized
	 * to its width.
	 */
	Runnable reloadTask;
	// The HTML last set, null when the text was set already styled
	private String source;

	public QuestionTextView(Context context) {
		super(context);
		initViews(context);
	}

	public QuestionTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public QuestionTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	private void initViews(Context context) {
		placeholderResId = R.drawable.ic_loading;
		placeholderWidth = DensityUtil.dip2px(context, 24);
		placeholderHeight = DensityUtil.dip2px(context, 24);
		reloadTask = new Runnable() {
			@Override
			public void run() {
				if (source != null) {
					setText(source);
				}
			}
		};
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		if (text != null && !(text instanceof Spanned)) {
			source = text.toString();
			SpannableStringBuilder builder = new SpannableStringBuilder(
					Html.fromHtml(source, new QuestionImageGetter(this), null));
			URLSpan[] urls = builder.getSpans(0, builder.length(), URLSpan.class);
			for (int i = 0; i < urls.length; i++) {
				URLSpan url = urls[i];
				builder.setSpan(new HrefSpan(this, url.getURL(), i), builder.getSpanStart(url),
						builder.getSpanEnd(url), builder.getSpanFlags(url));
				builder.removeSpan(url);
			}
			if (urls.length > 0) {
				// Link clicks reach the spans only through a movement method.
				setMovementMethod(LinkMovementMethod.getInstance());
			}
			text = builder;
		} else if (text != getText()) {
			// Setting the current text again (after an image arrived) keeps the source.
			source = null;
		}
		super.setText(text, type);
	}
}
