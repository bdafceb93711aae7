package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core unknown layer (the core library is not available): the values it was given, kept. */
public class CoreUnknownLayer extends CoreLayer implements Cloneable {
    public CoreUnknownLayer clone() {
        try {
            return (CoreUnknownLayer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreLayerType getObjectType() {
        return CoreLayerType.UNKNOWNLAYER;
    }
}
