package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreKMLAltitudeMode (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreKMLAltitudeMode {
    CLAMPTOGROUND(0),
    RELATIVETOGROUND(1),
    ABSOLUTE(2),
    CLAMPTOSEAFLOOR(3),
    RELATIVETOSEAFLOOR(4);

    private final int mValue;

    CoreKMLAltitudeMode(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreKMLAltitudeMode fromValue(int value) {
        for (CoreKMLAltitudeMode e : values()) {
            if (e.mValue == value) {
                return e;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLAltitudeMode.values()");
    }
}
