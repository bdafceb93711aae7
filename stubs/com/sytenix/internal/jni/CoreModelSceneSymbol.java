package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core model scene symbol (the core library is not available): the values it was given, kept. */
public class CoreModelSceneSymbol extends CoreSymbol {
    public CoreModelSceneSymbol() {
    }

    @Override
    public CoreSymbolType getObjectType() {
        return CoreSymbolType.MODELSCENESYMBOL;
    }

    @Override
    public CoreSymbol clone() {
        return new CoreModelSceneSymbol();
    }
}
