package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreKMLNodeType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreKMLNodeType {
    KMLDOCUMENT(0),
    KMLFOLDER(1),
    KMLGROUNDOVERLAY(2),
    KMLNETWORKLINK(3),
    KMLPHOTOOVERLAY(4),
    KMLPLACEMARK(5),
    KMLSCREENOVERLAY(6),
    KMLTOUR(7);

    private final int mValue;

    CoreKMLNodeType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreKMLNodeType fromValue(int value) {
        for (CoreKMLNodeType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLNodeType.values()");
    }
}
