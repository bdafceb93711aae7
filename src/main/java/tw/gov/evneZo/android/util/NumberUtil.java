/*
 * Formats a double with one decimal, using Locale.US so the decimal mark is a dot.
 */
package tw.gov.evneZo.android.util;

import java.util.Locale;

public class NumberUtil {
	/** 2.5 -> "2.5", 2.0 -> "2.0" */
	public static String formatDoubleToOneDecimal(double value) {
		return String.format(Locale.US, "%.1f", value);
	}
}
