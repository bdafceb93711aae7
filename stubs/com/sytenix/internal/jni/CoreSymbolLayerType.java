package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreSymbolLayerType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreSymbolLayerType {
    UNKNOWN(-1),
    FILLSYMBOLLAYER(0),
    HATCHFILLSYMBOLLAYER(1),
    MARKERSYMBOLLAYER(2),
    MATERIALFILLSYMBOLLAYER(3),
    PICTUREFILLSYMBOLLAYER(4),
    PICTUREMARKERSYMBOLLAYER(5),
    SOLIDFILLSYMBOLLAYER(6),
    SOLIDSTROKESYMBOLLAYER(7),
    STROKESYMBOLLAYER(8),
    SYMBOLLAYER(9),
    VECTORMARKERSYMBOLLAYER(10);

    private final int mValue;

    CoreSymbolLayerType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreSymbolLayerType fromValue(int value) {
        for (CoreSymbolLayerType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolLayerType.values()");
    }
}
