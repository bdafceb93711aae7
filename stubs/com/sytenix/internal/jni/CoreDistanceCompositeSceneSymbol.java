package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core distance composite scene symbol (the core library is not available): the values it was given, kept. */
public class CoreDistanceCompositeSceneSymbol extends CoreSymbol {
    public CoreDistanceCompositeSceneSymbol() {
    }

    @Override
    public CoreSymbolType getObjectType() {
        return CoreSymbolType.DISTANCECOMPOSITESCENESYMBOL;
    }

    @Override
    public CoreSymbol clone() {
        return new CoreDistanceCompositeSceneSymbol();
    }
}
