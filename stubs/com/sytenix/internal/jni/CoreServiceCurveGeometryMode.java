package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreServiceCurveGeometryMode (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreServiceCurveGeometryMode {
    SERVICEDEFAULT(0),
    DENSIFYCURVES(1),
    TRUECURVECLIENT(2);

    private final int mValue;

    CoreServiceCurveGeometryMode(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreServiceCurveGeometryMode fromValue(int value) {
        for (CoreServiceCurveGeometryMode v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreServiceCurveGeometryMode.values()");
    }
}
