package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreSublayerSourceType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreSublayerSourceType {
    UNKNOWN(-1),
    MAPSUBLAYERSOURCE(0),
    RASTERSUBLAYERSOURCE(1),
    TABLEJOINSUBLAYERSOURCE(2),
    TABLEQUERYSUBLAYERSOURCE(3),
    TABLESUBLAYERSOURCE(4);

    private final int mValue;

    CoreSublayerSourceType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreSublayerSourceType fromValue(int value) {
        for (CoreSublayerSourceType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreSublayerSourceType.values()");
    }
}
