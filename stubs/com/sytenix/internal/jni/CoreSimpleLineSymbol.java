package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core simple line symbol (the core library is not available): the values it was given, kept. */
public class CoreSimpleLineSymbol extends CoreSymbol {
    public CoreSimpleLineSymbol() {
    }

    @Override
    public CoreSymbolType getObjectType() {
        return CoreSymbolType.SIMPLELINESYMBOL;
    }

    @Override
    public CoreSymbol clone() {
        return new CoreSimpleLineSymbol();
    }
}
