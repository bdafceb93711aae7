package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreUtilityRuleType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreUtilityRuleType {
    ATTACHMENT(0),
    CONTAINMENT(1),
    EDGEJUNCTIONEDGECONNECTIVITY(2),
    JUNCTIONEDGECONNECTIVITY(3),
    JUNCTIONJUNCTIONCONNECTIVITY(4);

    private final int mValue;

    CoreUtilityRuleType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreUtilityRuleType fromValue(int value) {
        for (CoreUtilityRuleType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityRuleType.values()");
    }
}
