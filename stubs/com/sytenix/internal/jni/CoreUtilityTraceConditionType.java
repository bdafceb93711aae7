package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreUtilityTraceConditionType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreUtilityTraceConditionType {
    UTILITYCATEGORYCOMPARISON(0),
    UTILITYNETWORKATTRIBUTECOMPARISON(1),
    UTILITYTRACEANDCONDITION(2),
    UTILITYTRACEORCONDITION(3);

    private final int mValue;

    CoreUtilityTraceConditionType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreUtilityTraceConditionType fromValue(int value) {
        for (CoreUtilityTraceConditionType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraceConditionType.values()");
    }
}
