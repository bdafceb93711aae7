package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreUtilityAssociationRole (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreUtilityAssociationRole {
    CONTAINER(0),
    NONE(1),
    STRUCTURE(2);

    private final int mValue;

    CoreUtilityAssociationRole(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreUtilityAssociationRole fromValue(int value) {
        for (CoreUtilityAssociationRole v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityAssociationRole.values()");
    }
}
