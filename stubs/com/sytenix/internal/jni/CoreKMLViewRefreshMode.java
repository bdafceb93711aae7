package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreKMLViewRefreshMode (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreKMLViewRefreshMode {
    NEVER(0),
    ONREGION(1),
    ONREQUEST(2),
    ONSTOP(3);

    private final int mValue;

    CoreKMLViewRefreshMode(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreKMLViewRefreshMode fromValue(int value) {
        for (CoreKMLViewRefreshMode v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLViewRefreshMode.values()");
    }
}
