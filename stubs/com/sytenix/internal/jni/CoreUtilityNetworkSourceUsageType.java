package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreUtilityNetworkSourceUsageType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreUtilityNetworkSourceUsageType {
    ASSEMBLY(0),
    DEVICE(1),
    EDGEOBJECT(2),
    JUNCTION(3),
    JUNCTIONOBJECT(4),
    LINE(5),
    STRUCTUREBOUNDARY(6),
    STRUCTUREEDGEOBJECT(7),
    STRUCTUREJUNCTION(8),
    STRUCTUREJUNCTIONOBJECT(9),
    STRUCTURELINE(10),
    SUBNETLINE(11);

    private final int mValue;

    CoreUtilityNetworkSourceUsageType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreUtilityNetworkSourceUsageType fromValue(int value) {
        for (CoreUtilityNetworkSourceUsageType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityNetworkSourceUsageType.values()");
    }
}
