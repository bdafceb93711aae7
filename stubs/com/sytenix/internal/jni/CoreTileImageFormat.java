package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreTileImageFormat (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreTileImageFormat {
    JPG(0),
    LERC(1),
    MIXED(2),
    PNG(3),
    PNG24(4),
    PNG32(5),
    PNG8(6),
    UNKNOWN(7);

    private final int mValue;

    CoreTileImageFormat(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static CoreTileImageFormat fromValue(int value) {
        for (CoreTileImageFormat e : values()) {
            if (e.mValue == value) {
                return e;
            }
        }
        return null;
    }
}
