package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core material fill symbol layer (the core library is not available): its kind and the values it was given, kept. */
public class CoreMaterialFillSymbolLayer extends CoreFillSymbolLayer {
    @Override
    public CoreSymbolLayerType getObjectType() {
        return CoreSymbolLayerType.MATERIALFILLSYMBOLLAYER;
    }
}
