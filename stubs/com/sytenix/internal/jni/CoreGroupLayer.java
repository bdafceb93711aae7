package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core group layer (the core library is not available): the values it was given, kept. */
public class CoreGroupLayer extends CoreLayer implements Cloneable {
    public CoreGroupLayer clone() {
        try {
            return (CoreGroupLayer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreLayerType getObjectType() {
        return CoreLayerType.GROUPLAYER;
    }
}
