package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core stroke symbol layer (the core library is not available): its kind and the values it was given, kept. */
public class CoreStrokeSymbolLayer extends CoreSymbolLayer {
    @Override
    public CoreSymbolLayerType getObjectType() {
        return CoreSymbolLayerType.STROKESYMBOLLAYER;
    }
}
