package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLineOfSightTargetVisibility (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLineOfSightTargetVisibility {
    UNKNOWN(-1),
    OBSTRUCTED(0),
    VISIBLE(1);

    private final int mValue;

    CoreLineOfSightTargetVisibility(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLineOfSightTargetVisibility fromValue(int value) {
        for (CoreLineOfSightTargetVisibility v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLineOfSightTargetVisibility.values()");
    }
}
