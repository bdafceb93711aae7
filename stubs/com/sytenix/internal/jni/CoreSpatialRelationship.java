package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreSpatialRelationship (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreSpatialRelationship {
    CONTAINS(0),
    CROSSES(1),
    DISJOINT(2),
    ENVELOPEINTERSECTS(3),
    EQUALS(4),
    INDEXINTERSECTS(5),
    INTERSECTS(6),
    OVERLAPS(7),
    RELATE(8),
    TOUCHES(9),
    UNKNOWN(10),
    WITHIN(11);

    private final int mValue;

    CoreSpatialRelationship(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static CoreSpatialRelationship fromValue(int value) {
        for (CoreSpatialRelationship e : values()) {
            if (e.mValue == value) {
                return e;
            }
        }
        return null;
    }
}
