/* Stand-in for the pdfsdk's HBPdfView, a native PDF renderer: a plain View that opens the file, counts
 * its pages (page objects "/Type /Page", also inside Flate-compressed object streams), keeps the current
 * page and draws "page n / N" instead of the page image. */
package com.hb.pdfsdk.viewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class HBPdfView extends View {

	private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
	private static final Pattern STREAM = Pattern.compile("stream\\r?\\n");

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Uri pdfUri;
	private int pageCount;
	private int currentPageNo;

	public HBPdfView(Context context) {
		super(context);
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
	}

	/** Opens the file at the Uri's path on the first page; throws if it cannot be read. */
	public void setPdfUri(Uri uri) {
		byte[] data;
		try {
			data = readAll(new File(uri.getPath()));
		} catch (IOException e) {
			throw new IllegalStateException("cannot open " + uri, e);
		}
		pdfUri = uri;
		pageCount = countPages(data);
		currentPageNo = 0;
		invalidate();
	}

	public Uri getPdfUri() {
		return pdfUri;
	}

	public int getPageCount() {
		return pageCount;
	}

	/** 0-based. */
	public int getCurrentPageNo() {
		return currentPageNo;
	}

	/** Moves to the page, kept within the document. */
	public void moveToPage(int pageNo) {
		if (pageCount == 0) {
			return;
		}
		currentPageNo = Math.max(0, Math.min(pageNo, pageCount - 1));
		invalidate();
	}

	public void onStart() {
	}

	public void onStop() {
	}

	/** Closes the document. */
	public void onDestroy() {
		pdfUri = null;
		pageCount = 0;
		currentPageNo = 0;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.WHITE);
		if (pageCount > 0) {
			canvas.drawText((currentPageNo + 1) + " / " + pageCount, getWidth() / 2f, getHeight() / 2f, paint);
		}
	}

	private static byte[] readAll(File file) throws IOException {
		try (InputStream in = new FileInputStream(file)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		}
	}

	private static int countPages(byte[] data) {
		String text = new String(data, StandardCharsets.ISO_8859_1);
		int count = count(text);
		// Page objects of PDF 1.5+ files may sit in compressed object streams.
		Matcher m = STREAM.matcher(text);
		while (m.find()) {
			int end = text.indexOf("endstream", m.end());
			if (end < 0) {
				break;
			}
			count += count(inflate(data, m.end(), end - m.end()));
		}
		return count;
	}

	private static int count(String text) {
		int n = 0;
		Matcher m = PAGE.matcher(text);
		while (m.find()) {
			n++;
		}
		return n;
	}

	/** The stream's text after Flate decoding, or "" if it is not Flate data. */
	private static String inflate(byte[] data, int offset, int length) {
		Inflater inflater = new Inflater();
		inflater.setInput(data, offset, length);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		try {
			while (!inflater.finished()) {
				int n = inflater.inflate(buffer);
				if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
					break;
				}
				out.write(buffer, 0, n);
			}
		} catch (DataFormatException e) {
			return "";
		} finally {
			inflater.end();
		}
		return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
	}
}
