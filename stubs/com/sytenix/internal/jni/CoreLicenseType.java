package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLicenseType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLicenseType {
    DEVELOPER(0),
    NAMEDUSER(1),
    LICENSEKEY(2);

    private final int mValue;

    CoreLicenseType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLicenseType fromValue(int value) {
        for (CoreLicenseType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLicenseType.values()");
    }
}
