package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreUtilityTraceResultObjectType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreUtilityTraceResultObjectType {
    UTILITYELEMENTTRACERESULT(0),
    UTILITYFUNCTIONTRACERESULT(1),
    UTILITYGEOMETRYTRACERESULT(2);

    private final int mValue;

    CoreUtilityTraceResultObjectType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreUtilityTraceResultObjectType fromValue(int value) {
        for (CoreUtilityTraceResultObjectType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraceResultObjectType.values()");
    }
}
