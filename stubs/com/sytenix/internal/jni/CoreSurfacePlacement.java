package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreSurfacePlacement (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreSurfacePlacement {
    ABSOLUTE(0),
    DRAPEDBILLBOARDED(1),
    DRAPEDFLAT(2),
    RELATIVE(3),
    RELATIVETOSCENE(4);

    private final int mValue;

    CoreSurfacePlacement(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreSurfacePlacement fromValue(int value) {
        for (CoreSurfacePlacement v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreSurfacePlacement.values()");
    }
}
