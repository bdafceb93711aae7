package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGeoprocessingExecutionType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGeoprocessingExecutionType {
    UNKNOWN(-1),
    ASYNCHRONOUSSUBMIT(0),
    SYNCHRONOUSEXECUTE(1);

    private final int mValue;

    CoreGeoprocessingExecutionType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGeoprocessingExecutionType fromValue(int value) {
        for (CoreGeoprocessingExecutionType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingExecutionType.values()");
    }
}
