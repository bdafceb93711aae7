package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLicenseStatus (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLicenseStatus {
    INVALID(0),
    EXPIRED(1),
    LOGINREQUIRED(2),
    VALID(3);

    private final int mValue;

    CoreLicenseStatus(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLicenseStatus fromValue(int value) {
        for (CoreLicenseStatus v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLicenseStatus.values()");
    }
}
