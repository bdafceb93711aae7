package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreFenceEnterExitSpatialRelationship (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreFenceEnterExitSpatialRelationship {
    ENTERCONTAINSANDEXITDOESNOTCONTAIN(0),
    ENTERCONTAINSANDEXITDOESNOTINTERSECT(1),
    ENTERINTERSECTSANDEXITDOESNOTINTERSECT(2);

    private final int mValue;

    CoreFenceEnterExitSpatialRelationship(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreFenceEnterExitSpatialRelationship fromValue(int value) {
        for (CoreFenceEnterExitSpatialRelationship v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceEnterExitSpatialRelationship.values()");
    }
}
