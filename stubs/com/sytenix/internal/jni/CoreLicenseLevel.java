package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLicenseLevel (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLicenseLevel {
    DEVELOPER(0),
    LITE(1),
    BASIC(2),
    STANDARD(3),
    ADVANCED(4);

    private final int mValue;

    CoreLicenseLevel(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLicenseLevel fromValue(int value) {
        for (CoreLicenseLevel v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLicenseLevel.values()");
    }
}
