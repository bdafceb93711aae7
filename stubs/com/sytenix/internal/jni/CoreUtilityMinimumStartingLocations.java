package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreUtilityMinimumStartingLocations (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreUtilityMinimumStartingLocations {
    MANY(0),
    ONE(1);

    private final int mValue;

    CoreUtilityMinimumStartingLocations(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreUtilityMinimumStartingLocations fromValue(int value) {
        for (CoreUtilityMinimumStartingLocations v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityMinimumStartingLocations.values()");
    }
}
