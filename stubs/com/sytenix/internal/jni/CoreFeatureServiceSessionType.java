package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreFeatureServiceSessionType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreFeatureServiceSessionType {
    PERSISTENT(0),
    TRANSIENT(1),
    UNKNOWN(2);

    private final int mValue;

    CoreFeatureServiceSessionType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static CoreFeatureServiceSessionType fromValue(int value) {
        for (CoreFeatureServiceSessionType e : values()) {
            if (e.mValue == value) {
                return e;
            }
        }
        return null;
    }
}
