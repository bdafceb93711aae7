/*
 * Treats a click within 500 ms of the last accepted click as a double click.
 */
package tw.gov.evneZo.android.util;

public class DoubleClickUtil {
	private static final long DOUBLE_CLICK_INTERVAL = 500;
	private static long m_lLastClickTime = 0;

	/** 只能放在 {@code onClick()} 中, 否則這個函式的第 2~n 次的呼叫會被過濾掉. */
	public static boolean isDoubleClick() {
		boolean isDoubleView = false;
		long lCurrentTime = System.currentTimeMillis();
		if (lCurrentTime - m_lLastClickTime <= DOUBLE_CLICK_INTERVAL) {
			isDoubleView = true;
		}

		// Only accepted clicks move the timestamp, so rapid taps are measured from the first one.
		if (!isDoubleView) {
			m_lLastClickTime = lCurrentTime;
		}

		return isDoubleView;
	}
}
