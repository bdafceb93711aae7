package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core unsupported layer (the core library is not available): the values it was given, kept. */
public class CoreUnsupportedLayer extends CoreLayer implements Cloneable {
    public CoreUnsupportedLayer clone() {
        try {
            return (CoreUnsupportedLayer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreLayerType getObjectType() {
        return CoreLayerType.UNSUPPORTEDLAYER;
    }
}
