package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreSnapRuleBehavior (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreSnapRuleBehavior {
    NONE(0),
    RULESLIMITSNAPPING(1),
    RULESPREVENTSNAPPING(2);

    private final int mValue;

    CoreSnapRuleBehavior(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreSnapRuleBehavior fromValue(int value) {
        for (CoreSnapRuleBehavior v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreSnapRuleBehavior.values()");
    }
}
