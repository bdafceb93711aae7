package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreSymbolAngleAlignment (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreSymbolAngleAlignment {
    MAP(0),
    SCREEN(1);

    private final int mValue;

    CoreSymbolAngleAlignment(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreSymbolAngleAlignment fromValue(int value) {
        for (CoreSymbolAngleAlignment v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolAngleAlignment.values()");
    }
}
