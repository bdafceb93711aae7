package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreNMEAFixType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreNMEAFixType {
    DGPS(0),
    ESTIMATED(1),
    FRTK(2),
    INVALID(3),
    MANUAL(4),
    PPS(5),
    RTK(6),
    SIMULATION(7),
    STANDARD(8);

    private final int mValue;

    CoreNMEAFixType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreNMEAFixType fromValue(int value) {
        for (CoreNMEAFixType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreNMEAFixType.values()");
    }
}
