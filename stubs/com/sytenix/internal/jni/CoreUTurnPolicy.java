package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreUTurnPolicy (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreUTurnPolicy {
    ALLOWEDATDEADENDS(0),
    ALLOWEDATDEADENDSANDINTERSECTIONS(1),
    ALLOWEDATINTERSECTIONS(2),
    NOTALLOWED(3);

    private final int mValue;

    CoreUTurnPolicy(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreUTurnPolicy fromValue(int value) {
        for (CoreUTurnPolicy v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreUTurnPolicy.values()");
    }
}
