package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core composite symbol (the core library is not available): the values it was given, kept. */
public class CoreCompositeSymbol extends CoreSymbol {
    public CoreCompositeSymbol() {
    }

    @Override
    public CoreSymbolType getObjectType() {
        return CoreSymbolType.COMPOSITESYMBOL;
    }

    @Override
    public CoreSymbol clone() {
        return new CoreCompositeSymbol();
    }
}
