package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreDestinationTableRowFilter (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreDestinationTableRowFilter {
    ALL(0),
    RELATEDONLY(1);

    private final int mValue;

    CoreDestinationTableRowFilter(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreDestinationTableRowFilter fromValue(int value) {
        for (CoreDestinationTableRowFilter v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreDestinationTableRowFilter.values()");
    }
}
