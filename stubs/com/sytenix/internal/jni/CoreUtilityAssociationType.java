package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreUtilityAssociationType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreUtilityAssociationType {
    ATTACHMENT(0),
    CONNECTIVITY(1),
    CONTAINMENT(2),
    JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE(3),
    JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN(4),
    JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE(5);

    private final int mValue;

    CoreUtilityAssociationType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreUtilityAssociationType fromValue(int value) {
        for (CoreUtilityAssociationType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityAssociationType.values()");
    }
}
