package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreSymbolAnchorPlacementMode (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreSymbolAnchorPlacementMode {
    ABSOLUTE(0),
    RELATIVE(1);

    private final int mValue;

    CoreSymbolAnchorPlacementMode(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreSymbolAnchorPlacementMode fromValue(int value) {
        for (CoreSymbolAnchorPlacementMode v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolAnchorPlacementMode.values()");
    }
}
