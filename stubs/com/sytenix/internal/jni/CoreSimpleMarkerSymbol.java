package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core simple marker symbol (the core library is not available): the values it was given, kept. */
public class CoreSimpleMarkerSymbol extends CoreSymbol {
    private CoreColor mColor;

    public CoreSimpleMarkerSymbol(CoreColor color) {
        this.mColor = color;
    }

    public CoreColor getColor() {
        return mColor;
    }

    @Override
    public CoreSymbolType getObjectType() {
        return CoreSymbolType.SIMPLEMARKERSYMBOL;
    }

    @Override
    public CoreSymbol clone() {
        return new CoreSimpleMarkerSymbol(mColor);
    }
}
