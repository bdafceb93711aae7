package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core ENC layer (the core library is not available): the values it was given, kept. */
public class CoreENCLayer extends CoreLayer implements Cloneable {
    public CoreENCLayer clone() {
        try {
            return (CoreENCLayer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreLayerType getObjectType() {
        return CoreLayerType.ENCLAYER;
    }
}
