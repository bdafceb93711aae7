package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core WMTS layer (the core library is not available): the values it was given, kept. */
public class CoreWMTSLayer extends CoreImageTiledLayer {
    public CoreLayerType getObjectType() {
        return CoreLayerType.WMTSLAYER;
    }
}
