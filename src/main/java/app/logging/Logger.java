/*
 * A logger whose isXEnabled checks all return true and whose debug, info, warn and error calls
 * each append a LogEvent to events, with levels 5, 2, 3 and 4 respectively. Only the level and the
 * current marker are stored; the message and the throwable are dropped.
 */
package app.logging;

import app.logapi.LogApi;

import app.logtarget.LogContext;

import java.io.Serializable;

import java.util.Queue;

public final class Logger implements LogApi, Serializable {
    public LogContext marker;
    public Queue<LogEvent> events;
    public String name;

    @Override
    public final boolean isTraceEnabled() {
        return true;
    }

    @Override
    public final boolean isDebugEnabled() {
        return true;
    }

    @Override
    public final boolean isInfoEnabled() {
        return true;
    }

    @Override
    public final boolean isWarnEnabled() {
        return true;
    }

    @Override
    public final boolean isErrorEnabled() {
        return true;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void debug(String message) {
        record(5);
    }

    @Override
    public final void info(String message) {
        record(2);
    }

    @Override
    public final void warn(String message) {
        record(3);
    }

    @Override
    public final void error(String message, Throwable error) {
        record(4);
    }

    /**
     * events must be set before any logging call, since it is used without a null check. The
     * marker is read at call time, so later marker changes leave queued events as they were.
     */
    public final void record(int level) {
        LogEvent logEvent = new LogEvent();
        System.currentTimeMillis();
        logEvent.level = level;
        logEvent.marker = this.marker;
        Thread.currentThread().getName();
        this.events.add(logEvent);
    }
}
