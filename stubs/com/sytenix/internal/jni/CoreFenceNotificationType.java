package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreFenceNotificationType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreFenceNotificationType {
    ENTERED(0),
    EXITED(1);

    private final int mValue;

    CoreFenceNotificationType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreFenceNotificationType fromValue(int value) {
        for (CoreFenceNotificationType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceNotificationType.values()");
    }
}
