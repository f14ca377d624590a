package com.hb.common.android.util;

import android.util.Base64;

public class Base64Util {

	/**
	 * Encodes the bytes as one line of Base64 text, without line breaks.
	 */
	public static String getBASE64(byte[] bytes) {
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}
}
