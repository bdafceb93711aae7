package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CorePortalItemType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CorePortalItemType {
    UNKNOWN(-1),
    WEBMAP(0),
    WEBSCENE(1),
    FEATURECOLLECTION(2);

    private final int mValue;

    CorePortalItemType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CorePortalItemType fromValue(int value) {
        for (CorePortalItemType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CorePortalItemType.values()");
    }
}
