package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreJoinType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreJoinType {
    UNKNOWN(-1),
    INNERJOIN(0),
    LEFTOUTERJOIN(1);

    private final int mValue;

    CoreJoinType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreJoinType fromValue(int value) {
        for (CoreJoinType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreJoinType.values()");
    }
}
