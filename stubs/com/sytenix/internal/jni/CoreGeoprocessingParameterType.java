package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGeoprocessingParameterType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGeoprocessingParameterType {
    GEOPROCESSINGBOOLEAN(0),
    GEOPROCESSINGDATAFILE(1),
    GEOPROCESSINGDATE(2),
    GEOPROCESSINGDOUBLE(3),
    GEOPROCESSINGFEATURES(4),
    GEOPROCESSINGLINEARUNIT(5),
    GEOPROCESSINGLONG(6),
    GEOPROCESSINGMULTIVALUE(7),
    GEOPROCESSINGRASTER(8),
    GEOPROCESSINGSTRING(9),
    GEOPROCESSINGUNKNOWNPARAMETER(10);

    private final int mValue;

    CoreGeoprocessingParameterType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGeoprocessingParameterType fromValue(int value) {
        for (CoreGeoprocessingParameterType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingParameterType.values()");
    }
}
