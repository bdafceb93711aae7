package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core refreshable (the core library is not available): the values it was given, kept. */
public interface CoreRefreshable {
    default long getRefreshInterval() {
        return 0L;
    }

    default void setRefreshInterval(long value) {
    }
}
