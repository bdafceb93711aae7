package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreNMEAAccuracyType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreNMEAAccuracyType {
    GGA(0),
    GSA(1),
    GST(2);

    private final int mValue;

    CoreNMEAAccuracyType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreNMEAAccuracyType fromValue(int value) {
        for (CoreNMEAAccuracyType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreNMEAAccuracyType.values()");
    }
}
