package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreFenceRuleType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreFenceRuleType {
    ENTER(0),
    ENTEROREXIT(1),
    EXIT(2);

    private final int mValue;

    CoreFenceRuleType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreFenceRuleType fromValue(int value) {
        for (CoreFenceRuleType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceRuleType.values()");
    }
}
