/* Stand-in for MPAndroidChart's Utils (chart renderer): only the number formatting the app calls. */
package com.github.mikephil.charting.utils;

import java.text.NumberFormat;
import java.util.Locale;

public final class Utils {

	private Utils() {
	}

	/** Formats with exactly digitCount decimals, grouping thousands with "," when asked. */
	public static String formatNumber(float number, int digitCount, boolean separateThousands) {
		NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
		format.setGroupingUsed(separateThousands);
		format.setMinimumFractionDigits(digitCount);
		format.setMaximumFractionDigits(digitCount);
		return format.format(number);
	}
}
