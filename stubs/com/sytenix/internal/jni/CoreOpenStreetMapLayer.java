package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core open street map layer (the core library is not available): the values it was given, kept. */
public class CoreOpenStreetMapLayer extends CoreServiceImageTiledLayer {
    public CoreLayerType getObjectType() {
        return CoreLayerType.OPENSTREETMAPLAYER;
    }
}
