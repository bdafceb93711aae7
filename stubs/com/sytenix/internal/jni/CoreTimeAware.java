package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core time aware (the core library is not available): the values it was given, kept. */
public interface CoreTimeAware {
    default CoreTimeExtent getFullTimeExtent() {
        return null;
    }

    default boolean getSupportsTimeFiltering() {
        return false;
    }

    default CoreTimeValue getTimeInterval() {
        return null;
    }

    default CoreTimeValue getTimeOffset() {
        return null;
    }

    default void setTimeOffset(CoreTimeValue value) {
    }

    default boolean isTimeFilteringEnabled() {
        return false;
    }

    default void setTimeFilteringEnabled(boolean value) {
    }

    default void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener listener) {
    }
}
