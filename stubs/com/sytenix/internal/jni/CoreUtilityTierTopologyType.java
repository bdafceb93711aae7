package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreUtilityTierTopologyType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreUtilityTierTopologyType {
    MESH(0),
    RADIAL(1);

    private final int mValue;

    CoreUtilityTierTopologyType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreUtilityTierTopologyType fromValue(int value) {
        for (CoreUtilityTierTopologyType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTierTopologyType.values()");
    }
}
