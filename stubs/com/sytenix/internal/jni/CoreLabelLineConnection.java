package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLabelLineConnection (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLabelLineConnection {
    AUTOMATIC(0),
    MINIMIZELABELS(1),
    NONE(2),
    UNAMBIGUOUSLABELS(3);

    private final int mValue;

    CoreLabelLineConnection(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLabelLineConnection fromValue(int value) {
        for (CoreLabelLineConnection v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelLineConnection.values()");
    }
}
