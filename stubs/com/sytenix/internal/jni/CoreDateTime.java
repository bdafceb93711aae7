package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core date-time (the core library is not available): an
 * instant kept as milliseconds since the Unix epoch.
 */
public class CoreDateTime {
    private final long mMilliseconds;

    private CoreDateTime(long milliseconds) {
        this.mMilliseconds = milliseconds;
    }

    public static CoreDateTime fromUnixMilliseconds(long milliseconds) {
        return new CoreDateTime(milliseconds);
    }

    public long toUnixMilliseconds() {
        return mMilliseconds;
    }
}
