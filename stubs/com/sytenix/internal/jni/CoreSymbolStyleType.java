package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreSymbolStyleType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreSymbolStyleType {
    UNKNOWN(-1),
    DICTIONARYSYMBOLSTYLE(0),
    SYMBOLSTYLE(1);

    private final int mValue;

    CoreSymbolStyleType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreSymbolStyleType fromValue(int value) {
        for (CoreSymbolStyleType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolStyleType.values()");
    }
}
