package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreDrawStatus (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreDrawStatus {
    COMPLETED(0),
    INPROGRESS(1);

    private final int mValue;

    CoreDrawStatus(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static CoreDrawStatus fromValue(int value) {
        for (CoreDrawStatus e : values()) {
            if (e.mValue == value) {
                return e;
            }
        }
        return null;
    }
}
