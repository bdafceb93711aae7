package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreNMEAGNSSSystem (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreNMEAGNSSSystem {
    UNKNOWN(-1),
    BDS(0),
    GALILEO(1),
    GLONASS(2),
    GPS(3),
    NAVIC(4),
    QZSS(5);

    private final int mValue;

    CoreNMEAGNSSSystem(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreNMEAGNSSSystem fromValue(int value) {
        for (CoreNMEAGNSSSystem v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreNMEAGNSSSystem.values()");
    }
}
