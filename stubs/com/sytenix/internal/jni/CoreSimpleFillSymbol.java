package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core simple fill symbol (the core library is not available): the values it was given, kept. */
public class CoreSimpleFillSymbol extends CoreSymbol {
    public CoreSimpleFillSymbol() {
    }

    @Override
    public CoreSymbolType getObjectType() {
        return CoreSymbolType.SIMPLEFILLSYMBOL;
    }

    @Override
    public CoreSymbol clone() {
        return new CoreSimpleFillSymbol();
    }
}
