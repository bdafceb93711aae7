package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreJobMessageSeverity (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreJobMessageSeverity {
    UNKNOWN(-1),
    ERROR(0),
    INFO(1),
    WARNING(2);

    private final int mValue;

    CoreJobMessageSeverity(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreJobMessageSeverity fromValue(int value) {
        for (CoreJobMessageSeverity v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreJobMessageSeverity.values()");
    }
}
