package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core OGC3 d tiles layer (the core library is not available): the values it was given, kept. */
public class CoreOGC3DTilesLayer extends CoreLayer implements Cloneable {
    public CoreOGC3DTilesLayer clone() {
        try {
            return (CoreOGC3DTilesLayer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreLayerType getObjectType() {
        return CoreLayerType.OGC3DTILESLAYER;
    }
}
