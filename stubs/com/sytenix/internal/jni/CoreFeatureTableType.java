package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreFeatureTableType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreFeatureTableType {
    FEATURECOLLECTIONTABLE(0),
    FEATURETABLE(1),
    GEODATABASEFEATURETABLE(2),
    GEOPACKAGEFEATURETABLE(3),
    OGCFEATURECOLLECTIONTABLE(4),
    SERVICEFEATURETABLE(5),
    SHAPEFILEFEATURETABLE(6),
    WFSFEATURETABLE(7);

    private final int mValue;

    CoreFeatureTableType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreFeatureTableType fromValue(int value) {
        for (CoreFeatureTableType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureTableType.values()");
    }
}
