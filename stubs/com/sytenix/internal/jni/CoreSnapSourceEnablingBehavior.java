package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreSnapSourceEnablingBehavior (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreSnapSourceEnablingBehavior {
    PRESERVE(0),
    SETFROMRULES(1);

    private final int mValue;

    CoreSnapSourceEnablingBehavior(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreSnapSourceEnablingBehavior fromValue(int value) {
        for (CoreSnapSourceEnablingBehavior v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreSnapSourceEnablingBehavior.values()");
    }
}
