package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreTimeRelation (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreTimeRelation {
    UNKNOWN(-1),
    AFTERSTARTOVERLAPSEND(0),
    OVERLAPS(1),
    OVERLAPSSTARTWITHINEND(2);

    private final int mValue;

    CoreTimeRelation(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreTimeRelation fromValue(int value) {
        for (CoreTimeRelation v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreTimeRelation.values()");
    }
}
