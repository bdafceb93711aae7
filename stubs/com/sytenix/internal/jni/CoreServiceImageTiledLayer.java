package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core service image tiled layer (the core library is not available): the values it was given, kept. */
public class CoreServiceImageTiledLayer extends CoreImageTiledLayer implements Cloneable {
    private CoreLayerType mObjectType;

    public CoreLayerType getObjectType() {
        return mObjectType;
    }

    public CoreServiceImageTiledLayer clone() {
        return (CoreServiceImageTiledLayer) super.clone();
    }
}
