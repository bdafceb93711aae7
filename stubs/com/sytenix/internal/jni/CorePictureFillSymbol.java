package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core picture fill symbol (the core library is not available): the values it was given, kept. */
public class CorePictureFillSymbol extends CoreSymbol {
    public CorePictureFillSymbol() {
    }

    @Override
    public CoreSymbolType getObjectType() {
        return CoreSymbolType.PICTUREFILLSYMBOL;
    }

    @Override
    public CoreSymbol clone() {
        return new CorePictureFillSymbol();
    }
}
