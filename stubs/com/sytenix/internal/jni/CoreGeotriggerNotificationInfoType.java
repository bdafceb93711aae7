package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGeotriggerNotificationInfoType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGeotriggerNotificationInfoType {
    FENCEGEOTRIGGERNOTIFICATIONINFO(0);

    private final int mValue;

    CoreGeotriggerNotificationInfoType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGeotriggerNotificationInfoType fromValue(int value) {
        for (CoreGeotriggerNotificationInfoType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGeotriggerNotificationInfoType.values()");
    }
}
