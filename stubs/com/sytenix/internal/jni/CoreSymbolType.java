package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreSymbolType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreSymbolType {
    COMPOSITESYMBOL(0),
    DISTANCECOMPOSITESCENESYMBOL(1),
    MODELSCENESYMBOL(2),
    MULTILAYERMESHSYMBOL(3),
    MULTILAYERPOINTSYMBOL(4),
    MULTILAYERPOLYGONSYMBOL(5),
    MULTILAYERPOLYLINESYMBOL(6),
    PICTUREFILLSYMBOL(7),
    PICTUREMARKERSYMBOL(8),
    SIMPLEFILLSYMBOL(9),
    SIMPLELINESYMBOL(10),
    SIMPLEMARKERSCENESYMBOL(11),
    SIMPLEMARKERSYMBOL(12),
    TEXTSYMBOL(13),
    UNSUPPORTEDSYMBOL(14);

    private final int mValue;

    CoreSymbolType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreSymbolType fromValue(int value) {
        for (CoreSymbolType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolType.values()");
    }
}
