package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreKMLRefreshStatus (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreKMLRefreshStatus {
    NONE(0),
    INPROGRESS(1),
    COMPLETED(2),
    FAILED(3);

    private final int mValue;

    CoreKMLRefreshStatus(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreKMLRefreshStatus fromValue(int value) {
        for (CoreKMLRefreshStatus e : values()) {
            if (e.mValue == value) {
                return e;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLRefreshStatus.values()");
    }
}
