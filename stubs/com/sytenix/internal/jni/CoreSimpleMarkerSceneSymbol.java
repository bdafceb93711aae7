package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core simple marker scene symbol (the core library is not available): the values it was given, kept. */
public class CoreSimpleMarkerSceneSymbol extends CoreSymbol {
    public CoreSimpleMarkerSceneSymbol() {
    }

    @Override
    public CoreSymbolType getObjectType() {
        return CoreSymbolType.SIMPLEMARKERSCENESYMBOL;
    }

    @Override
    public CoreSymbol clone() {
        return new CoreSimpleMarkerSceneSymbol();
    }
}
