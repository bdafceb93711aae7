package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGeometryExtendOptions (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGeometryExtendOptions {
    DEFAULT(0),
    RELOCATEENDS(1),
    KEEPENDATTRIBUTES(2),
    NOENDATTRIBUTES(4),
    DONOTEXTENDFROMSTARTPOINT(8),
    DONOTEXTENDFROMENDPOINT(16);

    private final int mValue;

    CoreGeometryExtendOptions(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGeometryExtendOptions fromValue(int value) {
        for (CoreGeometryExtendOptions v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryExtendOptions.values()");
    }
}
