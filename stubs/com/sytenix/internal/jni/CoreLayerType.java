package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLayerType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLayerType {
    ANNOTATIONLAYER(0),
    ARCGISMAPIMAGELAYER(1),
    ARCGISSCENELAYER(2),
    ARCGISTILEDLAYER(3),
    ARCGISVECTORTILEDLAYER(4),
    BINGMAPSLAYER(5),
    DIMENSIONLAYER(6),
    DYNAMICENTITYLAYER(7),
    ENCLAYER(8),
    FEATURECOLLECTIONLAYER(9),
    FEATURELAYER(10),
    GROUPLAYER(11),
    IMAGETILEDLAYER(12),
    INTEGRATEDMESHLAYER(13),
    KMLLAYER(14),
    MOBILEBASEMAPLAYER(15),
    OGC3DTILESLAYER(16),
    OPENSTREETMAPLAYER(17),
    POINTCLOUDLAYER(18),
    RASTERLAYER(19),
    SERVICEIMAGETILEDLAYER(20),
    SUBTYPEFEATURELAYER(21),
    UNKNOWNLAYER(22),
    UNSUPPORTEDLAYER(23),
    WEBTILEDLAYER(24),
    WMSLAYER(25),
    WMTSLAYER(26);

    private final int mValue;

    CoreLayerType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLayerType fromValue(int value) {
        for (CoreLayerType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLayerType.values()");
    }
}
