/*
 * A daemon watchdog that sleeps for the timeout, then disconnects the connection unless
 * setRun(false) came first. setRun(false) also interrupts the sleep, so a finished request ends
 * the thread at once instead of leaving it waiting out the timeout.
 */
package tw.gov.evneZo.android.util;

import java.net.HttpURLConnection;

/**
 * 連線逾時控制：逾時仍在執行時中斷連線
 */
public class TimeoutThread extends Thread {
	private final HttpURLConnection m_conn;
	private final int m_iTimeoutMs;
	private volatile boolean m_bRun = true;

	public TimeoutThread(HttpURLConnection conn, int iTimeoutMs) {
		this.m_conn = conn;
		this.m_iTimeoutMs = iTimeoutMs;
		setDaemon(true);
	}

	public void setRun(boolean bRun) {
		this.m_bRun = bRun;
		if (!bRun) {
			interrupt();
		}
	}

	@Override
	public void run() {
		try {
			Thread.sleep(m_iTimeoutMs);
		} catch (InterruptedException e) {
			return;
		}
		if (m_bRun) {
			LogUtil.error("connection timeout: " + m_conn.getURL());
			m_conn.disconnect();
		}
	}
}
