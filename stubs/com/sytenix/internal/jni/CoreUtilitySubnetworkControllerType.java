package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreUtilitySubnetworkControllerType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreUtilitySubnetworkControllerType {
    NONE(0),
    SINK(1),
    SOURCE(2);

    private final int mValue;

    CoreUtilitySubnetworkControllerType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static CoreUtilitySubnetworkControllerType fromValue(int value) {
        for (CoreUtilitySubnetworkControllerType e : values()) {
            if (e.mValue == value) {
                return e;
            }
        }
        return null;
    }
}
