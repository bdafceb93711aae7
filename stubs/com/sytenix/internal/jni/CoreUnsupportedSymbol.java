package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core unsupported symbol (the core library is not available): the values it was given, kept. */
public class CoreUnsupportedSymbol extends CoreSymbol {
    public CoreUnsupportedSymbol() {
    }

    @Override
    public CoreSymbolType getObjectType() {
        return CoreSymbolType.UNSUPPORTEDSYMBOL;
    }

    @Override
    public CoreSymbol clone() {
        return new CoreUnsupportedSymbol();
    }
}
