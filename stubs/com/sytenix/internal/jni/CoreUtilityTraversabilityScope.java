package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreUtilityTraversabilityScope (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreUtilityTraversabilityScope {
    EDGES(0),
    JUNCTIONS(1),
    JUNCTIONSANDEDGES(2);

    private final int mValue;

    CoreUtilityTraversabilityScope(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static CoreUtilityTraversabilityScope fromValue(int value) {
        for (CoreUtilityTraversabilityScope e : values()) {
            if (e.mValue == value) {
                return e;
            }
        }
        return null;
    }
}
