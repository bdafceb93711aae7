/*
 * Record of one logging call: its level and its logger's marker.
 */
package app.logging;

import app.logtarget.LogContext;

public final class LogEvent {
    public int level;
    public LogContext marker;
}
