package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CorePortalAccess (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CorePortalAccess {
    UNKNOWN(-1),
    ORGANIZATION(0),
    PRIVATE(1),
    PUBLIC(2),
    SHARED(3);

    private final int mValue;

    CorePortalAccess(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CorePortalAccess fromValue(int value) {
        for (CorePortalAccess v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CorePortalAccess.values()");
    }
}
